/*
 * Builds a shared 54-slot chest menu of block hats and handles clicks in any inventory carrying
 * its title. openhattwo fills slots 0–44 with hat items and slots 45–53 with control panes, each
 * made by setOption, then shows the menu to the player. onInventoryClick cancels every click in
 * that menu, puts a clicked hat on the player's head when a permission check passes, and sends
 * clicks on slots 45, 46, 48, 49 and 50 to other menus, while slot 53 closes the menu. Because the
 * inventory is static, every player views the same instance, and each call to openhattwo rewrites
 * the same slots.
 */
package me.welvator.Wardrobe;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Hatstwo implements Listener {

	/**
	 * The click handler finds this menu only by its title, so any inventory named "Hats page 2" is
	 * handled as this one.
	 */
	public static Inventory hatstwo = Bukkit.createInventory(null, 54, "Hats page 2");

	/**
	 * Each call overwrites every slot with fresh items. setItem replaces whatever is already in a
	 * slot, so the order of the calls does not matter; slot 49 is set last and still ends up
	 * filled.
	 */
	public static void openhattwo(Player player) {
		hatstwo.setItem(0, setOption(Material.NOTE_BLOCK, (short) 0, ChatColor.GOLD + "Note block hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(1, setOption(Material.PISTON_STICKY_BASE, (short) 0, ChatColor.GOLD + "Piston hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(2, setOption(Material.PISTON_BASE, (short) 0, ChatColor.GOLD + "Piston hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(3, setOption(Material.BRICK, (short) 0, ChatColor.GOLD + "Brick hat", ChatColor.AQUA + "Hat"));
		hatstwo.setItem(4, setOption(Material.TNT, (short) 0, ChatColor.GOLD + "TNT hat", ChatColor.AQUA + "Hat"));
		hatstwo.setItem(5, setOption(Material.BOOKSHELF, (short) 0, ChatColor.GOLD + "Bookshelf hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(6, setOption(Material.MOSSY_COBBLESTONE, (short) 0, ChatColor.GOLD + "Mossy cobblestone hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(7, setOption(Material.OBSIDIAN, (short) 0, ChatColor.GOLD + "Obsidian hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(8, setOption(Material.CHEST, (short) 0, ChatColor.GOLD + "Chest hat", ChatColor.AQUA + "Hat"));
		hatstwo.setItem(9, setOption(Material.DIAMOND_BLOCK, (short) 0, ChatColor.GOLD + "Diamond hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(10, setOption(Material.WORKBENCH, (short) 0, ChatColor.GOLD + "Workbench hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(11, setOption(Material.FURNACE, (short) 0, ChatColor.GOLD + "Furnace hat", ChatColor.AQUA
				+ "Hat"));
		hatstwo.setItem(12, setOption(Material.REDSTONE_ORE, (short) 0, ChatColor.GOLD + "Redstone ore hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(13, setOption(Material.ICE, (short) 0, ChatColor.GOLD + "Ice hat", ChatColor.AQUA + "Hat"));
		hatstwo.setItem(14, setOption(Material.SNOW_BLOCK, (short) 0, ChatColor.GOLD + "Snowblock hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(15, setOption(Material.CACTUS, (short) 0, ChatColor.GOLD + "Cactus hat", ChatColor.AQUA
				+ "Hat"));
		hatstwo.setItem(16, setOption(Material.CLAY, (short) 0, ChatColor.GOLD + "Clay hat", ChatColor.AQUA + "Hat"));
		hatstwo.setItem(17, setOption(Material.JUKEBOX, (short) 0, ChatColor.GOLD + "Jukebox hat", ChatColor.AQUA
				+ "Hat"));
		hatstwo.setItem(18, setOption(Material.PUMPKIN, (short) 0, ChatColor.GOLD + "Pumpkin hat", ChatColor.AQUA
				+ "Hat"));
		hatstwo.setItem(19, setOption(Material.NETHERRACK, (short) 0, ChatColor.GOLD + "Netherrack hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(20, setOption(Material.SOUL_SAND, (short) 0, ChatColor.GOLD + "Soul sand hat", ChatColor.AQUA
				+ "Hat"));
		hatstwo.setItem(21, setOption(Material.GLOWSTONE, (short) 0, ChatColor.GOLD + "Glowstone hat", ChatColor.AQUA
				+ "Hat"));
		hatstwo.setItem(22, setOption(Material.JACK_O_LANTERN, (short) 0, ChatColor.GOLD + "Jack O lantern hat",
				ChatColor.AQUA + "Hat"));
		// Slots 23–37 hold stained glass with data values 1 through 15, and slot 38 holds value 0.
		// All of them share one display name, so the equip message reads the same for each.
		hatstwo.setItem(23, setOption(Material.STAINED_GLASS, (short) 1, ChatColor.GOLD + "Stained glass hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(24, setOption(Material.STAINED_GLASS, (short) 2, ChatColor.GOLD + "Stained glass hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(25, setOption(Material.STAINED_GLASS, (short) 3, ChatColor.GOLD + "Stained glass hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(26, setOption(Material.STAINED_GLASS, (short) 4, ChatColor.GOLD + "Stained glass hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(27, setOption(Material.STAINED_GLASS, (short) 5, ChatColor.GOLD + "Stained glass hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(28, setOption(Material.STAINED_GLASS, (short) 6, ChatColor.GOLD + "Stained glass hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(29, setOption(Material.STAINED_GLASS, (short) 7, ChatColor.GOLD + "Stained glass hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(30, setOption(Material.STAINED_GLASS, (short) 8, ChatColor.GOLD + "Stained glass hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(31, setOption(Material.STAINED_GLASS, (short) 9, ChatColor.GOLD + "Stained glass hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(32, setOption(Material.STAINED_GLASS, (short) 10, ChatColor.GOLD + "Stained glass hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(33, setOption(Material.STAINED_GLASS, (short) 11, ChatColor.GOLD + "Stained glass hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(34, setOption(Material.STAINED_GLASS, (short) 12, ChatColor.GOLD + "Stained glass hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(35, setOption(Material.STAINED_GLASS, (short) 13, ChatColor.GOLD + "Stained glass hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(36, setOption(Material.STAINED_GLASS, (short) 14, ChatColor.GOLD + "Stained glass hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(37, setOption(Material.STAINED_GLASS, (short) 15, ChatColor.GOLD + "Stained glass hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(38, setOption(Material.STAINED_GLASS, (short) 0, ChatColor.GOLD + "Stained glass hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(39, setOption(Material.MELON_BLOCK, (short) 0, ChatColor.GOLD + "Melon hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(40, setOption(Material.MYCEL, (short) 0, ChatColor.GOLD + "Mycelium hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(41, setOption(Material.NETHER_BRICK, (short) 0, ChatColor.GOLD + "Nether brick hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(42, setOption(Material.ENCHANTMENT_TABLE, (short) 0, ChatColor.GOLD + "Enchantment table hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(43, setOption(Material.ENDER_PORTAL_FRAME, (short) 0, ChatColor.GOLD + "End portal hat",
				ChatColor.AQUA + "Hat"));
		hatstwo.setItem(44, setOption(Material.ENDER_STONE, (short) 0, ChatColor.GOLD + "End stone hat",
				ChatColor.AQUA + "Hat"));
		// The control panes carry lore such as the aqua "To wardrobe". The handler's lore test
		// compares whole list entries for equality, so these never match the aqua "Hat" entry and
		// are never equipped.
		hatstwo.setItem(45, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Wardrobe",
				ChatColor.AQUA + "To wardrobe"));
		hatstwo.setItem(46, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Hats",
				ChatColor.AQUA + "Hats page 1"));
		hatstwo.setItem(47, setOption(Material.STAINED_GLASS_PANE, (short) 5, ChatColor.GOLD + "Hats 2",
				ChatColor.AQUA + "Current page"));
		hatstwo.setItem(48, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Hats 3",
				ChatColor.AQUA + "Hats page 3"));
		hatstwo.setItem(50, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Heads", ChatColor.AQUA
				+ "Heads"));
		// Slots 51 and 52 are fillers with no click action. Their lore is the aqua colour code
		// alone, not an empty string, so setOption still gives them a one-line lore.
		hatstwo.setItem(51, setOption(Material.STAINED_GLASS_PANE, (short) 7, "" + ChatColor.GOLD, "" + ChatColor.AQUA
				+ ""));
		hatstwo.setItem(52, setOption(Material.STAINED_GLASS_PANE, (short) 7, "" + ChatColor.GOLD, "" + ChatColor.AQUA
				+ ""));
		hatstwo.setItem(53, setOption(Material.STAINED_GLASS_PANE, (short) 14, ChatColor.DARK_RED + "Close menu",
				ChatColor.AQUA + "Close the menu"));
		// The "|" makes setOption split this lore into two lines: the aqua code plus "Hats page 4
		// " and " (Misc)". The spaces on each side of the bar are kept.
		hatstwo.setItem(49, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Hats 4", ChatColor.AQUA
				+ "Hats page 4 | (Misc)"));
		player.openInventory(hatstwo);
	}

	/**
	 * Creates a stack of one item of the given material and damage value, with the given display
	 * name. The lore string is split on "|" into lines, and an empty string leaves the item with
	 * no lore set.
	 */
	public static ItemStack setOption(Material material, short damage, String name, String lore) {
		ItemStack setOption = new ItemStack(material, 1, damage);
		ItemMeta meta = setOption.getItemMeta();
		meta.setDisplayName(name);

		if (!lore.equals("")) {
			ArrayList<String> Lore = new ArrayList<String>();
			if (lore.contains("|")) {
				// String.split takes a regular expression, so the bar is escaped to split on the
				// literal character rather than on an empty alternation.
				for (String alore : lore.split("\\|")) {
					Lore.add(alore);
				}
			} else {
				Lore.add(lore);
			}
			meta.setLore(Lore);
		}
		setOption.setItemMeta(meta);
		return setOption;
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		// The cast assumes the clicker is a Player.
		Player player = (Player) event.getWhoClicked();
		ItemStack clicked = event.getCurrentItem();
		// getInventory gives the top inventory of the open view. Clicks in the player's own half
		// of the window therefore also pass the title check and are handled here.
		Inventory inventory = event.getInventory();

		if (inventory.getName().equals(hatstwo.getName())) {

			// The sound plays on every click inside the menu, including clicks on empty slots,
			// because it comes before the null check.
			if (Configuration.soundclick) {
				player.playSound(player.getLocation(), Sound.ORB_PICKUP, 7.0F, 1.0F);
			}
			// Cancelling at once keeps items from being taken out of or placed into the menu,
			// whatever branch follows.
			event.setCancelled(true);

			if (event.getCurrentItem() == null) {
				return;
			}

			if ((clicked.getItemMeta() != null)) {
				// The item counts as a hat only when one lore line equals exactly the aqua code
				// followed by "Hat". A line such as "Hats page 1" does not match.
				if ((clicked.getItemMeta().getLore() != null)
						&& (clicked.getItemMeta().getLore().contains(ChatColor.AQUA + "Hat"))) {

					// The permission node is built from the Material enum name. For example, the
					// TNT item checks "wardrobe.hats.TNT", and the "wardrobe.hats.*" node also
					// grants any hat.
					if (player.hasPermission("wardrobe.hats." + clicked.getType()) || player.hasPermission("wardrobe.hats.*")) {
						event.setCancelled(true);
						// The helmet is given the clicked menu stack, which keeps its gold display
						// name and its "Hat" lore.
						player.getInventory().setHelmet(clicked);
						// %hat% is replaced by the display name, which includes the gold colour
						// code that was added when the item was built.
						player.sendMessage(Configuration.prefix + " "
								+ Configuration.hatmsg.replace("%hat%", clicked.getItemMeta().getDisplayName()));
						player.updateInventory();
					} else if (!player.hasPermission("wardrobe.hats" + clicked.getType()) || player.hasPermission("wardrobe.hats.*")) {
						player.sendMessage(Configuration.prefix + " " + Configuration.perms);
					}
				}
			}
			// Only the close slot also checks the item type. The navigation slots below react to
			// their slot number alone.
			if (event.getSlot() == 53 && clicked.getType() == Material.STAINED_GLASS_PANE) {
				event.setCancelled(true);
				player.closeInventory();
				player.sendMessage(Configuration.prefix + " Menu closed");
			}

			// The slot tests are separate ifs, not else-ifs, so they run even after a hat was
			// equipped. Each slot number matches at most one branch, and slots 47, 51 and 52 have
			// no action.
			if (event.getSlot() == 45) {
				event.setCancelled(true);
				player.sendMessage(Configuration.prefix + " Wardrobe menu opened");
				Wardrobeinv.open(player);
			}
			if (event.getSlot() == 46) {
				Hatinv.openhat(player);
				event.setCancelled(true);
				player.sendMessage(Configuration.prefix + " Hat menu opened");
			}
			if (event.getSlot() == 48) {
				Hatsthree.openhatthree(player);
				event.setCancelled(true);
				player.sendMessage(Configuration.prefix + " Hats page 3 menu opened");
			}
			if (event.getSlot() == 49) {
				Hatsfour.openhatfour(player);
				event.setCancelled(true);
				player.sendMessage(Configuration.prefix + " Hats page 4 menu opened");
			}
			if (event.getSlot() == 50) {
				Headinv.openheadinv(player);
				event.setCancelled(true);
				player.sendMessage(Configuration.prefix + " Head menu opened");
			}
		}
	}

}
