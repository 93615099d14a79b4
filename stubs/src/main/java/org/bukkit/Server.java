// Stand-in for the Minecraft server: runs the plug-in that plugin.yml names.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final List<Player> players = new ArrayList<>();
	private final Map<String, Map<String, List<?>>> commands;
	private final JavaPlugin plugin;

	public Server() throws Exception {
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
		commands = (Map<String, Map<String, List<?>>>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public List<Player> getOnlinePlayers() {
		return players;
	}

	public void broadcastMessage(String message) {
		for (Player player : players) {
			player.sendMessage(message);
		}
	}

	public boolean dispatch(CommandSender sender, String line) {
		String[] words = line.substring(1).split(" ");
		for (String name : commands.keySet()) {
			if (name.equals(words[0]) || commands.get(name).get("aliases").contains(words[0])) {
				// Returns onCommand's result as is; Bukkit sends the command's usage text when a
				// plug-in returns false.
				return plugin.onCommand(sender, new Command(name), words[0], Arrays.copyOfRange(words, 1, words.length));
			}
		}
		return false;
	}

	public void chat(Player player, String text) throws Exception {
		AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player);
		pluginManager.callEvent(event);
		// Only cancellation is honoured; Bukkit also applies the event's message, format and
		// recipients.
		if (!event.isCancelled()) {
			broadcastMessage("<" + player.getName() + "> " + text);
		}
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			String line = in.nextLine();
			String[] words = line.split(" ");
			String rest = line.substring(words[0].length()).trim();
			if (words[0].equals("join")) {
				server.players.add(new Player(words[1], Arrays.copyOfRange(words, 2, words.length)));
			} else if (line.startsWith("/")) {
				server.dispatch(System.out::println, line);
			}
			for (Player player : server.players) {
				if (player.getName().equals(words[0])) {
					if (rest.startsWith("/")) {
						server.dispatch(player, rest);
					} else {
						server.chat(player, rest);
					}
				}
			}
		}
	}
}
