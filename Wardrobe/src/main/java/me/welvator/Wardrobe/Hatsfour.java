/*
 * Builds the fourth page of a hat-picking chest menu and handles clicks in it. openhatfour fills
 * one shared 54-slot inventory with hat items made by setOption. When Configuration.protocolhack
 * is set, slots 0 and 3–9 get red placeholder panes instead; the method then lays out a navigation
 * row in slots 45–53 and opens the inventory. onInventoryClick recognises the menu by its title,
 * cancels the click, puts a clicked hat on the player's head if permitted, and sends navigation
 * slots to the other menu classes. onArmorRemove cancels armor-slot clicks in every inventory.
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
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Hatsfour implements Listener {

	/**
	 * Static and shared by all players: each openhatfour call rewrites the slots of this one
	 * object and opens it, and onInventoryClick matches clicks against its title.
	 */
	public static Inventory hatsfour = Bukkit.createInventory(null, 54, "Hats page 4");

	public static void openhatfour(Player player) {
		// The placeholder pane uses durability 14 (red) and a yellow lore line, so its lore never
		// holds the aqua "Hat" line and clicking it equips nothing.
		if (Configuration.protocolhack) {
			hatsfour.setItem(
					0,
					setOption(
							Material.STAINED_GLASS_PANE,
							(short) 14,
							ChatColor.RED + "Sorry this block is 1.8",
							ChatColor.YELLOW
							+ "This server runs a version that allows 1.8 and 1.7"));
		} else {
			hatsfour.setItem(0, setOption(Material.BANNER, (short) 0, ChatColor.GOLD + "Banner hat", ChatColor.AQUA + "Hat"));
		}
		hatsfour.setItem(1, setOption(Material.ANVIL, (short) 0, ChatColor.GOLD + "Anvil hat", ChatColor.AQUA + "Hat"));
		hatsfour.setItem(2, setOption(Material.COMMAND, (short) 0, ChatColor.GOLD + "Command block hat", ChatColor.AQUA + "Hat"));
		// The same swap covers the seven fence slots, 3 through 9, so the grid layout is the same
		// in both modes.
		if (Configuration.protocolhack) {
			hatsfour.setItem(
					3,
					setOption(
							Material.STAINED_GLASS_PANE,
							(short) 14,
							ChatColor.RED + "Sorry this block is 1.8",
							ChatColor.YELLOW
							+ "This server runs a version that allows 1.8 and 1.7"));
			hatsfour.setItem(
					4,
					setOption(
							Material.STAINED_GLASS_PANE,
							(short) 14,
							ChatColor.RED + "Sorry this block is 1.8",
							ChatColor.YELLOW
							+ "This server runs a version that allows 1.8 and 1.7"));
			hatsfour.setItem(
					5,
					setOption(
							Material.STAINED_GLASS_PANE,
							(short) 14,
							ChatColor.RED + "Sorry this block is 1.8",
							ChatColor.YELLOW
							+ "This server runs a version that allows 1.8 and 1.7"));
			hatsfour.setItem(
					6,
					setOption(
							Material.STAINED_GLASS_PANE,
							(short) 14,
							ChatColor.RED + "Sorry this block is 1.8",
							ChatColor.YELLOW
							+ "This server runs a version that allows 1.8 and 1.7"));
			hatsfour.setItem(
					7,
					setOption(
							Material.STAINED_GLASS_PANE,
							(short) 14,
							ChatColor.RED + "Sorry this block is 1.8",
							ChatColor.YELLOW
							+ "This server runs a version that allows 1.8 and 1.7"));
			hatsfour.setItem(
					8,
					setOption(
							Material.STAINED_GLASS_PANE,
							(short) 14,
							ChatColor.RED + "Sorry this block is 1.8",
							ChatColor.YELLOW
							+ "This server runs a version that allows 1.8 and 1.7"));
			hatsfour.setItem(
					9,
					setOption(
							Material.STAINED_GLASS_PANE,
							(short) 14,
							ChatColor.RED+ "Sorry this block is 1.8",
							ChatColor.YELLOW
							+ "This server runs a version that allows 1.8 and 1.7"));
		} else {
	hatsfour.setItem(3, setOption(Material.FENCE, (short) 0, ChatColor.GOLD + "Oak fence hat", ChatColor.AQUA + "Hat"));
	hatsfour.setItem(4, setOption(Material.NETHER_FENCE, (short) 0, ChatColor.GOLD + "Netherbrick fence hat", ChatColor.AQUA + "Hat"));
	hatsfour.setItem(5, setOption(Material.SPRUCE_FENCE, (short) 0, ChatColor.GOLD + "Spruce fence hat", ChatColor.AQUA + "Hat"));
	hatsfour.setItem(6, setOption(Material.BIRCH_FENCE, (short) 0, ChatColor.GOLD + "Birch fence hat", ChatColor.AQUA + "Hat"));
	hatsfour.setItem(7, setOption(Material.JUNGLE_FENCE, (short) 0, ChatColor.GOLD + "Jungle fence hat", ChatColor.AQUA + "Hat"));
	hatsfour.setItem(8, setOption(Material.DARK_OAK_FENCE, (short) 0, ChatColor.GOLD + "Dark oak fence hat", ChatColor.AQUA + "Hat"));
	hatsfour.setItem(9, setOption(Material.ACACIA_FENCE, (short) 0, ChatColor.GOLD + "Acacia fence hat", ChatColor.AQUA + "Hat"));
		}

		// The bottom row is navigation: its lore never equals the aqua "Hat" line, so these panes
		// skip the hat branch. Slots 51 and 52 are blank fillers; their lore is a colour code
		// alone, which is not an empty string, so each still gets one lore line.
		hatsfour.setItem(45, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Wardrobe", ChatColor.AQUA + "To wardrobe"));
		hatsfour.setItem(46, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Hats", ChatColor.AQUA + "Hats page 1"));
		hatsfour.setItem(47, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Hats 2", ChatColor.AQUA + "Hats Page 2"));
		hatsfour.setItem(48, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Hats 3", ChatColor.AQUA + "Hats page 3"));
		hatsfour.setItem(50, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Heads", ChatColor.AQUA + "Heads"));
		hatsfour.setItem(51, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "", ChatColor.AQUA + ""));
		hatsfour.setItem(52, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "", ChatColor.AQUA + ""));
		hatsfour.setItem(53, setOption(Material.STAINED_GLASS_PANE, (short) 14, ChatColor.DARK_RED + "Close menu", ChatColor.AQUA
				+ "Close the menu"));
		// Slot 49 uses durability 5 to mark the current page and has no click branch, so clicking
		// it only plays the sound and cancels.
		hatsfour.setItem(49, setOption(Material.STAINED_GLASS_PANE, (short) 5, ChatColor.GOLD + "Hats 4", ChatColor.AQUA
				+ "Current menu"));
		player.openInventory(hatsfour);
	}

	/**
	 * Makes a one-item stack whose durability serves as its data value, sets the display name, and
	 * turns lore into lines. For example "A|B" becomes the two lines "A" and "B". An exactly empty
	 * lore string leaves the lore unset.
	 */
	public static ItemStack setOption(Material mat, short durability, String name,
			String lore) {
		ItemStack setOption = new ItemStack(mat, 1, durability);
		ItemMeta meta = setOption.getItemMeta();
		meta.setDisplayName(name);
		if (!lore.equals("")) {
			ArrayList<String> Lore = new ArrayList<String>();
			if (lore.contains("|")) {
				// The pipe is escaped because split takes a regular expression, where a bare "|"
				// means alternation.
				for (String alore : lore.split("\\|")) {
					Lore.add(alore);
				}
			}
			else {
				Lore.add(lore);
			}
			meta.setLore(Lore);
		}
		setOption.setItemMeta(meta);
		return setOption;
	}

	@EventHandler
	public void onArmorRemove(InventoryClickEvent event) {
		// No inventory check is made, so this cancels armor-slot clicks everywhere, not only in
		// this menu.
		if (event.getSlotType() == InventoryType.SlotType.ARMOR) {
			event.setCancelled(true);
		}
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		Player player = (Player) event.getWhoClicked();
		ItemStack clicked = event.getCurrentItem();
		Inventory inventory = event.getInventory();

		// Matching is by title only, so any inventory with the title "Hats page 4" is handled as
		// this menu. The sound plays before the null check, so it also plays for clicks that then
		// return early.
		if (inventory.getName().equals(hatsfour.getName())) {
			if (Configuration.soundclick)
				player.playSound(player.getLocation(), Sound.ORB_PICKUP, 7, 1);
			// Cancelling first stops the clicked item from being picked up out of the menu,
			// whichever branch follows.
			event.setCancelled(true);
			if (event.getCurrentItem() == null) {
				return;
			}
			if (clicked.getItemMeta() != null) {
				if (clicked.getItemMeta().getLore() != null) {
					// A hat is recognised only by an exact aqua "Hat" lore line, which setOption
					// adds for hat items. The permission node uses the material name, for example
					// "wardrobe.hats.ANVIL".
					if (clicked.getItemMeta().getLore().contains(ChatColor.AQUA + "Hat")) {
						if (player.hasPermission("wardrobe.hats." + clicked.getType())
								|| player.hasPermission("wardrobe.hats.*")) {
							event.setCancelled(true);
							// The helmet is set from the clicked menu stack, so it carries the
							// menu's display name and lore.
							player.getInventory().setHelmet(clicked);
							player.sendMessage(Configuration.prefix
									+ " " + Configuration.hatmsg.replace("%hat%", clicked.getItemMeta().getDisplayName()));
							player.updateInventory();
						} else if (!player.hasPermission("wardrobe.hats" + clicked.getType())
								|| player.hasPermission("wardrobe.hats.*")){
							player.sendMessage(Configuration.prefix + " "
									+ Configuration.perms);
						}
					}
				}
			}
			if (event.getSlot() == 53) {
				if (clicked.getType() == Material.STAINED_GLASS_PANE) {
					event.setCancelled(true);
					player.closeInventory();
					player.sendMessage(Configuration.prefix
							+ " Menu closed");
				}
			}
			if (event.getSlot() == 47) {
				if (clicked.getType() == Material.STAINED_GLASS_PANE) {
					event.setCancelled(true);
					Hatstwo.openhattwo(player);
					player.sendMessage(Configuration.prefix + " Hats page 2 opened");
				}
			}
			// Unlike slots 53 and 47, this branch does not check the item type before opening the
			// wardrobe.
			if (event.getSlot() == 45) {
				event.setCancelled(true);
				player.sendMessage(Configuration.prefix + " Wardrobe menu opened");
				Wardrobeinv.open(player);
			}
			// The page 3 menu opens before the cancel, but the cancel still applies because this
			// is the same event object.
			if (event.getSlot() == 48) {
				Hatsthree.openhatthree(player);
				event.setCancelled(true);
				player.sendMessage(Configuration.prefix
						+ " Hats page 3 menu opened");
				}
			if(event.getSlot() == 47){
				Hatstwo.openhattwo(player);
				event.setCancelled(true);
				player.sendMessage(Configuration.prefix + " Hat menu opened");	
			}
			if (event.getSlot() == 46) {
				Hatinv.openhat(player);
				event.setCancelled(true);
				player.sendMessage(Configuration.prefix + " Hat menu opened");
			}
			// Slot 50 leads to the heads menu; slots 51 and 52 have no branch and do nothing
			// beyond the sound and the cancel.
			if (event.getSlot() == 50) {
				Headinv.openheadinv(player);
				event.setCancelled(true);
				player.sendMessage(Configuration.prefix + " Head menu opened");
			}
		}
	}
}
