/*
 * Keeps one YAML configuration in static state. firstRun points the file at config.yml in the
 * plugin's data folder, copies the bundled config.yml there when no file exists, then creates and
 * loads a fresh YamlConfiguration. Every read, write, contains and save call uses that shared
 * config and file, so firstRun must run before any of them. populateConfig converts a text value
 * to the named type before storing it, and saveConfiguration writes the changes back to the same
 * file.
 */
package uk.co.ObmeVan.Bukkit;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class ConfigUtility {
	
	private static File configFile;

	private static FileConfiguration config;
	
	public static ConfigUtility plugi;
	
	public static void loadYamls() {
		try {
			// Any load failure is only printed, so the config keeps whatever it held before, which
			// is empty right after firstRun.
			config.load(configFile);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static ConfigUtility get() {
		return plugi;
	}
	
	@SuppressWarnings("resource")
	private static void copy(InputStream in, File file) {
		try {
			OutputStream out = new FileOutputStream(file);
			byte[] buf = new byte[63];	
			int len;			
			// read returns -1 at end of stream, which ends the loop; each pass copies up to 63
			// bytes.
			while((len=in.read(buf))>0){
				out.write(buf,0,len);
			}
			out.close();
			in.close();
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void firstRun(JavaPlugin plugin) {
		
		 configFile = new File(plugin.getDataFolder(), "config.yml");
			
		 try {
		    if (!configFile.exists()){
		    	// Creates the data folder first so FileOutputStream can open the new file.
		    	configFile.getParentFile().mkdirs();
		        try {
		            copy(plugin.getResource("config.yml"), configFile);
		        }catch (Exception e) {
		        	configFile.createNewFile();
		        }
		    }
		} catch (Exception e) {
		    e.printStackTrace();
		}
			
		 // Assigned after the file setup because loadYamls loads into this object.
		 config = new YamlConfiguration();
				
		loadYamls();
		
	}
	
	@SuppressWarnings("incomplete-switch")
	public static boolean populateConfig(String option , String value , String format){
		// Matching ignores case, so "Integer" selects the integer branch; a value that doesn't
		// parse throws NumberFormatException to the caller.
		switch(format.toLowerCase()){
		case "double":
			config.set(option, Double.parseDouble(value));
			return true;
		case "integer":
			config.set(option, Integer.parseInt(value));
			return true;
		case "string":
			config.set(option, value);
			return true;
		case "boolean":
			config.set(option, Boolean.parseBoolean(value));
			return true;
		}
		// An unknown format leaves the config unchanged, logs all three inputs and returns false.
		Bukkit.getLogger().warning("Invalid Paramaters received with PopulateConfig.\nReceived: \n" + option + "\n" + value + "\n" + format);
		return false;
	}
	
	// Reads a line from the config given a string and returns it
	public static String configReadString(String option) {
		try {
			// get returns null for a missing path, and the resulting NullPointerException is
			// turned into a message string rather than a value.
			return config.get(option).toString();
		}catch (NullPointerException e) {
			return ("Option: " + option + " doesn't exist in the configuration file.");
		}
		
	}
	
	public static int configReadInt(String option) {
		try {
			return Integer.parseInt(config.get(option).toString());
		}catch (NullPointerException e) {
			Bukkit.getLogger().warning("Unable to find Integer: " + option + " within the configuration file.");
			// A missing option reads as 0, the same as a stored 0.
			return 0;
		}
		
	}
	
	public static Double configReadDouble(String option) {
		try {
			return Double.parseDouble(config.get(option).toString());
		}catch (NullPointerException e) {
			Bukkit.getLogger().warning("Unable to find Double: " + option + " within the configuration file.");
			return null;
		}
		
	}
	
	public static Boolean configReadBoolean(String option) {
		try {
			// Anything other than "true" in any case reads as false.
			return Boolean.parseBoolean(config.get(option).toString());
		}catch (NullPointerException e) {
			Bukkit.getLogger().warning("Unable to find Boolean: " + option + " within the configuration file.");
			return null;
		}
		
	}
	
	public static Boolean configContainsBoolean(String option) {
		// True for a value of any type at the path, not only booleans.
		if (config.contains(option)) {
			return true;
		}else {
			return false;
		}
	}
	
	public static String saveConfiguration() {
		try {
			// Reports the result as text instead of throwing.
			config.save(configFile);
			return "Configuration Saved";
		} catch (IOException e) {
			return "Failed to Save Configuration";
		}
	}

}
