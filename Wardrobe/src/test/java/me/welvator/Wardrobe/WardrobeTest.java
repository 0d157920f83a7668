/*
 * Drives the whole plugin through a Host that each test starts in its own temporary folder.
 * Actions typed as text (join, perm, cmd, click, clickinv, hold, use, drop, armor, tick) go
 * through act, and tests then check the open menu's title, the worn armor or what the players were
 * shown. act reads only the output written by its own actions and fails on any handler exception.
 * Tests that need a changed setting edit the config.yml that the first start wrote and then call
 * start again.
 */
package me.welvator.Wardrobe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.Host;

/**
 * Each test starts the stand-in server, which loads the plugin from plugin.yml as a server does,
 * and acts through the same typed player actions as the server's standard input.
 */
public class WardrobeTest {
	/**
	 * The chat prefix that opens the plugin's messages, colour codes included; assertions match it
	 * with contains, so the codes must match byte for byte.
	 */
	private static final String PREFIX = "\u00A76[\u00A7aWardrobe\u00A76]";
	/**
	 * The reply of every menu button whose permission the clicker lacks; tests look for it to tell
	 * a refused click from an empty one.
	 */
	private static final String PERMS = PREFIX + " \u00A7cYou don't have enough perms to use this!";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Replaced by each start, so nothing printed before a restartWith is visible after it.
	 */
	private ByteArrayOutputStream screen;
	private Host host;

	@Before
	public void start() throws Exception {
		screen = new ByteArrayOutputStream();
		// The PrintStream is autoflushing and UTF-8, so every println lands in screen at once and
		// the section signs decode back in act.
		host = new Host(folder.getRoot(), new PrintStream(screen, true, "UTF-8"));
		host.load(Main.class.getClassLoader());
	}

	/** Edits the config.yml that the first start wrote, then starts the server again. */
	private void restartWith(String line, String replacement) throws Exception {
		Path config = new File(folder.getRoot(), "plugins/Wardrobe/config.yml").toPath();
		String text = new String(Files.readAllBytes(config), StandardCharsets.UTF_8);
		// Fails when the default file no longer holds the exact line, so a renamed or reformatted
		// key cannot leave the file unchanged and let later assertions pass or fail for the wrong
		// reason.
		assertTrue(text.contains(line));
		Files.write(config, text.replace(line, replacement).getBytes(StandardCharsets.UTF_8));
		// A new Host over the same folder loads the edited file; callers join and grant
		// permissions again after this.
		start();
	}

	/** Runs the actions and returns what the players saw; no handler may throw. */
	private String act(String... actions) {
		// Marks where this call's output begins, since screen holds everything written since
		// start.
		int from = screen.size();
		for (String action : actions) {
			host.run(action);
		}
		// Decodes only the bytes added during these actions; for example, if screen held 40 bytes
		// before and 65 after, the 25 new bytes are returned.
		String seen = new String(screen.toByteArray(), from, screen.size() - from, StandardCharsets.UTF_8);
		// The output itself is the failure message, so the thrown handler's trace shows in the
		// report.
		assertFalse(seen, seen.contains("Could not pass event"));
		return seen;
	}

