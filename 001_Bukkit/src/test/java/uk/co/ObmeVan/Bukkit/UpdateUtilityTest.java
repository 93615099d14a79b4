/*
 * Checks UpdateUtility against a local HTTP server that serves 1.2.1 at /version, reading what it
 * writes to the Bukkit logger. A matching version logs up-to-date and an older one logs a warning.
 * A path with nothing served ends in the expected exception.
 */
package uk.co.ObmeVan.Bukkit;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.net.InetSocketAddress;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Bukkit;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class UpdateUtilityTest {

	@Test(expected = FileNotFoundException.class)
	public void updateChecking() throws Exception {
		// Port 0 lets the system choose a free port, which is read back when the URL is built.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/version", exchange -> {
			// A length of 0 makes the body go out chunked, with no fixed length.
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().write("1.2.1\n".getBytes());
			exchange.close();
		});
		server.start();
		String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
		Bukkit.getLogger().addHandler(handler);
		UpdateUtility.updateChecking(url + "version", "1.2.1", "Test", "link");
		// StreamHandler buffers its output, so it is flushed before the log is read.
		handler.flush();
		assertTrue(log.toString().contains("INFO: Your version of Test is up-to-date"));
		log.reset();
		UpdateUtility.updateChecking(url + "version", "1.2", "Test", "link");
		handler.flush();
		assertTrue(log.toString().contains("WARNING: \nThis version of Test is outdated"));
		// No context serves /, so the server answers 404 and URL.openStream throws
		// FileNotFoundException.
		UpdateUtility.updateChecking(url, "1.2", "Test", "link");
	}
}
