/*
 * Fetches a URL's body as UTF-8 text in a single string.
 */
package uk.co.ObmeVan.Bukkit.Utilities;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

public class HTTPUtility {

	// Sends a GET and returns the body, its lines joined.
	public static String sendGet(String url) throws Exception {
		StringBuilder response = new StringBuilder();
		try (BufferedReader in = new BufferedReader(new InputStreamReader(new URL(url).openStream(), "UTF-8"))) {
			String line;
			while ((line = in.readLine()) != null) {
				// readLine strips line endings, so a body of "1.2.1\n" yields "1.2.1" and the
				// lines of a longer body run together.
				response.append(line);
			}
		}
		return response.toString();
	}
}
