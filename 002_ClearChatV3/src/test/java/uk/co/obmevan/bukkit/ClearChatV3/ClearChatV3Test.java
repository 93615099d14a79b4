/*
 * Drives the ClearChatV3 plug-in through the stub server and checks what each player receives. The
 * tests cover clearing, toggling the mute, and the console, permission and argument guards on /cc.
 */
package uk.co.obmevan.bukkit.ClearChatV3;

import static org.junit.Assert.*;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

public class ClearChatV3Test {

	private static final String MUTED = "\u00a7c***Chat has been muted***";

	private Server server;

	/**
	 * Builds the server on first use, which also enables the plug-in, then puts the player online
	 * with exactly the given permissions.
	 */
	private Player join(String name, String... permissions) throws Exception {
		if (server == null) {
			server = new Server();
		}
		Player player = new Player(name, permissions);
		server.getOnlinePlayers().add(player);
		return player;
	}

	private static String last(Player player) {
		return player.messages.get(player.messages.size() - 1);
	}

	@Test
	public void clear() throws Exception {
		Player user = join("user");
		Player admin = join("admin", "clearchat.clear", "clearchat.admin");
		server.dispatch(admin, "/chatowner");
		assertEquals(101, user.messages.size());
		assertTrue(last(user).contains("Chat has been cleared!"));
		// The admin's whole list is the user's last message alone, so only the user got the first
		// 100.
		assertEquals(user.messages.subList(100, 101), admin.messages);
	}

	@Test
	public void mute() throws Exception {
		Player owner = join("owner", "clearchat.clear", "clearchat.mute", "clearchat.admin");
		Player user = join("user");
		Player quiet = join("quiet", "clearchat.disabled");
		// A player with clearchat.disabled is muted even before /cc mute is run.
		server.chat(quiet, "hi");
		assertEquals(MUTED, last(quiet));
		server.dispatch(owner, "/cc mute");
		assertTrue(last(user).contains("Chat has been disabled"));
		server.chat(user, "hello");
		assertEquals(MUTED, last(user));
		// The owner's chat still goes through while chat is muted.
		server.chat(owner, "hi");
		assertEquals("<owner> hi", last(user));
		server.dispatch(owner, "/cc mute");
		assertTrue(last(user).contains("Chat has been enabled"));
		server.chat(user, "back");
		assertEquals("<user> back", last(owner));
	}

	@Test
	public void guards() throws Exception {
		Player user = join("user");
		Player clearer = join("clearer", "clearchat.clear");
		StringBuilder console = new StringBuilder();
		// A method reference serves as the console sender, since it is not a Player.
		server.dispatch(console::append, "/cc");
		assertEquals("This command can only be run by a player.", console.toString());
		server.dispatch(user, "/cc");
		assertEquals("\u00a7cYou do not have permission!", last(user));
		server.dispatch(clearer, "/cc x");
		// An unknown argument gets the usage text as the last message.
		assertEquals("/cc mute", last(clearer));
	}
}