	/**
	 * Exact-name search over the online players; an absent player fails the test at once instead
	 * of returning null.
	 */
	private static Player player(String name) {
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (player.getName().equals(name)) {
				return player;
			}
		}
		throw new AssertionError(name + " is not online");
	}

	/**
	 * With no menu open, Player.getOpenInventory gives the player's own inventory, which the tests
	 * expect to be titled container.inventory.
	 */
	private static String menu(String name) {
		return player(name).getOpenInventory().getName();
	}

	private static String armor(String name) {
		// Helmet to boots, with "-" for an empty slot; for example, a player wearing only an iron
		// chestplate and leggings gives "- IRON_CHESTPLATE IRON_LEGGINGS -".
		PlayerInventory inv = player(name).getInventory();
		return type(inv.getHelmet()) + " " + type(inv.getChestplate()) + " " + type(inv.getLeggings()) + " "
				+ type(inv.getBoots());
	}

	private static String type(ItemStack item) {
		return item == null ? "-" : item.getType().name();
	}

	private static Color color(ItemStack piece) {
		// Casts without checking, so it must be given dyed leather only; any other piece throws
		// ClassCastException.
		return ((LeatherArmorMeta) piece.getItemMeta()).getColor();
	}

	// One test a job of ../shared/jobs.md.

	@Test
	public void startWritesTheDefaultConfigAndRegistersTheListeners() throws Exception {
		File config = new File(folder.getRoot(), "plugins/Wardrobe/config.yml");
		assertTrue(config.isFile());
		// The default rainbowspeed of 10 is what the rainbow test's tick counts rest on.
		assertTrue(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8).contains("rainbowspeed: 10"));
		act("join Steve");
		// Under the default config the join item is a CHEST in hotbar slot 8.
		assertEquals("CHEST", type(player("Steve").getInventory().getItem(8)));
		assertTrue(act("cmd Steve wardrobe", "click Steve 53").contains(PREFIX + " Menu closed"));
	}

	@Test
	public void wardrobeCommandOpensTheArmorWardrobe() {
		act("join Steve", "cmd Steve wardrobe");
		assertEquals("Armor Wardrobe", menu("Steve"));
	}

	@Test
	public void setsAndPiecesEquipArmorGivenTheirPermission() throws Exception {
		act("join Steve", "perm Steve wardrobe.gold", "perm Steve wardrobe.diamond", "cmd Steve wardrobe");
		// Wardrobe slot 4 is the gold set: all four pieces and a message.
		assertTrue(act("click Steve 4").contains(PREFIX + "\u00A7b Equipping gold armor set"));
		assertEquals("GOLD_HELMET GOLD_CHESTPLATE GOLD_LEGGINGS GOLD_BOOTS", armor("Steve"));
		// Slot 23 changes only the chestplate, to diamond, and leaves the other gold pieces on.
		act("click Steve 23");
		assertEquals("GOLD_HELMET DIAMOND_CHESTPLATE GOLD_LEGGINGS GOLD_BOOTS", armor("Steve"));
		// A set's material in the player's own inventory is no button.
		restartWith("joinitem: CHEST", "joinitem: LEATHER");
		act("join Steve", "perm Steve wardrobe.leather", "cmd Steve wardrobe", "clickinv Steve 8");
		assertEquals("- - - -", armor("Steve"));
	}

	@Test
	public void flintAndSteelAndLavaBucketsRemoveArmor() {
		act("join Steve", "perm Steve wardrobe.iron", "cmd Steve wardrobe", "click Steve 6");
		// After slots 9 and 36 the helmet and boots are gone and the chestplate and leggings stay.
		act("click Steve 9", "click Steve 36");
		assertEquals("- IRON_CHESTPLATE IRON_LEGGINGS -", armor("Steve"));
		act("click Steve 0");
		assertEquals("- - - -", armor("Steve"));
	}

	@Test
	public void enchantButtonsAddUnbreakingToWornArmor() {
		act("join Steve", "perm Steve wardrobe.chain", "perm Steve wardrobe.enchant", "cmd Steve wardrobe",
				"click Steve 7", "click Steve 1");
		PlayerInventory inv = player("Steve").getInventory();
		for (ItemStack piece : new ItemStack[] {inv.getHelmet(), inv.getChestplate(), inv.getLeggings(), inv.getBoots()}) {
			assertEquals(Integer.valueOf(1), piece.getItemMeta().getEnchants().get(Enchantment.DURABILITY));
		}
		// After slot 0 clears the set, slots 16 and 10 leave a helmet that carries Unbreaking at
		// level 1.
		act("click Steve 0", "click Steve 16", "click Steve 10");
		assertEquals(Integer.valueOf(1), inv.getHelmet().getItemMeta().getEnchants().get(Enchantment.DURABILITY));
	}

	@Test
	public void hatPagesPutTheClickedHatOnTheHead() {
		act("join Steve", "perm Steve wardrobe.hats.*", "cmd Steve wardrobe");
		// Each row holds the bottom-row slot that opens a page, its title, the slot of a hat on
		// that page, and that hat's material.
		String[][] pages = {{"46", "Hats", "1", "GRASS"}, {"47", "Hats page 2", "4", "TNT"},
				{"48", "Hats page 3", "4", "BEACON"}, {"49", "Hats page 4", "1", "ANVIL"}};
		for (String[] page : pages) {
			act("cmd Steve wardrobe", "click Steve " + page[0]);
			assertEquals(page[1], menu("Steve"));
			String seen = act("click Steve " + page[2]);
			assertEquals(page[3], type(player("Steve").getInventory().getHelmet()));
			assertTrue(seen, seen.contains(PREFIX + " \u00A7bEquipping \u00A76"));
		}
	}

	@Test
	public void headsPageListsConfiguredHeadsThenOnlinePlayers() {
		act("join Steve", "perm Steve wardrobe.heads", "cmd Steve wardrobe", "click Steve 50");
		assertEquals("Heads", menu("Steve"));
		// Configured heads fill the page from slot 0, and online players' heads start at slot 18.
		assertTrue(player("Steve").getOpenInventory().getItem(0).getItemMeta().getDisplayName().contains("MHF_Creeper"));
		assertTrue(player("Steve").getOpenInventory().getItem(18).getItemMeta().getDisplayName().contains("Steve"));
		// With only Steve online, slot 19 stays empty.
		assertNull(player("Steve").getOpenInventory().getItem(19));
		// The page is opened again from its own bottom-row slot after Alex joins; then slot 19
		// holds Alex's head.
		act("join Alex", "click Steve 50");
		assertTrue(player("Steve").getOpenInventory().getItem(19).getItemMeta().getDisplayName().contains("Alex"));
		act("click Steve 19");
		// The worn helmet equals the item shown in slot 19.
		assertEquals(player("Steve").getOpenInventory().getItem(19), player("Steve").getInventory().getHelmet());
	}

	@Test
	public void colouredArmorPagesEquipDyedLeather() throws Exception {
		act("join Steve", "perm Steve wardrobe.colorarmor", "perm Steve wardrobe.rainbow", "cmd Steve wardrobe",
				"click Steve 44");
		assertEquals("Colored Armor Page 1", menu("Steve"));
		// Page 1, slot 3 gives red boots.
		act("click Steve 3");
		assertEquals(Color.RED, color(player("Steve").getInventory().getBoots()));
		// Slot 44 of page 1 opens page 2, where slot 12 gives a helmet of RGB 51, 204, 255.
		act("click Steve 44", "click Steve 12");
		assertEquals(Color.fromRGB(51, 204, 255), color(player("Steve").getInventory().getHelmet()));
		// Two clicks on 44 reach page 3, whose slot 3 equips the rainbow set with an orange start,
		// and the menu stays open.
		act("click Steve 44", "click Steve 3");
		assertEquals("Colored Armor Page 3", menu("Steve"));
		assertEquals(Color.ORANGE, color(player("Steve").getInventory().getChestplate()));
		// Slot 3 of the player's own inventory is no set button.
		restartWith("joinitemslot: 8", "joinitemslot: 3");
		act("join Steve", "perm Steve wardrobe.colorarmor", "cmd Steve wardrobe", "click Steve 44", "clickinv Steve 3");
		assertEquals("- - - -", armor("Steve"));
	}

	@Test
	public void joinItemOpensTheWardrobeAndStaysInItsSlot() {
		act("join Steve");
		ItemStack item = player("Steve").getInventory().getItem(8);
		assertEquals("\u00A76Wardrobe", item.getItemMeta().getDisplayName());
		assertTrue(item.getItemMeta().getLore().contains("\u00A7b\u00A7lRight click to open wardrobe!"));
		assertFalse(item.getItemMeta().getEnchants().isEmpty());
		// Holding slot 8 and right-clicking opens the wardrobe.
		act("hold Steve 8", "use Steve");
		assertEquals("Armor Wardrobe", menu("Steve"));
		// A plain click, a number-key click and a drop all leave the item in slot 8 as it was.
		act("clickinv Steve 8", "clickinv Steve 8 key", "drop Steve");
		assertEquals(item, player("Steve").getInventory().getItem(8));
	}

	@Test
	public void armorSlotClicksAreCancelledAndTakeOffPermissionClosesTheInventory() {
		act("join Steve", "perm Steve wardrobe.gold", "cmd Steve wardrobe", "click Steve 4", "click Steve 53");
		// With no menu open, an armor-slot click prints nothing, not even the sound, and the armor
		// stays.
		assertEquals("", act("armor Steve helmet"));
		assertEquals("GOLD_HELMET GOLD_CHESTPLATE GOLD_LEGGINGS GOLD_BOOTS", armor("Steve"));
		// With wardrobe.cancelarmortakeoff and the wardrobe open, an armor-slot click closes the
		// menu, sends the warning and keeps the boots on.
		act("perm Steve wardrobe.cancelarmortakeoff", "cmd Steve wardrobe");
		assertTrue(act("armor Steve boots").contains(PREFIX + " \u00A7cYou can't take off you armor!"));
		assertEquals("container.inventory", menu("Steve"));
		assertEquals("GOLD_BOOTS", type(player("Steve").getInventory().getBoots()));
	}

	@Test
	public void everyMenuCancelsClicksPlaysTheSoundAndClosesOnSlot53() {
		act("join Steve");
		// Each row holds a title, then the clicks from the wardrobe that reach it; the wardrobe
		// itself needs none.
		String[][] menus = {{"Armor Wardrobe"}, {"Hats", "46"}, {"Hats page 2", "47"}, {"Hats page 3", "48"},
				{"Hats page 4", "49"}, {"Heads", "50"}, {"Colored Armor Page 1", "44"},
				{"Colored Armor Page 2", "44", "44"}, {"Colored Armor Page 3", "44", "44", "44"}};
		for (String[] path : menus) {
			act("cmd Steve wardrobe");
			for (int i = 1; i < path.length; i++) {
				act("click Steve " + path[i]);
			}
			assertEquals(path[0], menu("Steve"));
			ItemStack filler = player("Steve").getOpenInventory().getItem(52);
			// The slot 52 filler answers with exactly one sound line and no message, and stays in
			// place.
			assertEquals(path[0], "[Steve] sound ORB_PICKUP\n", act("click Steve 52").replace("\r", ""));
			assertEquals(filler, player("Steve").getOpenInventory().getItem(52));
			assertTrue(path[0], act("click Steve 53").contains(PREFIX + " Menu closed"));
			assertEquals("container.inventory", menu("Steve"));
		}
	}

	// The rules and branches that the jobs rest on.

	@Test
	public void withoutThePermissionTheMenusSendThePermsTextAndChangeNothing() {
		act("join Steve", "cmd Steve wardrobe");
		// Refused buttons across the pages: wardrobe slots 5 and 12, colour pages 1 to 3, hats
		// page 1 and heads; none of them puts on any armor.
		assertTrue(act("click Steve 5").contains(PERMS));
		assertTrue(act("click Steve 12").contains(PERMS));
		act("click Steve 44");
		assertTrue(act("click Steve 3").contains(PERMS));
		assertTrue(act("click Steve 13").contains(PERMS));
		act("click Steve 44", "click Steve 44");
		assertTrue(act("click Steve 3").contains(PERMS));
		act("click Steve 46");
		assertTrue(act("click Steve 0").contains(PERMS));
		act("click Steve 50");
		assertTrue(act("click Steve 0").contains(PERMS));
		assertEquals("- - - -", armor("Steve"));
	}

	@Test
	public void enchantNeedsEveryPieceForAllTheWornPieceForOneAndThePermission() {
		act("join Steve", "perm Steve wardrobe.diamond", "cmd Steve wardrobe", "click Steve 5");
		// The diamond set is worn but wardrobe.enchant is not held, so both enchant buttons
		// refuse.
		assertTrue(act("click Steve 1").contains(PERMS));
		assertTrue(act("click Steve 10").contains(PERMS));
		// Slot 36 takes a piece off. After that, slots 1 and 37 each give only the sound, and the
		// helmet shows that nothing was enchanted.
		act("perm Steve wardrobe.enchant", "click Steve 36");
		assertEquals("[Steve] sound ORB_PICKUP\n[Steve] sound ORB_PICKUP\n",
				act("click Steve 1", "click Steve 37").replace("\r", ""));
		assertTrue(player("Steve").getInventory().getHelmet().getItemMeta().getEnchants().isEmpty());
	}

	@Test
	public void protocolhackPutsRedPanesInPlaceOfTheNewBlocks() throws Exception {
		act("join Steve", "perm Steve wardrobe.hats.*", "cmd Steve wardrobe", "click Steve 48");
		// With protocolhack off, page 3 shows a SLIME_BLOCK in slot 28.
		assertEquals("SLIME_BLOCK", type(player("Steve").getOpenInventory().getItem(28)));
		restartWith("protocolhack: false", "protocolhack: true");
		act("join Steve", "perm Steve wardrobe.hats.*", "cmd Steve wardrobe", "click Steve 48");
		// With protocolhack on, these slots hold panes of durability 14 instead.
		for (int slot : new int[] {28, 32, 42, 44}) {
			ItemStack pane = player("Steve").getOpenInventory().getItem(slot);
			assertEquals("STAINED_GLASS_PANE", type(pane));
			assertEquals(14, pane.getDurability());
		}
		// Clicking the pane at 28 gives no hat, and hats page 4 shows panes in slots 0 and 9 as
		// well.
		act("click Steve 28", "click Steve 49");
		assertEquals("STAINED_GLASS_PANE", type(player("Steve").getOpenInventory().getItem(0)));
		assertEquals("STAINED_GLASS_PANE", type(player("Steve").getOpenInventory().getItem(9)));
		act("click Steve 9");
		assertEquals("- - - -", armor("Steve"));
	}

	@Test
	public void usejoinitemFalseGivesNoJoinItem() throws Exception {
		restartWith("usejoinitem: true", "usejoinitem: false");
		act("join Steve");
		assertNull(player("Steve").getInventory().getItem(8));
	}

	@Test
	public void wildcardHatPermissionCoversEveryHatAndAMaterialNodeOnlyItsOwn() {
		// With only wardrobe.hats.WOOL, the hat in slot 0 is refused, while slot 30 gives wool of
		// durability 4.
		act("join Steve", "perm Steve wardrobe.hats.WOOL", "cmd Steve wardrobe", "click Steve 46");
		assertTrue(act("click Steve 0").contains(PERMS));
		act("click Steve 30");
		assertEquals(4, player("Steve").getInventory().getHelmet().getDurability());
		// The player's hasPermission matches nodes exactly, so the wildcard works only because the
		// plugin asks for the literal wardrobe.hats.* node.
		act("perm Steve wardrobe.hats.*", "click Steve 0");
		assertEquals("DIRT", type(player("Steve").getInventory().getHelmet()));
	}

	@Test
	public void rainbowArmorChangesColourEveryRainbowspeedTicks() {
		act("join Steve", "perm Steve wardrobe.rainbow", "perm Steve wardrobe.colorarmor", "cmd Steve wardrobe",
				"click Steve 44", "click Steve 44", "click Steve 44", "click Steve 3");
		PlayerInventory inv = player("Steve").getInventory();
		// Delay and period are both rainbowspeed, so the first step comes at tick 10 and after 9
		// ticks the armor is still orange.
		act("tick 9");
		assertEquals(Color.ORANGE, color(inv.getHelmet()));
		act("tick");
		// At tick 10, ORANGE is index 1 of Main.rainbow, so (1 + 1) % 7 = 2 gives YELLOW on every
		// piece.
		assertEquals(Color.YELLOW, color(inv.getHelmet()));
		assertEquals(Color.YELLOW, color(inv.getBoots()));
		act("tick 10");
		assertEquals(Color.LIME, color(inv.getLeggings()));
		// Two clicks on 35 lead back to the wardrobe, and slot 12 there replaces the helmet. A
		// colour outside the cycle gives indexOf -1 and (-1 + 1) % 7 = 0, which is RED.
		act("click Steve 35", "click Steve 35", "click Steve 12", "tick 10");
		assertEquals(Color.RED, color(inv.getHelmet()));
	}

	@Test
	public void bottomRowLinksEachMenuToTheOthers() {
		act("join Steve");
		String[] titles = {"Armor Wardrobe", "Hats", "Hats page 2", "Hats page 3", "Hats page 4", "Heads"};
		for (int from = 0; from < titles.length; from++) {
			for (int to = 0; to < titles.length; to++) {
				// Bottom-row slots 45 to 50 open the titles in order, so 45 + i opens titles[i];
				// each pair starts again from the command.
				act("cmd Steve wardrobe", "click Steve " + (45 + from));
				if (from != to) {
					act("click Steve " + (45 + to));
					assertEquals(titles[from] + " -> " + titles[to], titles[to], menu("Steve"));
				}
			}
		}
		// The colour pages go forward on 44 and back on 35; from page 3, one 35 gives page 2 and
		// two more reach the wardrobe.
		act("cmd Steve wardrobe", "click Steve 44", "click Steve 44", "click Steve 44", "click Steve 35");
		assertEquals("Colored Armor Page 2", menu("Steve"));
		act("click Steve 35", "click Steve 35");
		assertEquals("Armor Wardrobe", menu("Steve"));
	}

	@Test
	public void aClickOnAnEmptyMenuSlotIsCancelledAndDoesNothingElse() {
		act("join Steve", "cmd Steve wardrobe");
		// Wardrobe slot 2 is empty, so the click gives only the sound.
		assertEquals("[Steve] sound ORB_PICKUP\n", act("click Steve 2").replace("\r", ""));
		act("click Steve 49");
		// Slot 20 of hats page 4 is empty too, and the page stays open.
		assertEquals("[Steve] sound ORB_PICKUP\n", act("click Steve 20").replace("\r", ""));
		assertEquals("Hats page 4", menu("Steve"));
	}
}
