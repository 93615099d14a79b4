/*
 * Fetches the text at spigotURL through HTTPUtility.sendGet and logs an info line if it equals
 * localVersion, otherwise a warning showing both versions and the update link.
 */
package uk.co.ObmeVan.Bukkit;

import org.bukkit.Bukkit;

import uk.co.ObmeVan.Bukkit.Utilities.HTTPUtility;

public class UpdateUtility {
	
	// This code runs an update check.

	public static void updateChecking(String spigotURL, String localVersion , String pluginName ,String updateBitlyLink) throws Exception {
		String spigotVersion = HTTPUtility.sendGet(spigotURL);
		// Comparison is exact, so a trailing newline in the response counts as a different
		// version.
		if (spigotVersion.equals(localVersion)) {
			Bukkit.getLogger().info("Your version of " + pluginName + " is up-to-date. Current version: " + spigotVersion);
		} else {
			Bukkit.getLogger().warning("\nThis version of " + pluginName + " is outdated, current version is: " + spigotVersion
					+ "\n" + "You're running version: " + localVersion + "\nPlease update via going to: " + updateBitlyLink);
		}
	}
 
}
