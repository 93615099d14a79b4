/*
 * Exercises the static ConfigUtility against a temporary data folder. The tests cover copying the
 * default configuration on first run, typed writes, saving and reloading, and what reads return
 * for absent options. Each test calls firstRun before any read or write.
 */
package uk.co.ObmeVan.Bukkit;

import static org.junit.Assert.*;
import static uk.co.ObmeVan.Bukkit.ConfigUtility.*;

import java.io.File;
import java.nio.file.Files;

import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConfigUtilityTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * An anonymous plug-in whose data folder is the per-test temporary folder, so config.yml lands
	 * there and not under plugins.
	 */
	private void firstRun() {
		ConfigUtility.firstRun(new JavaPlugin() {
			@Override
			public File getDataFolder() {
				return folder.getRoot();
			}
		});
	}

	@Test
	public void firstRunCopiesTheDefaultOnce() throws Exception {
		firstRun();
		assertEquals("hello", configReadString("greeting"));
		// Overwrites the copied file, so the second firstRun must keep it rather than copy the
		// default again.
		Files.write(new File(folder.getRoot(), "config.yml").toPath(), "greeting: kept".getBytes());
		firstRun();
		assertEquals("kept", configReadString("greeting"));
	}

	@Test
	public void writesSaveAndReload() {
		firstRun();
		assertTrue(populateConfig("d", "1.5", "double"));
		assertTrue(populateConfig("i", "3", "Integer"));
		assertTrue(populateConfig("s", "text", "string"));
		assertTrue(populateConfig("b", "true", "boolean"));
		// long is not an accepted type name, so populateConfig refuses it and returns false.
		assertFalse(populateConfig("l", "4", "long"));
		saveConfiguration();
		// Set after the save, so this option is lost when loadYamls rereads the file.
		populateConfig("unsaved", "x", "string");
		loadYamls();
		assertEquals(1.5, configReadDouble("d"), 0);
		assertEquals(3, configReadInt("i"));
		assertEquals("text", configReadString("s"));
		assertTrue(configReadBoolean("b") && configContainsBoolean("b"));
		assertFalse(configContainsBoolean("unsaved"));
	}

	@Test
	public void missingOptions() {
		firstRun();
		assertEquals("Option: no doesn't exist in the configuration file.", configReadString("no"));
		assertEquals(0, configReadInt("no"));
		assertNull(configReadDouble("no"));
		assertNull(configReadBoolean("no"));
	}
}
