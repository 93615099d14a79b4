/*
 * Bukkit plugin that clears players' chat windows and toggles a server-wide chat mute. The command
 * handler flips a shared muted flag, and the nested chat listener reads that flag on every chat
 * event. The listener is registered when the plugin is enabled.
 */
package uk.co.obmevan.bukkit.ClearChatV3;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ClearChatV3 extends JavaPlugin {
	/**
	 * Shared between the command handler and the chat listener; it starts false, so chat is open
	 * after enable.
	 */
	boolean muted = false;
	
	public class EventListener implements Listener {
		public EventListener (ClearChatV3 plugin) {
	        // Registration happens in the constructor, so creating the listener is enough to hook
	        // it up.
	        plugin.getServer().getPluginManager().registerEvents(this, plugin);
	    }

	    // Admins may always chat; others are blocked while muted or when individually disabled
	    @EventHandler
	    public void onChat (AsyncPlayerChatEvent event) {
	        if ((muted || event.getPlayer().hasPermission("clearchat.disabled")) && !event.getPlayer().hasPermission("clearchat.admin")) {
	        	event.setCancelled(true);
	        	event.getPlayer().sendMessage(ChatColor.RED + "***Chat has been muted***");
	        }
	    }
	 }
	
	@Override
	public boolean onCommand (CommandSender sender, Command cmd, String label, String[] args) {
		// Only "chatowner" is handled here; returning false for other commands lets Bukkit show
		// their usage.
		if (cmd.getName().equalsIgnoreCase("chatowner")) {
			if (!(sender instanceof Player)) {
				sender.sendMessage("This command can only be run by a player.");
			} else {
				Player player = (Player) sender;
				if (player.hasPermission("clearchat.clear")) {
					if (args.length <= 0) {
						
						for (Player toSend : Bukkit.getOnlinePlayers()) {
							if (!toSend.hasPermission("clearchat.admin")) {
								// The 100 blank lines push older messages out of view; players
								// with the admin permission skip this and keep their history.
								for (int i = 0; i < 100; i++) {
									toSend.sendMessage(ChatColor.GOLD + " ");
								}
							}
						}
						Bukkit.broadcastMessage(ChatColor.RED + "        ("+ChatColor.WHITE+"*"+ChatColor.RED+") "+ChatColor.RED+"Chat has been cleared!"+ChatColor.RED+" ("+ChatColor.WHITE+"*"+ChatColor.RED+")        ");
						return true;
						
					} else if (args[0].equalsIgnoreCase("mute")) {
						if (player.hasPermission("clearchat.mute")) {
							// Each mute call inverts the flag, so one call disables chat and the
							// next enables it. A player with the clear permission but without the
							// mute permission gets no reply.
							muted = !muted;
							if (muted) {
								Bukkit.broadcastMessage(ChatColor.RED + "        (" + ChatColor.WHITE + "*" + ChatColor.RED + ") " + ChatColor.RED + "Chat has been disabled" + ChatColor.RED + " (" + ChatColor.WHITE + "*" + ChatColor.RED + ")        ");
							} else {
								Bukkit.broadcastMessage(ChatColor.RED + "        (" + ChatColor.WHITE + "*" + ChatColor.RED + ") " + ChatColor.RED + "Chat has been enabled" + ChatColor.RED + " (" + ChatColor.WHITE + "*" + ChatColor.RED + ")        ");
							}
						}
					} else {
						// Any first argument other than "mute" (case-insensitive) only prints
						// usage.
						player.sendMessage("/cc mute");
					}
				} else {
					player.sendMessage(ChatColor.RED + "You do not have permission!");
				}
			}
			return true;
		}
		return false;
	}

	@Override
	public void onEnable() {
		new EventListener(this);
	}
}
