/*
 * get returns the plugin field as is; nothing here assigns it.
 */
package uk.co.ObmeVan.Bukkit;

public class EnableUtility {
	
	public EnableUtility plugin;
	
	public EnableUtility get() {
		return plugin;
	}
	
}
