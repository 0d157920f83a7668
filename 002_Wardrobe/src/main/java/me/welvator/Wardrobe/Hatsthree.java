/*
 * Builds a shared 54-slot chest menu of block hats and handles clicks in it. openhatthree fills
 * the one static inventory through setOption and opens it for the player. onInventoryClick finds
 * the menu by its title, cancels the click, and puts an item whose lore holds the hat line on the
 * player's head if they have permission. Bottom-row slots close the menu or open the other menus.
 * Every player gets the same Inventory object, so changes to it are seen by all viewers.
 */
package me.welvator.Wardrobe;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Hatsthree implements Listener {

	/**
	 * 6 * 9 gives 54 slots, indexed 0 to 53, and all players share this one instance. Its title is
	 * how onInventoryClick tells this menu apart from other inventories, so it must differ from
	 * every other menu's title.
	 */
	public static Inventory hatsthree = Bukkit.createInventory(null, 6 * 9, "Hats page 3");

	/**
	 * Fills the same slots every call, so running it again leaves the contents unchanged. Slots 0
	 * to 44 hold hats, and slots 45 to 53 are the button row.
	 */
	public static void openhatthree(Player player) {
		
		// Each hat gets the single lore line ChatColor.AQUA + "Hat", which is the exact string the
		// click handler looks for before equipping. The short is the item data value, which picks
		// the block variant.
		hatsthree.setItem(0, setOption(Material.REDSTONE_LAMP_OFF, (short) 0, ChatColor.GOLD + "Redstone lamp hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(1, setOption(Material.EMERALD_ORE, (short) 0, ChatColor.GOLD + "Emerald ore hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(2, setOption(Material.ENDER_CHEST, (short) 0, ChatColor.GOLD + "Enderchest hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(3, setOption(Material.EMERALD_BLOCK, (short) 0, ChatColor.GOLD + "Emerald block hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(4, setOption(Material.BEACON, (short) 0, ChatColor.GOLD + "Beacon hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(5, setOption(Material.CHEST, (short) 0, ChatColor.GOLD + "Chest hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(6, setOption(Material.REDSTONE_BLOCK, (short) 0, ChatColor.GOLD + "Redstone block hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(7, setOption(Material.QUARTZ_ORE, (short) 0, ChatColor.GOLD + "Nether quartz hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(8, setOption(Material.QUARTZ_BLOCK, (short) 0, ChatColor.GOLD + "Quartz block hat", ChatColor.AQUA + "Hat"));
		// These quartz entries share one material and display name and differ only in data value
		// (0, 1, 2), so the icons may look different even though their names match.
		hatsthree.setItem(9, setOption(Material.QUARTZ_BLOCK, (short) 1, ChatColor.GOLD + "Quartz block hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(10, setOption(Material.QUARTZ_BLOCK, (short) 2, ChatColor.GOLD + "Quartz block hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(11, setOption(Material.DROPPER, (short) 0, ChatColor.GOLD + "Dropper hat", ChatColor.AQUA + "Hat"));
		// Data values 1 to 15 go in slots 12 to 26 (slot = value + 11, so value 15 goes in slot
		// 26), and value 0 goes after them in slot 27.
		hatsthree.setItem(12, setOption(Material.STAINED_CLAY, (short) 1, ChatColor.GOLD + "Stained clay hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(13, setOption(Material.STAINED_CLAY, (short) 2, ChatColor.GOLD + "Stained clay hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(14, setOption(Material.STAINED_CLAY, (short) 3, ChatColor.GOLD + "Stained clay hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(15, setOption(Material.STAINED_CLAY, (short) 4, ChatColor.GOLD + "Stained clay hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(16, setOption(Material.STAINED_CLAY, (short) 5, ChatColor.GOLD + "Stained clay hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(17, setOption(Material.STAINED_CLAY, (short) 6, ChatColor.GOLD + "Stained clay hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(18, setOption(Material.STAINED_CLAY, (short) 7, ChatColor.GOLD + "Stained clay hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(19, setOption(Material.STAINED_CLAY, (short) 8, ChatColor.GOLD + "Stained clay hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(20, setOption(Material.STAINED_CLAY, (short) 9, ChatColor.GOLD + "Stained clay hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(21, setOption(Material.STAINED_CLAY, (short) 10, ChatColor.GOLD + "Stained clay hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(22, setOption(Material.STAINED_CLAY, (short) 11, ChatColor.GOLD + "Stained clay hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(23, setOption(Material.STAINED_CLAY, (short) 12, ChatColor.GOLD + "Stained clay hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(24, setOption(Material.STAINED_CLAY, (short) 13, ChatColor.GOLD + "Stained clay hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(25, setOption(Material.STAINED_CLAY, (short) 14, ChatColor.GOLD + "Stained clay hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(26, setOption(Material.STAINED_CLAY, (short) 15, ChatColor.GOLD + "Stained clay hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(27, setOption(Material.STAINED_CLAY, (short) 0, ChatColor.GOLD + "Stained clay hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(28, setOption(Material.SLIME_BLOCK, (short) 0, ChatColor.GOLD + "Slime block hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(29, setOption(Material.PRISMARINE, (short) 0, ChatColor.GOLD + "Prismarine hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(30, setOption(Material.PRISMARINE, (short) 1, ChatColor.GOLD + "Prismarine hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(31, setOption(Material.PRISMARINE, (short) 2, ChatColor.GOLD + "Prismarine hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(32, setOption(Material.SEA_LANTERN, (short) 0, ChatColor.GOLD + "Sealantern hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(33, setOption(Material.HAY_BLOCK, (short) 0, ChatColor.GOLD + "Hay bale hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(34, setOption(Material.HARD_CLAY, (short) 0, ChatColor.GOLD + "Hardened clay hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(35, setOption(Material.COAL_BLOCK, (short) 0, ChatColor.GOLD + "Coal block hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(36, setOption(Material.PACKED_ICE, (short) 0, ChatColor.GOLD + "Packed ice hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(37, setOption(Material.RED_SANDSTONE, (short) 0, ChatColor.GOLD + "Red sandstone hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(38, setOption(Material.RED_SANDSTONE, (short) 1, ChatColor.GOLD + "Red sandstone hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(39, setOption(Material.RED_SANDSTONE, (short) 2, ChatColor.GOLD + "Red sandstone hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(40, setOption(Material.LOG_2, (short) 0, ChatColor.GOLD + "Acacia hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(41, setOption(Material.LOG_2, (short) 1, ChatColor.GOLD + "Dark oak hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(42, setOption(Material.STONE, (short) 2, ChatColor.GOLD + "Polished granite hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(43, setOption(Material.STONE, (short) 4, ChatColor.GOLD + "Polish diorite hat", ChatColor.AQUA + "Hat"));
		hatsthree.setItem(44, setOption(Material.STONE, (short) 6, ChatColor.GOLD + "Polished andesite hat", ChatColor.AQUA + "Hat"));
		
		/*
		 * Page buttons
		 */

		/* CLOSE MENU */
		hatsthree.setItem(53, setOption(Material.STAINED_GLASS_PANE, (short) 14, ChatColor.DARK_RED +"Close menu", ChatColor.AQUA + "Close the menu"));

		/*
		 * Hat menu buttons
		 */
		hatsthree.setItem(45, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Wardrobe", ChatColor.GREEN + "To wardrobe"));
		// The button panes use data value 7 except the current-page button in slot 48, which uses
		// 5 so it looks different.
		hatsthree.setItem(46, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Hats", ChatColor.GREEN + "Hats page 1"));
		hatsthree.setItem(47, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Hats 2", ChatColor.GREEN + "Hats page 2"));
		hatsthree.setItem(48, setOption(Material.STAINED_GLASS_PANE, (short) 5, ChatColor.GOLD + "Hats 3", ChatColor.GREEN + "Current page"));
		// The filler panes use only a colour code as name and lore. Because "" + ChatColor.GREEN
		// is not empty, setOption still gives them a one-line lore, but it is not the hat line, so
		// clicking them equips nothing.
		hatsthree.setItem(50, setOption(Material.STAINED_GLASS_PANE, (short) 7, "" + ChatColor.GOLD, "" +ChatColor.GREEN));
		hatsthree.setItem(51, setOption(Material.STAINED_GLASS_PANE, (short) 7, "" + ChatColor.GOLD, "" +ChatColor.GREEN));
		hatsthree.setItem(52, setOption(Material.STAINED_GLASS_PANE, (short) 7, "" + ChatColor.GOLD, "" +ChatColor.GREEN));
		// Its lore is the empty string, so setOption gives this pane no lore, and the click
		// handler's lore block skips it.
		hatsthree.setItem(49, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.DARK_RED + "", ""));

		
		/*
		 * Opening the menu
		 */
		player.openInventory(hatsthree);

	}

	/**
	 * Makes a stack of one with the given data value and display name. The lore string is split on
	 * "|" into separate lines, so "A|B" becomes ["A", "B"]. By String.split rules, trailing empty
	 * pieces are dropped, so "A|" gives ["A"]. An empty lore string leaves the item's lore unset.
	 */
	public static ItemStack setOption(Material material, short damage, String name, String lore) {
		
		// The three-argument constructor with a data value is deprecated in this API, so the
		// warning is suppressed on this declaration only.
		@SuppressWarnings("deprecation")
		ItemStack setOption = new ItemStack(material, 1, damage);
		ItemMeta meta = setOption.getItemMeta();

		meta.setDisplayName(name);
		// Only the empty string skips the lore, so a string that holds just a colour code still
		// becomes a lore line.
		if (!lore.equals("")) {
			ArrayList<String> Lore = new ArrayList<String>();
			if (lore.contains("|")) {
				// The pipe is escaped because split takes a regular expression, and a bare "|"
				// there means alternation.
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

	/**
	 * Bukkit calls this for every inventory click on the server once the listener is registered,
	 * so the title check below keeps it to this menu.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {

		// The clicker is cast to Player so the code can check permissions, send messages and set
		// the helmet.
		Player player = (Player) event.getWhoClicked();
		ItemStack clicked = event.getCurrentItem();
		Inventory inventory = event.getInventory();

		/*
		 * Only handle clicks inside this menu, matched by its title
		 */
		if (inventory.getName().equals(hatsthree.getName())) {
			// Cancelling stops items from being taken or moved while this menu is the open view.
			// The later setCancelled calls repeat this and change nothing.
			event.setCancelled(true);

			/*
			 * Hat menu events
			 */
			if (event.getCurrentItem() == null) {
				// Clicking an empty slot or outside the window gives no current item, and the
				// checks below dereference clicked.
				return;
			}
			
			// Items with no meta or no lore, such as the slot 49 pane, skip both the equip path
			// and the permission message.
			if(clicked.getItemMeta() != null && clicked.getItemMeta().getLore() != null){
			// The match is on the whole lore line, so any lored item with that exact line can be
			// equipped, including one clicked in the player's own inventory area.
			if (clicked.getItemMeta().getLore().contains(ChatColor.AQUA + "Hat") && player.hasPermission("wardrobe.hats")){
				event.setCancelled(true);
				
				// The clicked stack itself becomes the helmet. Because the click was cancelled,
				// the menu still keeps its own item.
				player.getInventory().setHelmet(clicked);

				player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Equipping " + clicked.getItemMeta().getDisplayName());
				// Sends the inventory to the client again so it shows the new helmet and not the
				// cancelled move.
				player.updateInventory();
				}
			// This runs for any clicked item that has lore, not only hats, whenever the player
			// lacks the permission.
			if (!player.hasPermission("wardrobe.hats")) {
				player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}

			/*
			 * Closing the hat menu
			 */
			if (event.getSlot() == 53 && clicked.getType() == Material.STAINED_GLASS_PANE) {
				// The slot check and the type check must both pass, so slot 53 only acts while it
				// holds the close pane.
				event.setCancelled(true);
				player.closeInventory();
				player.sendMessage(Configuration.prefix + " Menu closed");
			}

			/*
			 * Back to wardrobe menu
			 */

			if (event.getSlot() == 45) {
				event.setCancelled(true);
				player.sendMessage(Configuration.prefix + " Wardrobe menu opened");
				// Opening another inventory replaces this view, so the handler stops acting on
				// this menu after the switch.
				Wardrobeinv.open(player);
			}
			
			if (event.getSlot() == 46) {
				// Slot 46 opens Hatinv, and the message after it is sent once that menu is open.
				Hatinv.openhat(player);
				event.setCancelled(true);
				player.sendMessage(Configuration.prefix + " Hats page 2 menu opened");
			}
			
			if (event.getSlot() == 47) {
				// Slot 47 opens the Hatstwo menu. Slot 48, the current-page button, has no branch
				// here, so clicking it only cancels the click.
				Hatstwo.openhattwo(player);
				event.setCancelled(true);
				player.sendMessage(Configuration.prefix + " Hat menu opened");

			}
			}
	}
	}
