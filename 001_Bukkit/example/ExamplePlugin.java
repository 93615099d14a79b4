// A plug-in calling the library.
import org.bukkit.plugin.java.JavaPlugin;

import uk.co.ObmeVan.Bukkit.ConfigUtility;
import uk.co.ObmeVan.Bukkit.UpdateUtility;

public class ExamplePlugin extends JavaPlugin {

	/**
	 * Expects an option name, value and type name as the first three arguments, then an optional
	 * version URL and current version.
	 */
	public static void main(String[] args) throws Exception {
		ConfigUtility.firstRun(new ExamplePlugin());
		System.out.println(ConfigUtility.populateConfig(args[0], args[1], args[2]));
		System.out.println(ConfigUtility.saveConfiguration());
		ConfigUtility.loadYamls();
		System.out.println(args[0] + ": " + ConfigUtility.configReadString(args[0]));
		// The update check runs only when both the URL and the version are given.
		if (args.length > 4) {
			UpdateUtility.updateChecking(args[3], args[4], "ExamplePlugin", "example.org");
		}
	}
}
