/*
 * Runs the plug-in's compiled classes, taken from the plugin.classes system property, inside a
 * StandInServer whose console output is collected in a byte buffer, then checks that output and
 * the config file on disk. Each test first calls start, which clears or writes the config file,
 * makes a new server and loads the plug-in into it; run then feeds console lines to the server and
 * returns everything printed so far. A filter on the Minecraft logger turns any logged error, such
 * as a handler exception or a failed load, into a thrown AssertionError, so the server's own
 * logging cannot hide a failure.
 */
package me.MimeDor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.Test;

import standin.StandInServer;

/** Starts the plug-in as the stand-in server does, in target/server, and drives it with console lines. */
public class CustomMenuTest {
	/**
	 * Only slot1 and slot5 get names, lore and commands; the tests expect entry slotN at menu slot
	 * 8+N, so slot1 (DIAMOND) sits at 9 and slot5 (BOOK) at 13.
	 */
	static final String CONFIG = "menu:\n  message: {prefix: '[M] '}\n  title: Server Menu\n  menu: {title: Menu}\n"
			+ "  material: {item: COMPASS, slot: 4, border: 7, slot1: DIAMOND, slot2: EMERALD, slot3: GOLD_INGOT,"
			+ " slot4: IRON_INGOT, slot5: BOOK, slot6: BED, slot7: APPLE, slot8: BOW, slot9: ENDER_PEARL}\n"
			+ "  names: {slot1: Shop, slot5: Rules}\n  lore: {slot1: Buy, slot5: Read}\n"
			+ "  command: {slot1: say shop, slot5: say rules}\n";
	/**
	 * Player.openInventory prints this line for a menu titled by menu.title, so counting it counts
	 * menu openings.
	 */
	static final String OPENED = "Steve opened 'Server Menu':";

	/**
	 * Relative to the working directory; start deletes or rewrites it before every server start so
	 * a test never sees an earlier file.
	 */
	final File file = new File("plugins/CustomMenu/Config.yml");
	/**
	 * Never reset, so within one test the output of an earlier server stays in front of the next
	 * one's.
	 */
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	StandInServer server;
	JavaPlugin plugin;

	/**
	 * A null config leaves no file at all, so the plug-in must create one.
	 */
	void start(String config) throws Exception {
		Logger.getLogger("Minecraft").setFilter(record -> {
			throw new AssertionError(record.getMessage(), record.getThrown());
		});
		Files.deleteIfExists(file.toPath());
		if (config != null) {
			Files.createDirectories(file.getParentFile().toPath());
			Files.write(file.toPath(), config.getBytes(StandardCharsets.UTF_8));
		}
		// The constructor also replaces Bukkit's static server, so Bukkit.getServer() later
		// reaches this newest one.
		server = new StandInServer(new PrintStream(out, true, "UTF-8"));
		plugin = server.loadPlugin(new File(System.getProperty("plugin.classes")));
	}

