// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.List;
import java.util.logging.Logger;

import org.bukkit.entity.Player;

public class Bukkit {
	static Server server;
	private static final Logger logger = Logger.getLogger("Minecraft");

	public static Logger getLogger() {
		return logger;
	}

	public static Server getServer() {
		return server;
	}

	/**
	 * Gives the live, mutable list; Bukkit's is an unmodifiable view.
	 */
	public static List<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	public static void broadcastMessage(String message) {
		server.broadcastMessage(message);
	}
}
