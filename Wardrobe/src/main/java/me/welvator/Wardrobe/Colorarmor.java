/*
 * Builds and runs a 54-slot chest menu that dresses the player in dyed leather armor, enchants or
 * strips the pieces they wear, and links to the other wardrobe menus. One static Inventory is
 * shared by every player; openarmor refills its slots through the two item builders and then opens
 * it. The click listener recognises the menu by its title, cancels every click in it so nothing
 * can be taken out, and then acts on the clicked slot or the clicked item's material. A second
 * listener cancels all clicks on armor slots in any inventory, so players cannot move armor in or
 * out of those slots by clicking.
 */
package me.welvator.Wardrobe;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class Colorarmor implements Listener{
	
	/**
	 * A single menu, created when the class loads and shared by all players, so every viewer sees
	 * the same slots. Its title is also what onInventoryClick matches on, so changing it here
	 * changes which inventory that handler treats as the menu.
	 */
	public static Inventory colorarmor = Bukkit.createInventory(null, 54, "Colored Armor Page 1");
	/**
	 * Fills every used slot before opening, reading the current Configuration lore strings each
	 * time. Layout: row 0 holds the full-set buttons and the all-piece actions. Columns 3 to 7
	 * each hold one colour, with the set button on top and the helmet, chestplate, leggings and
	 * boots 9, 18, 27 and 36 slots below it, e.g. red at 3 gives 12, 21, 30 and 39. Column 0
	 * removes armor, column 1 enchants it, and the bottom row navigates.
	 */
	public static void openarmor(Player p){
		// Set slot 3 and its pieces at 12, 21, 30 and 39 must stay in step with the slots read by
		// the slot-3 branch of onInventoryClick; moving only one side equips the wrong items.
		colorarmor.setItem(3, setOption(Material.INK_SACK, (short) 1, ChatColor.AQUA + "Red leather armor", Configuration.leathersetlore));
		colorarmor.setItem(12, armorOption(Material.LEATHER_HELMET, (short) 0, ChatColor.AQUA + "Leather helmet", Configuration.leatherhelmlore, Color.RED));
		colorarmor.setItem(21, armorOption(Material.LEATHER_CHESTPLATE, (short) 0, ChatColor.AQUA + "Leather chestplate", Configuration.leatherchestplatelore, Color.RED));
		colorarmor.setItem(30, armorOption(Material.LEATHER_LEGGINGS, (short) 0, ChatColor.AQUA + "Leather leggings", Configuration.leatherleggingslore, Color.RED));
		colorarmor.setItem(39, armorOption(Material.LEATHER_BOOTS, (short) 0, ChatColor.AQUA + "Leather boots", Configuration.leatherbootslore, Color.RED));
		
		colorarmor.setItem(4, setOption(Material.INK_SACK, (short) 2, ChatColor.AQUA + "Green leather armor", Configuration.leathersetlore));
		colorarmor.setItem(13, armorOption(Material.LEATHER_HELMET, (short) 0, ChatColor.AQUA + "Leather helmet", Configuration.leatherhelmlore, Color.GREEN));
		colorarmor.setItem(22, armorOption(Material.LEATHER_CHESTPLATE, (short) 0, ChatColor.AQUA + "Leather chestplate", Configuration.leatherchestplatelore, Color.GREEN));
		colorarmor.setItem(31, armorOption(Material.LEATHER_LEGGINGS, (short) 0, ChatColor.AQUA + "Leather leggings", Configuration.leatherleggingslore, Color.GREEN));
		colorarmor.setItem(40, armorOption(Material.LEATHER_BOOTS, (short) 0, ChatColor.AQUA + "Leather boots", Configuration.leatherbootslore, Color.GREEN));
		
		colorarmor.setItem(5, setOption(Material.INK_SACK, (short) 3, ChatColor.AQUA + "Maroon leather armor", Configuration.leathersetlore));
		colorarmor.setItem(14, armorOption(Material.LEATHER_HELMET, (short) 0, ChatColor.AQUA + "Leather helmet", Configuration.leatherhelmlore, Color.MAROON));
		colorarmor.setItem(23, armorOption(Material.LEATHER_CHESTPLATE, (short) 0, ChatColor.AQUA + "Leather chestplate", Configuration.leatherchestplatelore, Color.MAROON));
		colorarmor.setItem(32, armorOption(Material.LEATHER_LEGGINGS, (short) 0, ChatColor.AQUA + "Leather leggings", Configuration.leatherleggingslore, Color.MAROON));

		colorarmor.setItem(41, armorOption(Material.LEATHER_BOOTS, (short) 0, ChatColor.AQUA + "Leather boots", Configuration.leatherbootslore, Color.MAROON));
		
		colorarmor.setItem(6, setOption(Material.INK_SACK, (short) 4, ChatColor.AQUA + "Blue leather armor", Configuration.leathersetlore));
		colorarmor.setItem(15, armorOption(Material.LEATHER_HELMET, (short) 0, ChatColor.AQUA + "Leather helmet", Configuration.leatherhelmlore, Color.BLUE));
		colorarmor.setItem(24, armorOption(Material.LEATHER_CHESTPLATE, (short) 0, ChatColor.AQUA + "Leather chestplate", Configuration.leatherchestplatelore, Color.BLUE));
		colorarmor.setItem(33, armorOption(Material.LEATHER_LEGGINGS, (short) 0, ChatColor.AQUA + "Leather leggings", Configuration.leatherleggingslore, Color.BLUE));
		colorarmor.setItem(42, armorOption(Material.LEATHER_BOOTS, (short) 0, ChatColor.AQUA + "Leather boots", Configuration.leatherbootslore, Color.BLUE));
		
		colorarmor.setItem(7, setOption(Material.INK_SACK, (short) 5, ChatColor.AQUA + "Purple leather armor", Configuration.leathersetlore));
		colorarmor.setItem(16, armorOption(Material.LEATHER_HELMET, (short) 0, ChatColor.AQUA + "Leather helmet", Configuration.leatherhelmlore, Color.PURPLE));
		colorarmor.setItem(25, armorOption(Material.LEATHER_CHESTPLATE, (short) 0, ChatColor.AQUA + "Leather chestplate", Configuration.leatherchestplatelore, Color.PURPLE));
		colorarmor.setItem(34, armorOption(Material.LEATHER_LEGGINGS, (short) 0, ChatColor.AQUA + "Leather leggings", Configuration.leatherleggingslore, Color.PURPLE));
		colorarmor.setItem(43, armorOption(Material.LEATHER_BOOTS, (short) 0, ChatColor.AQUA + "Leather boots", Configuration.leatherbootslore, Color.PURPLE));
		

		// The clear-all branch matches on this item's material, not its slot, so any flint and
		// steel in the menu clears all four armor slots.
		colorarmor.setItem(0, setOption(Material.FLINT_AND_STEEL, (short) 0, ChatColor.GREEN + "Remove armor", ChatColor.RED + "Removes all armor"));
		
		// Each lava bucket sits one column left of the enchant book for the same piece; the
		// handler checks both the slot and the material for these.
		colorarmor.setItem(9, setOption(Material.LAVA_BUCKET, (short) 0, ChatColor.GREEN + "Remove helmet", ChatColor.RED + "Removes helmet"));
		colorarmor.setItem(18, setOption(Material.LAVA_BUCKET, (short) 0, ChatColor.GREEN + "Remove chestplate", ChatColor.RED + "Removes chestplate"));
		colorarmor.setItem(27, setOption(Material.LAVA_BUCKET, (short) 0, ChatColor.GREEN + "Remove leggings", ChatColor.RED + "Removes leggings"));
		colorarmor.setItem(36, setOption(Material.LAVA_BUCKET, (short) 0, ChatColor.GREEN + "Remove boots", ChatColor.RED + "Removes boots"));
		
		// Slots 35 and 44 both hold arrows, so the handler tells them apart only by slot number.
		colorarmor.setItem(35, setOption(Material.ARROW, (short) 0, ChatColor.GOLD + "Back to wardrobe <-", ChatColor.AQUA + "Back to wardrobe"));
		colorarmor.setItem(44, setOption(Material.ARROW, (short) 0, ChatColor.GOLD + "Colored armor page 2 ->", ChatColor.AQUA +"Go to page 2"));

		// Slot 45 has no click branch, so clicking it only cancels the click and, if enabled,
		// plays the sound.
		colorarmor.setItem(45, setOption(Material.STAINED_GLASS_PANE, (short) 5, ChatColor.GOLD + "Wardrobe", ChatColor.AQUA + "Current menu"));
		colorarmor.setItem(46, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Hats", ChatColor.AQUA + "Hats page 1"));
		colorarmor.setItem(47, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Hats 2", ChatColor.AQUA + "Hats page 2"));
		colorarmor.setItem(48, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Hats 3", ChatColor.AQUA + "Hats page 3"));
		colorarmor.setItem(49, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Hats 4", ChatColor.AQUA + "Hats page 4 | (Misc)"));
		colorarmor.setItem(50, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Heads", ChatColor.AQUA + "Heads"));
		// ChatColor.AQUA + "" is not equal to "", so this filler pane still gets a one-line lore,
		// while slot 51 passes a truly empty lore and gets none.
		colorarmor.setItem(52, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "", ChatColor.AQUA + ""));
		colorarmor.setItem(53, setOption(Material.STAINED_GLASS_PANE, (short) 14, ChatColor.DARK_RED + "Close Menu", ChatColor.AQUA + "Close the menu"));
		colorarmor.setItem(51, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.DARK_RED + "", ""));
		
		// The enchant buttons act on the armor the player currently wears, not on the menu items.
		colorarmor.setItem(1, setOption(Material.ENCHANTMENT_TABLE, (short) 0, ChatColor.GREEN + "Enchant all", ChatColor.GREEN + "Enchant your armor set"));
		colorarmor.setItem(10, setOption(Material.ENCHANTED_BOOK, (short) 0, ChatColor.GREEN + "Enchant helmet", ChatColor.GREEN + "Enchant your helmet"));
		colorarmor.setItem(19, setOption(Material.ENCHANTED_BOOK, (short) 0, ChatColor.GREEN + "Enchant chestplate", ChatColor.GREEN + "Enchant your chestplate"));
		colorarmor.setItem(28, setOption(Material.ENCHANTED_BOOK, (short) 0, ChatColor.GREEN + "Enchant leggings", ChatColor.GREEN + "Enchant your leggings"));
		colorarmor.setItem(37, setOption(Material.ENCHANTED_BOOK, (short) 0, ChatColor.GREEN + "Enchant boots", ChatColor.GREEN + "Enchant your iron boots"));
		// Because the inventory is shared, refilling it here also changes what any other current
		// viewer sees.
		p.openInventory(colorarmor);
	}
	/**
	 * Sends the configured no-permission message after the prefix; the single-piece branches use
	 * it, while the other branches build the same message inline.
	 */
	public void perms(Player p) {
		p.sendMessage(Configuration.prefix + " " + Configuration.perms);
}
	/**
	 * The colour word is inserted as given, e.g. "red" yields " Equipping the red leather armor
	 * set" in gold after the prefix.
	 */
	public void colorset(Player p, String color) {
		p.sendMessage(Configuration.prefix + ChatColor.GOLD + " Equipping the " + color + " leather armor set");
}
	/**
	 * Builds one leather armor menu item with a display name, a dye colour and optional lore. mat
	 * must be a leather armor material, because the item meta is cast to LeatherArmorMeta. Lore is
	 * handled exactly as in setOption.
	 */
	public static ItemStack armorOption(Material mat, short damage, String name, String lore, Color color) {
		ItemStack setOption = new ItemStack(mat, 1, damage);
		LeatherArmorMeta meta = (LeatherArmorMeta) setOption.getItemMeta();
		meta.setDisplayName(name);
		meta.setColor(color);
		// An empty lore string leaves the item without lore; lore must not be null, since equals
		// is called on it.
		if (!lore.equals("")) {
			ArrayList<String> Lore = new ArrayList<String>();
			// Each '|' starts a new lore line and the pieces keep their spaces, e.g. "Hats page 4
			// | (Misc)" gives "Hats page 4 " and " (Misc)". The backslashes are needed because
			// split takes a regex, in which a bare | matches the empty string and would split
			// between every character. Trailing empty pieces are dropped, so "a|" gives one line.
			if (lore.contains("|")) {
				for (String alore: lore.split("\\|")) {
					Lore.add(alore);
				}
			}
			else {
				Lore.add(lore);
			}

			meta.setLore(Lore);
		}
		// Writes the name, colour and lore edits back onto the stack that is returned.
		setOption.setItemMeta(meta);
		return setOption;
	}
	/**
	 * Same builder as armorOption for any material, without a dye colour; damage is passed through
	 * as the item's data value.
	 */
	public static ItemStack setOption(Material mat, short damage, String name, String lore) {
		ItemStack setOption = new ItemStack(mat, 1, damage);
		ItemMeta meta = setOption.getItemMeta();
		meta.setDisplayName(name);
		if (!lore.equals("")) {
			ArrayList<String> Lore = new ArrayList<String>();
			if (lore.contains("|")) {
				for (String alore: lore.split("\\|")) {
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
	public void onArmorRemove(InventoryClickEvent e) {
	    // Applies to any open inventory, not only this menu, so players cannot put armor on or
	    // take it off by clicking; the menu branches below set armor slots directly instead.
	    if (e.getSlotType() == InventoryType.SlotType.ARMOR) {
	      //ARMOR Slot
	      e.setCancelled(true);
	    }
	}
	/**
	 * Blocks below are separate ifs rather than an else chain, so each click is tested against
	 * every later block unless a return ends the handler first.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		// getWhoClicked returns a HumanEntity; the cast requires the clicker to be a Player.
		Player p =(Player) event.getWhoClicked();
		PlayerInventory pinv = p.getInventory();
		ItemStack clicked = event.getCurrentItem();
		Inventory inventory = event.getInventory();
		// Only the title is compared, so any inventory with the title "Colored Armor Page 1" gets
		// this handling.
		if(inventory.getName().equals(colorarmor.getName())){
			// Cancelling first keeps every menu item in place whichever branch runs, including
			// clicks that match no branch.
			event.setCancelled(true);
			// The sound plays before the empty-slot check, so clicks on empty menu slots or in the
			// player's own inventory play it too.
			if(Configuration.soundclick==true){
			p.playSound(p.getLocation(), Sound.ORB_PICKUP, 7, 1);
			}
			// Clicks on empty slots stop here, because every branch below reads the clicked item's
			// type. So do clicks in the player's own inventory below the menu.
			if(event.getCurrentItem() == null || event.getRawSlot() >= inventory.getSize()) {
				return;
			}
			// Full-set buttons read the four pieces from the column for that colour, 9 slots
			// apart. getSlot equals the menu slot here because clicks past the menu's size were
			// already returned above.
			if(event.getSlot() == 3) {
				// Without wardrobe.colorarmor nothing is equipped and only the no-permission
				// message is sent.
				if(p.hasPermission("wardrobe.colorarmor")){
					p.getInventory().setHelmet(event.getInventory().getItem(12));
					p.getInventory().setChestplate(event.getInventory().getItem(21));
					p.getInventory().setLeggings(event.getInventory().getItem(30));
					p.getInventory().setBoots(event.getInventory().getItem(39));
					colorset(p, "red");
				}
				else{
					p.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			if(event.getSlot() == 4) {
				if(p.hasPermission("wardrobe.colorarmor")){
					p.getInventory().setHelmet(event.getInventory().getItem(13));
					p.getInventory().setChestplate(event.getInventory().getItem(22));
					p.getInventory().setLeggings(event.getInventory().getItem(31));
					p.getInventory().setBoots(event.getInventory().getItem(40));
					colorset(p, "green");
				}
				else{ 
				p.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			if(event.getSlot() == 5) {
				if(p.hasPermission("wardrobe.colorarmor")){
					p.getInventory().setHelmet(event.getInventory().getItem(14));
					p.getInventory().setChestplate(event.getInventory().getItem(23));
					p.getInventory().setLeggings(event.getInventory().getItem(32));
					p.getInventory().setBoots(event.getInventory().getItem(41));
					colorset(p, "maroon");
				}
				else{p.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			if(event.getSlot() == 6) {
				if(p.hasPermission("wardrobe.colorarmor")){
					p.getInventory().setHelmet(event.getInventory().getItem(15));
					p.getInventory().setChestplate(event.getInventory().getItem(24));
					p.getInventory().setLeggings(event.getInventory().getItem(33));
					p.getInventory().setBoots(event.getInventory().getItem(42));
					colorset(p, "blue");
				}
		else{p.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			if(event.getSlot() == 7) {
				if(p.hasPermission("wardrobe.colorarmor")){
					p.getInventory().setHelmet(event.getInventory().getItem(16));
					p.getInventory().setChestplate(event.getInventory().getItem(25));
					p.getInventory().setLeggings(event.getInventory().getItem(34));
					p.getInventory().setBoots(event.getInventory().getItem(43));
					colorset(p, "purple");
				}
		else{p.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			/**
			 * COLORED ARMOR
			 */
			if(clicked.getType() == Material.LEATHER_HELMET) {
				// Single pieces match on material wherever they sit in the menu, so these blocks
				// serve every colour column. A denied permission returns at once, which also skips
				// the final updateInventory.
				if (!p.hasPermission("wardrobe.colorarmor")) {
					perms(p);
					return;
				}
				// The clicked menu item is passed as the new helmet, so it keeps its dye and name.
				p.getInventory().setHelmet(event.getCurrentItem());
				p.sendMessage(Configuration.prefix + " " + "Equipping colored helmet");
			}
			if(clicked.getType() == Material.LEATHER_CHESTPLATE) {
				if (!p.hasPermission("wardrobe.colorarmor")) {
					perms(p);
					return;
				}
				p.getInventory().setChestplate(event.getCurrentItem());
				p.sendMessage(Configuration.prefix + " " + "Equipping colored chestplate");
			}
			if(clicked.getType() == Material.LEATHER_LEGGINGS) {
				if (!p.hasPermission("wardrobe.colorarmor")) {
					perms(p);
					return;
				}
				p.getInventory().setLeggings(event.getCurrentItem());
				p.sendMessage(Configuration.prefix + " " + "Equipping colored leggings");
			}
			if(clicked.getType() == Material.LEATHER_BOOTS) {
				if (!p.hasPermission("wardrobe.colorarmor")) {
					perms(p);
					return;
				}
				p.getInventory().setBoots(event.getCurrentItem());
				p.sendMessage(Configuration.prefix + " " + "Equipping colored boots");
			}
			/**
			 * ENCHANTING ALL
			 */
			if (event.getSlot() == 1) {
			// Enchant-all needs all four armor slots filled; if any is empty the handler returns
			// with no message and without reaching updateInventory.
			if(clicked.getType() == Material.ENCHANTMENT_TABLE) {
				event.setCancelled(true);
				if (pinv.getHelmet() == null) {
					return;
				}
				if (pinv.getChestplate() == null) {
					return;
				}
				if (pinv.getLeggings() == null) {
					return;
				}
				if (pinv.getBoots() == null) {
					return;
				}
				if (p.hasPermission("wardrobe.enchant")) {
					event.setCancelled(true);
					// Each worn piece gets DURABILITY at level 1; the helmet uses
					// addUnsafeEnchantment, which skips Bukkit's applicability checks, while the
					// other three use addEnchantment, which runs them.
					p.getInventory().getHelmet().addUnsafeEnchantment(Enchantment.DURABILITY, 1);
					p.getInventory().getChestplate().addEnchantment(Enchantment.DURABILITY, 1);
					p.getInventory().getLeggings().addEnchantment(Enchantment.DURABILITY, 1);
					p.getInventory().getBoots().addEnchantment(Enchantment.DURABILITY, 1);
					p.sendMessage(Configuration.prefix + ChatColor.AQUA + " " + "Enchanting current armor set");
	}
				// This check is the inverse of the one above, so exactly one of the two blocks
				// runs.
				if (!p.hasPermission("wardrobe.enchant")) {
					event.setCancelled(true);
					p.sendMessage(Configuration.prefix + " " + Configuration.perms);
	}
			}
		}
			if (event.getSlot() == 10) {
			// Per-piece enchanting uses the same pattern: the book's slot picks the worn piece, an
			// empty armor slot ends the handler silently, and the permission decides between
			// enchanting and the denial message.
			if(clicked.getType() == Material.ENCHANTED_BOOK) {
				event.setCancelled(true);
				if (pinv.getHelmet() == null) {
					return;
				}
				if (p.hasPermission("wardrobe.enchant")) {
					p.getInventory().getHelmet().addUnsafeEnchantment(Enchantment.DURABILITY, 1);
					p.sendMessage(Configuration.prefix + ChatColor.AQUA + " " + "Enchanting current helmet");
	}
				if (!p.hasPermission("wardrobe.enchant")) {
					event.setCancelled(true);
					p.sendMessage(Configuration.prefix + " " + Configuration.perms);
	}
			}
		}
			if (event.getSlot() == 19) {
			if(clicked.getType() == Material.ENCHANTED_BOOK) {
				event.setCancelled(true);
				if (pinv.getChestplate() == null) {
					return;
				}
				if (p.hasPermission("wardrobe.enchant")) {
					p.getInventory().getChestplate().addUnsafeEnchantment(Enchantment.DURABILITY, 1);
					p.sendMessage(Configuration.prefix + ChatColor.AQUA + " " + "Enchanting current chestplate");
	}
				if (!p.hasPermission("wardrobe.enchant")) {
					event.setCancelled(true);
					p.sendMessage(Configuration.prefix + " " + Configuration.perms);
	}
			}
		}
			if (event.getSlot() == 28) {
			if(clicked.getType() == Material.ENCHANTED_BOOK) {
				event.setCancelled(true);
				if (pinv.getLeggings() == null) {
					return;
				}
				if (p.hasPermission("wardrobe.enchant")) {
					p.getInventory().getLeggings().addEnchantment(Enchantment.DURABILITY, 1);
					p.sendMessage(Configuration.prefix + ChatColor.AQUA + " " + "Enchanting current leggings");
	}
				if (!p.hasPermission("wardrobe.enchant")) {
					event.setCancelled(true);
					p.sendMessage(Configuration.prefix + " " + Configuration.perms);
	}
			}
		}
			if (event.getSlot() == 37) {
			if(clicked.getType() == Material.ENCHANTED_BOOK) {
				event.setCancelled(true);
				if (pinv.getBoots() == null) {
					return;
				}
				if (p.hasPermission("wardrobe.enchant")) {
					p.getInventory().getBoots().addEnchantment(Enchantment.DURABILITY, 1);
					p.sendMessage(Configuration.prefix + ChatColor.AQUA + " " + "Enchanting current boots");
	}
				if (!p.hasPermission("wardrobe.enchant")) {
					event.setCancelled(true);
					p.sendMessage(Configuration.prefix + " " + Configuration.perms);
	}
			}
		}
			/**
			 * Close Inventory
			 */
			if (event.getSlot() == 53) {
			// Slot 53 closes the menu only while the pane is still in that slot.
			if(clicked.getType() == Material.STAINED_GLASS_PANE) {
				event.setCancelled(true);
				p.closeInventory();
				p.sendMessage(Configuration.prefix +" Menu closed");
		}
			}
			/**
			 * Back to main menu
			 */
			if (event.getSlot() == 35) {
			// Opening the main wardrobe menu replaces this one in the player's view.
			if(clicked.getType() == Material.ARROW) {
				event.setCancelled(true);
				p.sendMessage(Configuration.prefix +" Wardrobe menu opened");
				Wardrobeinv.open(p);
					}
			}
			/**
			 * Go to colored armor 2
			 */
			if (event.getSlot() == 44) {
			// Page 2 opens through its own static opener.
			if(clicked.getType() == Material.ARROW) {
				event.setCancelled(true);
				p.sendMessage(Configuration.prefix +" Colored armor page 2 opened");
				Colorarmor2.openarmor2(p);
					}
			}
			/**
			 * TO HATS
			 */
			if(event.getSlot() == 46) {
				// Hat pages 1 and 2 also require the pane material; slots 48 to 50 below open
				// their menus for any item in the slot.
				if(clicked.getType() == Material.STAINED_GLASS_PANE) {
					event.setCancelled(true);
					p.sendMessage(Configuration.prefix +" Hat menu opened");
					Hatinv.openhat(p);
						}
					}
			if(event.getSlot() == 47) {
				if(clicked.getType() == Material.STAINED_GLASS_PANE) {
					event.setCancelled(true);
					p.sendMessage(Configuration.prefix +" Hats page 2 opened");
					Hatstwo.openhattwo(p);
						}
					}
			// Here the next menu opens before the event is cancelled and the message sent, the
			// reverse of the blocks above.
			if(event.getSlot() == 48) {
				
				Hatsthree.openhatthree(p);
				event.setCancelled(true);
				p.sendMessage(Configuration.prefix +" Hats page 3 menu opened");
					}
			if(event.getSlot() == 49) {
				
				Hatsfour.openhatfour(p);
				event.setCancelled(true);
				p.sendMessage(Configuration.prefix +" Hats page 4 menu opened");
					}
			if(event.getSlot() == 50) {
				Headinv.openheadinv(p);
				event.setCancelled(true);
				p.sendMessage(Configuration.prefix +" Head menu opened");
					}
			// Setting each armor slot to an AIR stack empties it.
			if (clicked.getType() == Material.FLINT_AND_STEEL) {
				event.setCancelled(true);
				p.getInventory().setHelmet(new ItemStack(Material.AIR));
				p.getInventory().setChestplate(new ItemStack(Material.AIR));
				p.getInventory().setLeggings(new ItemStack(Material.AIR));
				p.getInventory().setBoots(new ItemStack(Material.AIR));
				p.sendMessage(Configuration.prefix + " " + "Cleared armor");
			}
			// Removal needs both the bucket's slot and its material; slots 9, 18, 27 and 36 map to
			// helmet, chestplate, leggings and boots.
			if (event.getSlot() == 9) {
			if (clicked.getType() == Material.LAVA_BUCKET) {
				event.setCancelled(true);
				p.getInventory().setHelmet(new ItemStack(Material.AIR));
				p.sendMessage(Configuration.prefix + " " + "Cleared helmet");
			}
			}
			if (event.getSlot() == 18) {
			if (clicked.getType() == Material.LAVA_BUCKET) {
				event.setCancelled(true);
				p.getInventory().setChestplate(new ItemStack(Material.AIR));
				p.sendMessage(Configuration.prefix + " " + "Cleared chestplate");
			}
			}
			if (event.getSlot() == 27) {
			if (clicked.getType() == Material.LAVA_BUCKET) {
				event.setCancelled(true);
				p.getInventory().setLeggings(new ItemStack(Material.AIR));
				p.sendMessage(Configuration.prefix + " " + "Cleared leggings");
			}
			}
			if (event.getSlot() == 36) {
				if (clicked.getType() == Material.LAVA_BUCKET) {
					event.setCancelled(true);
					p.getInventory().setBoots(new ItemStack(Material.AIR));
					p.sendMessage(Configuration.prefix + " " + "Cleared boots");
				}
					if (clicked.getType() == null) {
						event.setCancelled(true);
					}
				if (event.getSlot() == 8)
					event.setCancelled(true);
			}
			// Resends the player's inventory so the client view matches the armor just equipped,
			// enchanted or cleared; handlers that returned early never reach this.
			p.updateInventory();
		}
}
}
