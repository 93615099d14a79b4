package uk.co.obmevan.bukkit.ClearChatV3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

public class ClearChatV3Test {

	private static final String MUTED = "\u00a7c***Chat has been muted***";

	private Server server;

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
	public void clearSendsBlankLinesToNonAdminsThenTheNotice() throws Exception {
		Player user = join("user");
		Player admin = join("admin", "clearchat.clear", "clearchat.admin");
		server.dispatch(admin, "/chatowner");
		assertEquals(101, user.messages.size());
		assertEquals("\u00a76 ", user.messages.get(99));
		assertTrue(last(user).contains("Chat has been cleared!"));
		assertEquals(user.messages.subList(100, 101), admin.messages);
	}

	@Test
	public void muteBlocksNonAdminsAndDisabledPlayers() throws Exception {
		Player owner = join("owner", "clearchat.clear", "clearchat.mute", "clearchat.admin");
		Player user = join("user");
		Player quiet = join("quiet", "clearchat.disabled");
		server.chat(quiet, "hi");
		assertEquals(MUTED, last(quiet));
		server.dispatch(owner, "/cc mute");
		assertTrue(last(user).contains("Chat has been disabled"));
		server.chat(user, "hello");
		assertEquals(MUTED, last(user));
		server.chat(owner, "still here");
		assertEquals("<owner> still here", last(user));
		server.dispatch(owner, "/cc mute");
		assertTrue(last(user).contains("Chat has been enabled"));
		server.chat(user, "back");
		assertEquals("<user> back", last(owner));
	}

	@Test
	public void guardsAnswerConsoleUnpermittedAndUnknownArguments() throws Exception {
		Player user = join("user");
		Player clearer = join("clearer", "clearchat.clear");
		List<String> console = new ArrayList<>();
		server.dispatch(console::add, "/cc");
		assertEquals("This command can only be run by a player.", console.get(0));
		server.dispatch(user, "/cc");
		assertEquals("\u00a7cYou do not have permission!", last(user));
		server.dispatch(clearer, "/cc x");
		assertEquals("/cc mute", last(clearer));
	}
}
