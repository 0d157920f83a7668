/*
 * Builds a shared 54-slot chest menu of armor buttons and reacts to clicks in it by equipping,
 * clearing or enchanting the clicking player's worn armor. open fills every button through
 * setOption and shows the menu. onInventoryClick later recognises the menu by its title and picks
 * an action either by the clicked icon's material (tier and piece buttons, close, next) or by the
 * slot index (remove and enchant columns), so the layout in open and the checks in
 * onInventoryClick must change together. Each armor tier has its own permission node and
 * enchanting has another, and handled clicks are cancelled so icons stay in the menu. A separate
 * handler cancels clicks on armor slots in any inventory view, so worn armor cannot be changed by
 * clicking those slots.
 */
package me.welvator.Wardrobe;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Wardrobeinv implements Listener {
	
	/**
	 * One inventory, created when the class loads, with no holder and the title Wardrobe, shared
	 * by every player who opens it; onInventoryClick identifies the menu by comparing titles with
	 * this one. Its 54 slots form six rows of nine, so slot = row * 9 + column, for example slot
	 * 22 is row 2, column 4.
	 */
	public static Inventory menu = Bukkit.createInventory(null, 54, "Wardrobe");
	
	/**
	 * Rewrites every button and then opens the shared menu for player. Column 0 (slots 0, 9, 18,
	 * 27, 36) removes armor, column 1 (1, 10, 19, 28, 37) enchants it, and columns 3 to 7 hold one
	 * tier each, with the whole-set icon in row 0 and helmet, chestplate, leggings and boots in
	 * rows 1 to 4. Row 5 holds close (49) and next (50); every other slot stays empty.
	 */
	public static void open(Player player) {
		
		//defining slots for armor types
		menu.setItem(3, setOption(Material.LEATHER, (short)0, ChatColor.AQUA + "Leather armor", ChatColor.GREEN + "Equip the leather armor set"));
		// The pieces of a tier sit 9 slots apart, one per row, below the tier's set icon: leather
		// starts at 3, so its pieces land on 12, 21, 30 and 39.
		menu.setItem(12, setOption(Material.LEATHER_HELMET, (short)0, ChatColor.AQUA + "Leather helmet", ChatColor.GREEN + "Equip the leather helmet"));
		menu.setItem(21, setOption(Material.LEATHER_CHESTPLATE, (short)0, ChatColor.AQUA + "Leather chestplate", ChatColor.GREEN + "Equip the leather chestplate"));
		menu.setItem(30, setOption(Material.LEATHER_LEGGINGS, (short)0, ChatColor.AQUA + "Leather leggings", ChatColor.GREEN + "Equip the leather leggings"));
		menu.setItem(39, setOption(Material.LEATHER_BOOTS, (short)0, ChatColor.AQUA + "Leather boots", ChatColor.GREEN + "Equip the leather boots"));
	
		// Gold tier, column 4. The set icon is a gold ingot instead of armor, and onInventoryClick
		// treats any gold ingot clicked in the menu as the gold set button, so no other menu slot
		// may hold one.
		menu.setItem(4, setOption(Material.GOLD_INGOT, (short)0, ChatColor.GOLD + "Gold armor", ChatColor.GREEN + "Equip the gold armor set"));
		menu.setItem(13, setOption(Material.GOLD_HELMET, (short)0, ChatColor.GOLD + "Gold helmet", ChatColor.GREEN + "Equip the gold helmet"));
		menu.setItem(22, setOption(Material.GOLD_CHESTPLATE, (short)0, ChatColor.GOLD + "Gold chestplate", ChatColor.GREEN + "Equip the gold chestplate"));
		menu.setItem(31, setOption(Material.GOLD_LEGGINGS, (short)0, ChatColor.GOLD + "Gold leggings", ChatColor.GREEN + "Equip the gold leggings"));
		menu.setItem(40, setOption(Material.GOLD_BOOTS, (short)0, ChatColor.GOLD + "Gold boots", ChatColor.GREEN + "Equip the gold boots"));
		
		// Diamond tier, column 5; the plain diamond at slot 5 is matched by material as the
		// diamond set button.
		menu.setItem(5, setOption(Material.DIAMOND, (short)0, ChatColor.AQUA + "Diamond armor", ChatColor.GREEN + "Equip the diamond armor set"));
		menu.setItem(14, setOption(Material.DIAMOND_HELMET, (short)0, ChatColor.AQUA + "Diamond helmet", ChatColor.GREEN + "Equip the diamond helmet"));
		menu.setItem(23, setOption(Material.DIAMOND_CHESTPLATE, (short)0, ChatColor.AQUA + "Diamond chestplate", ChatColor.GREEN + "Equip the diamond chestplate"));
		menu.setItem(32, setOption(Material.DIAMOND_LEGGINGS, (short)0, ChatColor.AQUA + "Diamond leggings", ChatColor.GREEN + "Equip the diamond leggings"));
		menu.setItem(41, setOption(Material.DIAMOND_BOOTS, (short)0, ChatColor.AQUA + "Diamond boots", ChatColor.GREEN + "Equip the diamond boots"));
		
		// Iron tier, column 6; the iron ingot at slot 6 is the iron set button.
		menu.setItem(6, setOption(Material.IRON_INGOT, (short)0, ChatColor.GRAY + "Iron armor", ChatColor.GREEN + "Equip the iron armor set"));
		menu.setItem(15, setOption(Material.IRON_HELMET, (short)0, ChatColor.GRAY + "Iron helmet", ChatColor.GREEN + "Equip the iron helmet"));
		menu.setItem(24, setOption(Material.IRON_CHESTPLATE, (short)0, ChatColor.GRAY + "Iron chestplate", ChatColor.GREEN + "Equip the iron chestplate"));
		menu.setItem(33, setOption(Material.IRON_LEGGINGS, (short)0, ChatColor.GRAY + "Iron leggings", ChatColor.GREEN + "Equip the iron leggings"));
		menu.setItem(42, setOption(Material.IRON_BOOTS, (short)0, ChatColor.GRAY + "Iron boots", ChatColor.GREEN + "Equip the iron boots"));
		// Chain tier, column 7. The set icon is an anvil, and onInventoryClick handles any clicked
		// anvil as the chainmail set, equipping chainmail pieces.
		menu.setItem(7, setOption(Material.ANVIL, (short)0, ChatColor.DARK_GRAY + "Chain armor", ChatColor.GREEN + "Equip the chain armor set"));
		menu.setItem(16, setOption(Material.CHAINMAIL_HELMET, (short)0, ChatColor.DARK_GRAY + "Chain helmet", ChatColor.GREEN + "Equip the chain helmet"));
		menu.setItem(25, setOption(Material.CHAINMAIL_CHESTPLATE, (short)0, ChatColor.DARK_GRAY + "Chain chestplate", ChatColor.GREEN + "Equip the chain chestplate"));
		menu.setItem(34, setOption(Material.CHAINMAIL_LEGGINGS, (short)0, ChatColor.DARK_GRAY + "Chain leggings", ChatColor.GREEN + "Equip the chain leggings"));
		menu.setItem(43, setOption(Material.CHAINMAIL_BOOTS, (short)0, ChatColor.DARK_GRAY + "Chain boots", ChatColor.GREEN + "Equip the chain boots"));
		
		// Slot 49 is the middle of the bottom row (5 * 9 + 4). Its action is chosen by the barrier
		// material, not by the slot.
		menu.setItem(49, setOption(Material.BARRIER, (short)0, ChatColor.DARK_RED + "Close menu", "Close the menu"));//close button
		
		//first slot of each row for "remove" buttons
		menu.setItem(0, setOption(Material.LAVA_BUCKET, (short)0, ChatColor.GREEN + "Remove armor", ChatColor.RED + "Removes all armor")); //remove all armor
		// All five remove buttons are identical lava buckets, so onInventoryClick can tell them
		// apart only by slot index; moving one here means changing its getSlot check too.
		menu.setItem(9, setOption(Material.LAVA_BUCKET, (short)0, ChatColor.GREEN + "Remove helmet", ChatColor.RED + "Removes helmet")); //remove helmet
		menu.setItem(18, setOption(Material.LAVA_BUCKET, (short)0, ChatColor.GREEN + "Remove chestplate", ChatColor.RED + "Removes chestplate")); //remove chest
		menu.setItem(27, setOption(Material.LAVA_BUCKET, (short)0, ChatColor.GREEN + "Remove leggings", ChatColor.RED + "Removes leggings")); //remove legs
		menu.setItem(36, setOption(Material.LAVA_BUCKET, (short)0, ChatColor.GREEN + "Remove boots", ChatColor.RED + "Removes boots")); //remove boots
		
		// Next-page button at slot 50; clicking any arrow in the menu only sends a message back.
		menu.setItem(50, setOption(Material.ARROW, (short)0, ChatColor.GREEN + "Next: Leather", "Coming soon!"));
		
		//second slot of each row for "enchant" buttons
		menu.setItem(1, setOption(Material.ENCHANTMENT_TABLE, (short)0, ChatColor.GREEN + "Enchant all", ChatColor.GREEN + "Enchant your armor set")); //enchant all armor
		// Like the remove column, these books share one material and are told apart only by slot
		// (10, 19, 28, 37), while slot 1 holds the enchanting table; no material check matches
		// either icon.
		menu.setItem(10, setOption(Material.ENCHANTED_BOOK, (short)0, ChatColor.GREEN + "Enchant helmet", ChatColor.GREEN + "Enchant your helmet")); //enchant helmet
		menu.setItem(19, setOption(Material.ENCHANTED_BOOK, (short)0, ChatColor.GREEN + "Enchant chestplate", ChatColor.GREEN + "Enchant your chestplate")); //enchant chest
		menu.setItem(28, setOption(Material.ENCHANTED_BOOK, (short)0, ChatColor.GREEN + "Enchant leggings", ChatColor.GREEN + "Enchant your leggings")); //enchant legs
		menu.setItem(37, setOption(Material.ENCHANTED_BOOK, (short)0, ChatColor.GREEN + "Enchant boots", ChatColor.GREEN + "Enchant your boots")); //enchant boots

		// The shared instance itself is opened, so every player viewing the wardrobe is looking at
		// the same item stacks.
		player.openInventory(menu);
	}
	
	/**
	 * Builds one menu icon: a stack of one item of material with the given damage value, the
	 * display name name and lore. A non-empty lore is split at each '|' into separate lines, so
	 * "Line A|Line B" gives two lore lines and "Close the menu" gives one; an empty string leaves
	 * the item without lore. lore must not be null, since equals is called on it directly.
	 */
	public static ItemStack setOption(Material material, short damage, String name, String lore) {
		
		ItemStack setOption = new ItemStack(material, 1, damage);
		// The name and lore edits below reach the stack only through setItemMeta at the end, so
		// that call must stay after every edit.
		ItemMeta meta = setOption.getItemMeta();
	
		meta.setDisplayName(name);
		
		// An empty lore string skips the whole block, so the item's lore is never set.
		if (!lore.equals("")) {
			ArrayList<String> Lore = new ArrayList<String>();
			
			// split takes a regular expression, so the bar is escaped. Java's split also drops
			// trailing empty pieces: "A|" yields only "A", while "|A" yields an empty first line
			// and then "A".
			if (lore.contains("|")) {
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
	 * Runs for every click in any inventory view, not only the wardrobe. A click on a slot of type
	 * ARMOR, the worn armor slots, is cancelled, so worn pieces can be neither taken off nor put
	 * on by clicking there. The equip, clear and enchant actions in onInventoryClick call the
	 * inventory setters directly and are not affected.
	 */
	@EventHandler
	public void onArmorRemove(InventoryClickEvent event) {
	
		//making sure players can't remove armor using their standard inventory (independent of the if statement below)
		if (event.getSlotType() == InventoryType.SlotType.ARMOR) {
			event.setCancelled(true);
		}
	}
	
	/**
	 * Handles clicks inside the wardrobe menu. Every branch below is a separate if with no else,
	 * so each one is tested on every click; with the layout from open, a filled slot matches
	 * exactly one branch, either by its icon material or by its slot index. A click that matches
	 * no branch, such as one on an empty slot in column 2 or 8, is left uncancelled.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
		
		// getWhoClicked returns a HumanEntity; the cast assumes the clicker is a Player, which the
		// permission checks and messages below rely on.
		Player player = (Player)event.getWhoClicked();
		// The stack in the clicked slot. Branches read only its type; with the click cancelled,
		// the stack itself stays in the menu.
		ItemStack clicked = event.getCurrentItem();
		// getInventory returns the top inventory of the open view. A click in the player's own
		// inventory below the menu therefore passes the name check too; its raw slot rules it out.
		Inventory inventory = event.getInventory();
		
		//clicks outside the inventory have no item
		if (clicked == null) {
			// Leaves before any type or slot check could use a missing item.
			return;
		}
		
		// Matches the menu by title only, then keeps only clicks in its own 54 slots: raw slots 0
		// to 53 are the menu and 54 upward are the player's inventory below it, so raw slot 60
		// fails 60 < 54. Inside this block getSlot equals the menu slot index used in open.
		if (inventory.getName().equals(menu.getName()) && event.getRawSlot() < inventory.getSize()) {
			
			//gold armor
			if (clicked.getType() == Material.GOLD_INGOT) { //check if it's clicked
				// The permission is read twice, once per outcome. The two tests are complementary,
				// so the click is always cancelled and is followed either by the full gold set or
				// by the refusal message.
				if(player.hasPermission("wardrobe.gold")) { //check player has perms
					event.setCancelled(true); //stop it from being taken
					// Each setter replaces the worn piece with a fresh, unenchanted gold item.
					// Nothing here moves the old piece into the player's inventory, so it is
					// overwritten, along with any enchantment it carried.
					player.getInventory().setHelmet(new ItemStack(Material.GOLD_HELMET));
					player.getInventory().setChestplate(new ItemStack(Material.GOLD_CHESTPLATE));
					player.getInventory().setLeggings(new ItemStack(Material.GOLD_LEGGINGS));
					player.getInventory().setBoots(new ItemStack(Material.GOLD_BOOTS));
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping gold armor set");
				}
				if(!player.hasPermission("wardrobe.gold")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			// Single-piece buttons follow the same pattern as the set button but replace only one
			// armor slot, leaving the other three worn pieces as they are.
			if (clicked.getType() == Material.GOLD_HELMET) { //check if it's clicked
				if(player.hasPermission("wardrobe.gold")) { //check player has perms
					event.setCancelled(true); //stop it from being taken
					player.getInventory().setHelmet(new ItemStack(Material.GOLD_HELMET));
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping gold helmet");
				}
				if(!player.hasPermission("wardrobe.gold")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			if (clicked.getType() == Material.GOLD_CHESTPLATE) { //check if it's clicked
				if(player.hasPermission("wardrobe.gold")) { //check player has perms
					event.setCancelled(true); //stop it from being taken
					player.getInventory().setChestplate(new ItemStack(Material.GOLD_CHESTPLATE));
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping gold chestplate");
				}
				if(!player.hasPermission("wardrobe.gold")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			if (clicked.getType() == Material.GOLD_LEGGINGS) { //check if it's clicked
				if(player.hasPermission("wardrobe.gold")) { //check player has perms
					event.setCancelled(true); //stop it from being taken
					player.getInventory().setLeggings(new ItemStack(Material.GOLD_LEGGINGS));
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping gold leggings");
				}
				if(!player.hasPermission("wardrobe.gold")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			if (clicked.getType() == Material.GOLD_BOOTS) { //check if it's clicked
				if(player.hasPermission("wardrobe.gold")) { //check player has perms
					event.setCancelled(true); //stop it from being taken
					player.getInventory().setBoots(new ItemStack(Material.GOLD_BOOTS));
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping gold boots");
				}
				if(!player.hasPermission("wardrobe.gold")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			
			//diamond armor
			if (clicked.getType() == Material.DIAMOND) { //check if it's clicked
				// Diamond buttons repeat the gold logic under the wardrobe.diamond node, with the
				// diamond at slot 5 standing for the set.
				if(player.hasPermission("wardrobe.diamond")) { //check player has perms
					event.setCancelled(true); //stop it from being taken
					player.getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
					player.getInventory().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
					player.getInventory().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
					player.getInventory().setBoots(new ItemStack(Material.DIAMOND_BOOTS));
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping diamond armor set");
				}
				if(!player.hasPermission("wardrobe.diamond")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			if (clicked.getType() == Material.DIAMOND_HELMET) { //check if it's clicked
				if(player.hasPermission("wardrobe.diamond")) { //check player has perms
					event.setCancelled(true); //stop it from being taken
					player.getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping diamond helmet");
				}
				if(!player.hasPermission("wardrobe.diamond")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			if (clicked.getType() == Material.DIAMOND_CHESTPLATE) { //check if it's clicked
				if(player.hasPermission("wardrobe.diamond")) { //check player has perms
					event.setCancelled(true); //stop it from being taken
					player.getInventory().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping diamond chestplate");
				}
				if(!player.hasPermission("wardrobe.diamond")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			if (clicked.getType() == Material.DIAMOND_LEGGINGS) { //check if it's clicked
				if(player.hasPermission("wardrobe.diamond")) { //check player has perms
					event.setCancelled(true); //stop it from being taken
					player.getInventory().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping diamond leggings");
				}
				if(!player.hasPermission("wardrobe.diamond")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			if (clicked.getType() == Material.DIAMOND_BOOTS) { //check if it's clicked
				if(player.hasPermission("wardrobe.diamond")) { //check player has perms
					event.setCancelled(true); //stop it from being taken
					player.getInventory().setBoots(new ItemStack(Material.DIAMOND_BOOTS));
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping diamond boots");
				}
				if(!player.hasPermission("wardrobe.diamond")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			
			//iron armor
			if (clicked.getType() == Material.IRON_INGOT) { //check if it's clicked
				// Iron buttons are gated by wardrobe.iron and use the same cancel, equip, message
				// order as the other tiers.
				if(player.hasPermission("wardrobe.iron")) { //check player has perms
					event.setCancelled(true); //stop it from being taken
					player.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
					player.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
					player.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
					player.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping iron armor set" );
				}
				if(!player.hasPermission("wardrobe.iron")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			if (clicked.getType() == Material.IRON_HELMET) { //check if it's clicked
				if(player.hasPermission("wardrobe.iron")) { //check player has perms
					event.setCancelled(true); //stop it from being taken
					player.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping iron helmet");
				}
				if(!player.hasPermission("wardrobe.iron")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			if (clicked.getType() == Material.IRON_CHESTPLATE) { //check if it's clicked
				if(player.hasPermission("wardrobe.iron")) { //check player has perms
					event.setCancelled(true); //stop it from being taken
					player.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping iron chestplate");
				}
				if(!player.hasPermission("wardrobe.iron")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			if (clicked.getType() == Material.IRON_LEGGINGS) { //check if it's clicked
				if(player.hasPermission("wardrobe.iron")) { //check player has perms
					event.setCancelled(true); //stop it from being taken
					player.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping iron leggings");
				}
				if(!player.hasPermission("wardrobe.iron")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			if (clicked.getType() == Material.IRON_BOOTS) { //check if it's clicked
				if(player.hasPermission("wardrobe.iron")) { //check player has perms
					event.setCancelled(true); //stop it from being taken
					player.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping iron boots");
				}
				if(!player.hasPermission("wardrobe.iron")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			
			//chainmail armor
			if (clicked.getType() == Material.ANVIL) {//check if clicked
				// The anvil at slot 7 equips the chainmail set; the anvil and all four chainmail
				// piece buttons are gated by wardrobe.chain.
				if(player.hasPermission("wardrobe.chain")) {
					event.setCancelled(true);
					player.getInventory().setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
					player.getInventory().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
					player.getInventory().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
					player.getInventory().setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping chainmail armor set");
				}
				if(!player.hasPermission("wardrobe.chain")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			if (clicked.getType() == Material.CHAINMAIL_HELMET) {//check if clicked
				if(player.hasPermission("wardrobe.chain")) {
					event.setCancelled(true);
					player.getInventory().setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping chainmail helmet");
				}
				if(!player.hasPermission("wardrobe.chain")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			if (clicked.getType() == Material.CHAINMAIL_CHESTPLATE) {//check if clicked
				if(player.hasPermission("wardrobe.chain")) {
					event.setCancelled(true);
					player.getInventory().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping chainmail chestplate");
				}
				if(!player.hasPermission("wardrobe.chain")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			if (clicked.getType() == Material.CHAINMAIL_LEGGINGS) {//check if clicked
				if(player.hasPermission("wardrobe.chain")) {
					event.setCancelled(true);
					player.getInventory().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping chainmail leggings");
				}
				if(!player.hasPermission("wardrobe.chain")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			if (clicked.getType() == Material.CHAINMAIL_BOOTS) {//check if clicked
				if(player.hasPermission("wardrobe.chain")) {
					event.setCancelled(true);
					player.getInventory().setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping chainmail boots");
				}
				if(!player.hasPermission("wardrobe.chain")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			
			//leather armor
			if (clicked.getType() == Material.LEATHER) {//check if clicked
				// Leather set button, the leather at slot 3, gated by wardrobe.leather like the
				// four leather piece buttons after it.
				if(player.hasPermission("wardrobe.leather")) {
					event.setCancelled(true);
					player.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
					player.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
					player.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
					player.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping leather armor set");
				}
				if(!player.hasPermission("wardrobe.leather")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			if (clicked.getType() == Material.LEATHER_HELMET) {//check if clicked
				if(player.hasPermission("wardrobe.leather")) {
					event.setCancelled(true);
					player.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping leather helmet");
				}
				if(!player.hasPermission("wardrobe.leather")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			if (clicked.getType() == Material.LEATHER_CHESTPLATE) {//check if clicked
				if(player.hasPermission("wardrobe.leather")) {
					event.setCancelled(true);
					player.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping leather chestplate");
				}
				if(!player.hasPermission("wardrobe.leather")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			if (clicked.getType() == Material.LEATHER_LEGGINGS) {//check if clicked
				if(player.hasPermission("wardrobe.leather")) {
					event.setCancelled(true);
					player.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping leather leggings");
				}
				if(!player.hasPermission("wardrobe.leather")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			if (clicked.getType() == Material.LEATHER_BOOTS) {//check if clicked
				if(player.hasPermission("wardrobe.leather")) {
					event.setCancelled(true);
					player.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping leather boots");
				}
				if(!player.hasPermission("wardrobe.leather")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			
			//enchanting all armor
			if (event.getSlot() == 1) {//check if clicked
				// Enchant-all is selected by slot 1, not by the enchanting table's material. With
				// permission the click is cancelled first, so the table stays in the menu even
				// when the handler returns early below.
				if(player.hasPermission("wardrobe.enchant")) {
					event.setCancelled(true);
					// With a piece missing, nothing is enchanted.
					if (player.getInventory().getHelmet() == null || player.getInventory().getChestplate() == null || player.getInventory().getLeggings() == null || player.getInventory().getBoots() == null) {
						// Returning exits the whole handler and skips every later branch; with
						// this layout none of them matches slot 1 anyway. The player gets no
						// message in this case.
						return;
					}
					
					//enchant all armor pieces
					player.getInventory().getHelmet().addEnchantment(Enchantment.DURABILITY, 1);
					// Like the helmet call just above, each piece gets Enchantment.DURABILITY at
					// level 1 through addEnchantment, which, unlike the addUnsafeEnchantment used
					// for single helmets and chestplates, checks the level and item type. Clicking
					// again sets level 1 once more, so the level does not grow.
					player.getInventory().getChestplate().addEnchantment(Enchantment.DURABILITY, 1);
					player.getInventory().getLeggings().addEnchantment(Enchantment.DURABILITY, 1);
					player.getInventory().getBoots().addEnchantment(Enchantment.DURABILITY, 1);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Enchanting current armor set");
				}
				// Without permission the click is still cancelled, so the enchanting table cannot
				// be taken out.
				if(!player.hasPermission("wardrobe.enchant")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			
			//enchanting H armor
			if (event.getSlot() == 10) {//check if clicked
				// Helmet enchant button at slot 10. The click is cancelled before any check, so
				// every outcome below keeps the book in place and the later setCancelled calls
				// only repeat it.
				event.setCancelled(true);
				
				// Three outcomes: permission and a worn helmet enchants it, permission with a null
				// helmet reports an empty slot, and no permission sends the refusal.
				// addUnsafeEnchantment skips the level and item-type checks that addEnchantment
				// makes.
				if(player.hasPermission("wardrobe.enchant") && player.getInventory().getHelmet() != null) {
					//enchant the helmet if they have the perms to be able to do so
					player.getInventory().getHelmet().addUnsafeEnchantment(Enchantment.DURABILITY, 1);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Enchanting current helmet");
				}
				else if (player.getInventory().getHelmet() == null && player.hasPermission("wardrobe.enchant")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " Nothing equipped in that slot");
				}
				if(!player.hasPermission("wardrobe.enchant")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}	
			}
			
			//enchanting C armor
			if (event.getSlot() == 19) {//check if clicked
				
				// Chestplate enchant at slot 19. No cancel precedes the checks, but the three
				// branches cover every mix of permission and a null chestplate, so each click is
				// cancelled in one of them.
				if(player.hasPermission("wardrobe.enchant") && player.getInventory().getChestplate() != null) {
					event.setCancelled(true);
					// The unsafe variant, as for the helmet, sets Unbreaking level 1 without
					// validation; a second click keeps it at level 1.
					player.getInventory().getChestplate().addUnsafeEnchantment(Enchantment.DURABILITY, 1);
					
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Enchanting current chestplate");
				}
				else if (player.getInventory().getChestplate() == null && player.hasPermission("wardrobe.enchant")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " Nothing equipped in that slot");
				}
				if(!player.hasPermission("wardrobe.enchant")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			
			//enchanting L armor
			if (event.getSlot() == 28) {//check if clicked
				// Leggings at slot 28 use the checked addEnchantment, as the enchant-all button
				// does, with the same three outcomes as the other single-piece enchant buttons.
				if(player.hasPermission("wardrobe.enchant") && player.getInventory().getLeggings() != null) {
					event.setCancelled(true);
					player.getInventory().getLeggings().addEnchantment(Enchantment.DURABILITY, 1);
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Enchanting current leggings");
				}
				else if (player.getInventory().getLeggings() == null && player.hasPermission("wardrobe.enchant")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " Nothing equipped in that slot");
				}
				if(!player.hasPermission("wardrobe.enchant")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			
			//enchanting B armor
			if (event.getSlot() == 37) {//check if clicked
				// Boots at slot 37 mirror the leggings branch: checked addEnchantment, the
				// empty-slot message for a null pair of boots, and the refusal without permission.
				if(player.hasPermission("wardrobe.enchant") && player.getInventory().getBoots() != null) {
					event.setCancelled(true);
					player.getInventory().getBoots().addEnchantment(Enchantment.DURABILITY, 1);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Enchanting current boots");
				}
				else if (player.getInventory().getBoots() == null && player.hasPermission("wardrobe.enchant")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " Nothing equipped in that slot");
				}
				if(!player.hasPermission("wardrobe.enchant")) {
					event.setCancelled(true);
					player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.RED + " You don't have enough perms to use this!");
				}
			}
			
			// The barrier closes only the clicker's view; the shared menu is not touched, so its
			// icons stay in place for the next open.
			if(clicked.getType() == Material.BARRIER) {
				event.setCancelled(true);
				player.closeInventory();
				player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + " Menu closed");
			}
			// Clicking the arrow cancels the click and sends a message; nothing else changes.
			if(clicked.getType() == Material.ARROW) {
				event.setCancelled(true);
				player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + " Coming soon!");
			}
			// Remove-all at slot 0 checks no permission. Each armor slot is set to an AIR stack,
			// which empties it, and the message is sent even if nothing was worn.
			if(event.getSlot() == 0) {
				event.setCancelled(true);
				player.getInventory().setHelmet(new ItemStack(Material.AIR));
				player.getInventory().setChestplate(new ItemStack(Material.AIR));
				player.getInventory().setLeggings(new ItemStack(Material.AIR));
				player.getInventory().setBoots(new ItemStack(Material.AIR));
				player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + " Cleared armor");
			}
			// Slots 9, 18, 27 and 36 each clear one piece the same way; the slot index is the only
			// thing that tells these identical lava-bucket buttons apart.
			if(event.getSlot() == 9) {
				event.setCancelled(true);
				player.getInventory().setHelmet(new ItemStack(Material.AIR));
				player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" +" Cleared helmet");
			}
			if(event.getSlot() == 18) {
				event.setCancelled(true);
				player.getInventory().setChestplate(new ItemStack(Material.AIR));
				player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + " Cleared chestplate");
			}
			if(event.getSlot() == 27) {
				event.setCancelled(true);
				player.getInventory().setLeggings(new ItemStack(Material.AIR));
				player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + " Cleared leggings");
			}
			// Slot 36 is the last row of the remove column (4 * 9), matching the boots row of
			// every tier.
			if(event.getSlot() == 36) {
				event.setCancelled(true);
				player.getInventory().setBoots(new ItemStack(Material.AIR));
				player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + " Cleared boots");
			}
		}
	}
}