	String run(String... lines) throws Exception {
		// The server stops at end of input and disables the plug-ins, so every call ends with
		// Stopped.
		server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	String read() throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void enableWritesHeaderKeepsValuesAndDisableSaves() throws Exception {
		start(null);
		assertEquals("Enabled CustomMenu\nStopped\n", run());
		assertTrue(read().startsWith("# ####"));
		assertFalse(read().contains("menu"));

		start(CONFIG);
		// Deleting the file after enabling proves that what is read afterwards was written again
		// at disable.
		Files.delete(file.toPath());
		run();
		assertTrue(read().startsWith("# ####"));
		assertTrue(read().contains("slot9: ENDER_PEARL"));
		assertFalse(read().contains("slot2: ''"));
	}

	@Test
	public void joinPutsMenuItemInConfiguredSlot() throws Exception {
		start(CONFIG);
		// item COMPASS and slot 4 give a compass in hotbar slot 4, named from menu.menu.title and
		// with no lore.
		assertTrue(run("join Steve").contains("Steve joined with:\n  slot 4: COMPASS:0 x1 name='Menu' lore=null\n"));
		start(CONFIG.replace("COMPASS", "COMPAS"));
		// An unknown material must leave slot 4 empty and using it must open nothing; an exception
		// would reach the logger filter and fail the test.
		assertTrue(run("join Steve", "use Steve 4").contains("Steve joined with:\nStopped\n"));
	}

	@Test
	public void usingMenuItemOpensMenuEachTimeWithOneLoreLineAndEmptyHandNothing() throws Exception {
		start(CONFIG);
		// The second use checks the menu opens again; use on the empty slot 0 must open nothing,
		// which the count of two checks.
		String output = run("join Steve", "use Steve 4", "use Steve 4", "use Steve 0");
		String menu = output.substring(output.lastIndexOf(OPENED));
		// The corners of the 27-slot menu, filled with panes whose data value 7 comes from border:
		// 7.
		for (int slot : new int[] {0, 8, 18, 26}) {
			assertTrue(menu.contains("slot " + slot + ": STAINED_GLASS_PANE:7 x1 name='' lore=null\n"));
		}
		assertTrue(menu.contains("slot 9: DIAMOND:0 x1 name='Shop' lore=[Buy]\n"));
		assertTrue(menu.contains("slot 13: BOOK:0 x1 name='Rules' lore=[Read]\n"));
		// The limit -1 keeps a trailing empty piece, so the piece count minus one equals the
		// number of openings.
		assertEquals(2, output.split(OPENED, -1).length - 1);
	}

	@Test
	public void choosingAnEntryRunsItsCommandAsConsoleAndClosesMenu() throws Exception {
		start(CONFIG);
		// Raw slot 13 is the slot5 entry, whose command is say rules.
		String output = run("join Steve", "use Steve 4", "click Steve 13");
		// No say command is registered, so the server answers Unknown command; the order shows the
		// command runs before the menu closes.
		assertTrue(output.endsWith("CONSOLE issued server command: /say rules\n"
				+ "[CONSOLE] Unknown command. Type \"/help\" for help.\n"
				+ "Steve closed the inventory\nclick cancelled\nStopped\n"));
	}

	@Test
	public void borderClickIsCancelledAndOtherClicksAreLeftAlone() throws Exception {
		start(CONFIG);
		// Slot 0 is a border pane; 31 is the compass in the player's own inventory (27 + 4); -999
		// lies outside the window, where getCurrentItem is null and must not throw.
		String output = run("join Steve", "use Steve 4", "click Steve 0", "click Steve 31", "click Steve -999");
		assertTrue(output.endsWith("lore=null\nclick cancelled\nclick not cancelled\nclick not cancelled\nStopped\n"));

		// Neither inventory is the menu the plug-in opened, though the first has its title and
		// holder; a diamond in slot 9 of either must not cancel the click or run the shop command.
		Player steve = new Player("Steve", Collections.<String>emptySet(), System.out);
		for (Inventory other : new Inventory[] {new Inventory(steve, 27, "Server Menu"), new Inventory(null, 27, "Chest")}) {
			other.setItem(9, new ItemStack(Material.DIAMOND));
			InventoryClickEvent click = new InventoryClickEvent(new InventoryView(other, steve.getInventory(), steve), 9);
			Bukkit.getServer().getPluginManager().callEvent(click);
			assertFalse(click.isCancelled());
		}
		assertFalse(out.toString("UTF-8").contains("/say shop"));
	}

	@Test
	public void cmenuNeedsPermissionAndReloadRereadsConfig() throws Exception {
		start(CONFIG);
		// After enabling, the file gets another title and prefix; the test expects reload to pick
		// up the new title while messages keep the prefix '[M]'.
		Files.write(file.toPath(), CONFIG.replace("Server Menu", "Other").replace("[M]", "[X]").getBytes(StandardCharsets.UTF_8));
		// Steve lacks cmenu.reload and Alex holds it; the last line runs cmenu as the console.
		String output = run("join Steve", "join Alex cmenu.reload", "chat Steve /cmenu reload", "chat Alex /cmenu",
				"chat Alex /cmenu reload", "cmenu");
		assertTrue(output.contains("[Steve] [M] \u00a7cYou dont have Permissions\n"));
		assertTrue(output.contains("[Alex] [M] \u00a7ause: /cmenu reload\n"));
		assertTrue(output.contains("[Alex] [M] \u00a77 >> \u00a7aConfig Reloaded!\n"));
		assertTrue(output.endsWith("[CONSOLE] [M] \u00a7cYou must be a player to do this!\nStopped\n"));
		// Going through the plug-in's class loader reaches the same static Config class the
		// plug-in itself uses.
		FileConfiguration config = (FileConfiguration) plugin.getClass().getClassLoader()
				.loadClass("me.MimeDor.Config.Config").getMethod("getConfig").invoke(null);
		assertEquals("Other", config.getString("menu.title"));
	}
}
