/*
 * Builds a 54-slot chest menu and handles clicks in it, so players can put on, strip and enchant
 * armor or move to other menus. open fills one shared static inventory with buttons made by
 * setOption and shows it to the player. onInventoryClick recognises that menu by its title and
 * cancels every click in it. It then turns the clicked button's material, or its slot, into a
 * change to the player's armor slots or a call to another menu's open method. Permission nodes
 * gate each armor material and enchanting, while Configuration supplies the message prefix, the
 * denial text, the click-sound switch and the lore strings. onArmorRemove is a separate guard that
 * keeps holders of one node away from armor slots in any inventory.
 */
package me.welvator.Wardrobe;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class Wardrobeinv implements Listener{

	/**
	 * One inventory is created when the class loads and shared by every player who opens the menu.
	 * Its null holder means no block or entity owns it. The title "Armor Wardrobe" is the key
	 * onInventoryClick uses to tell this menu's clicks from clicks elsewhere. Fifty-four slots
	 * make six rows of nine, so slot = row * 9 + column.
	 */
	public static Inventory menu = Bukkit.createInventory(null, 54, "Armor Wardrobe");
	
	/**
	 * Rewrites every button on each call and then shows the shared inventory, so changed
	 * Configuration lore appears on the next open. Column 0 removes armor, column 1 enchants, and
	 * columns 3 to 7 hold leather, gold, diamond, iron and chain. In each of those columns row 0
	 * is the full set and rows 1 to 4 are helmet, chestplate, leggings and boots; for example slot
	 * 23 = 2 * 9 + 5 is the diamond chestplate.
	 */
	public static void open(Player player){
		// Set buttons use a material that differs from the pieces (LEATHER, GOLD_INGOT, DIAMOND,
		// IRON_INGOT, ANVIL) because onInventoryClick picks the action from the clicked material
		// alone. Each of these materials must therefore stay on exactly one button.
		menu.setItem(3, setOption(Material.LEATHER, (short)0, ChatColor.AQUA + "Leather armor", Configuration.leathersetlore));
		menu.setItem(12, setOption(Material.LEATHER_HELMET, (short)0, ChatColor.AQUA + "Leather helmet", Configuration.leatherhelmlore));
		menu.setItem(21, setOption(Material.LEATHER_CHESTPLATE, (short)0, ChatColor.AQUA + "Leather chestplate", Configuration.leatherchestplatelore));
		menu.setItem(30, setOption(Material.LEATHER_LEGGINGS, (short)0, ChatColor.AQUA + "Leather leggings", Configuration.leatherleggingslore));
		menu.setItem(39, setOption(Material.LEATHER_BOOTS, (short)0, ChatColor.AQUA + "Leather boots", Configuration.leatherbootslore));
		
		// Gold is column 4, so its pieces sit nine apart at 13, 22, 31 and 40 below the set button
		// at 4.
		menu.setItem(4, setOption(Material.GOLD_INGOT, (short)0, ChatColor.GOLD + "Gold armor", Configuration.goldsetlore));
		menu.setItem(13, setOption(Material.GOLD_HELMET, (short)0, ChatColor.GOLD + "Gold helmet", Configuration.goldhelmlore));
		menu.setItem(22, setOption(Material.GOLD_CHESTPLATE, (short)0, ChatColor.GOLD + "Gold chestplate", Configuration.goldchestplatelore));
		menu.setItem(31, setOption(Material.GOLD_LEGGINGS, (short)0, ChatColor.GOLD + "Gold leggings", Configuration.goldleggingslore));
		menu.setItem(40, setOption(Material.GOLD_BOOTS, (short)0, ChatColor.GOLD + "Gold boots", Configuration.goldbootslore));
		
		// Diamond is column 5: set at 5, then 14, 23, 32 and 41 for helmet through boots.
		menu.setItem(5, setOption(Material.DIAMOND, (short)0, ChatColor.AQUA + "Diamond armor", Configuration.diamondsetlore));
		menu.setItem(14, setOption(Material.DIAMOND_HELMET, (short)0, ChatColor.AQUA + "Diamond helmet", Configuration.diamondhelmlore));
		menu.setItem(23, setOption(Material.DIAMOND_CHESTPLATE, (short)0, ChatColor.AQUA + "Diamond chestplate", Configuration.diamondchestplatelore));
		menu.setItem(32, setOption(Material.DIAMOND_LEGGINGS, (short)0, ChatColor.AQUA + "Diamond leggings", Configuration.diamondleggingslore));
		menu.setItem(41, setOption(Material.DIAMOND_BOOTS, (short)0, ChatColor.AQUA + "Diamond boots", Configuration.diamondbootslore));

		menu.setItem(6, setOption(Material.IRON_INGOT, (short)0, ChatColor.GRAY + "Iron armor", Configuration.ironsetlore));
		menu.setItem(15, setOption(Material.IRON_HELMET, (short)0, ChatColor.GRAY + "Iron helmet", Configuration.ironhelmlore));
		menu.setItem(24, setOption(Material.IRON_CHESTPLATE, (short)0, ChatColor.GRAY + "Iron chestplate", Configuration.ironchestplatelore));
		menu.setItem(33, setOption(Material.IRON_LEGGINGS, (short)0, ChatColor.GRAY + "Iron leggings", Configuration.ironleggingslore));
		menu.setItem(42, setOption(Material.IRON_BOOTS, (short)0, ChatColor.GRAY + "Iron boots", Configuration.ironbootslore));
		
		// Chain is column 7, ending at slot 43, which sits next to the colored-armor arrow at 44.
		menu.setItem(7, setOption(Material.ANVIL, (short)0, ChatColor.DARK_GRAY + "Chain armor", Configuration.chainsetlore));
		menu.setItem(16, setOption(Material.CHAINMAIL_HELMET, (short)0, ChatColor.DARK_GRAY + "Chain helmet", Configuration.chainhelmlore));
		menu.setItem(25, setOption(Material.CHAINMAIL_CHESTPLATE, (short)0, ChatColor.DARK_GRAY + "Chain chestplate", Configuration.chainchestplatelore));
		menu.setItem(34, setOption(Material.CHAINMAIL_LEGGINGS, (short)0, ChatColor.DARK_GRAY + "Chain leggings", Configuration.chainleggingslore));
		menu.setItem(43, setOption(Material.CHAINMAIL_BOOTS, (short)0, ChatColor.DARK_GRAY + "Chain boots", Configuration.chainbootslore));
		
		// The remove column is matched differently per button. FLINT_AND_STEEL is matched by type
		// anywhere in the menu, while the four LAVA_BUCKET buttons share one material, so the
		// handler tells them apart by slot 9, 18, 27 or 36.
		menu.setItem(0, setOption(Material.FLINT_AND_STEEL, (short)0, ChatColor.GREEN + "Remove armor", ChatColor.RED + "Removes all armor"));
		menu.setItem(9, setOption(Material.LAVA_BUCKET, (short)0, ChatColor.GREEN + "Remove helmet", ChatColor.RED + "Removes helmet"));
		menu.setItem(18, setOption(Material.LAVA_BUCKET, (short)0, ChatColor.GREEN + "Remove chestplate", ChatColor.RED + "Removes chestplate"));
		menu.setItem(27, setOption(Material.LAVA_BUCKET, (short)0, ChatColor.GREEN + "Remove leggings", ChatColor.RED + "Removes leggings"));
		menu.setItem(36, setOption(Material.LAVA_BUCKET, (short)0, ChatColor.GREEN + "Remove boots", ChatColor.RED + "Removes boots"));
	
		// The handler opens the colored-armor menu only when slot 44 holds an ARROW, so moving
		// this button means changing both places.
		menu.setItem(44, setOption(Material.ARROW, (short)0, ChatColor.GOLD + "Colored armor ->", ChatColor.AQUA + "Page 1 of colored armor"));
		
		// Row 5 (slots 45 to 53) is the navigation bar. The short data value picks the pane
		// variant. Slot 45 uses a different value from its neighbours and is labelled as the
		// current menu; no branch in onInventoryClick acts on it.
		menu.setItem(45, setOption(Material.STAINED_GLASS_PANE, (short)5, ChatColor.GOLD + "Wardrobe", ChatColor.AQUA + "Current menu"));
		// Slots 46 and 47 are checked with both slot and pane type, while 48 to 50 are checked on
		// slot alone.
		menu.setItem(46, setOption(Material.STAINED_GLASS_PANE, (short)7, ChatColor.GOLD + "Hats", ChatColor.AQUA + "Hats page 1"));
		menu.setItem(47, setOption(Material.STAINED_GLASS_PANE, (short)7, ChatColor.GOLD + "Hats 2", ChatColor.AQUA + "Hats page 2"));
		menu.setItem(48, setOption(Material.STAINED_GLASS_PANE, (short)7, ChatColor.GOLD + "Hats 3", ChatColor.AQUA + "Hats page 3"));
		menu.setItem(49, setOption(Material.STAINED_GLASS_PANE, (short)7, ChatColor.GOLD + "Hats 4", ChatColor.AQUA + "Hats page 4 | (Misc)"));
		menu.setItem(50, setOption(Material.STAINED_GLASS_PANE, (short)7, ChatColor.GOLD + "Heads", ChatColor.AQUA + "Heads"));
		
		// Slots 51 and 52 are filler panes with no handler. Slot 52's lore is a colour code, which
		// does not equal "" and so becomes a one-line lore. Slot 51 passes "" and gets no lore at
		// all.
		menu.setItem(52, setOption(Material.STAINED_GLASS_PANE, (short)7, ChatColor.GOLD + "", ChatColor.AQUA + ""));
		
		// The close button is found by slot 53 plus STAINED_GLASS_PANE, because every bar slot
		// shares that material.
		menu.setItem(53, setOption(Material.STAINED_GLASS_PANE, (short)14, ChatColor.DARK_RED + "Close menu", ChatColor.AQUA + "Close the menu"));
		menu.setItem(51, setOption(Material.STAINED_GLASS_PANE, (short)7, ChatColor.DARK_RED + "", ""));
		
		// The enchant column works like the remove column. ENCHANTMENT_TABLE at slot 1 enchants
		// all four worn pieces, and the four ENCHANTED_BOOK buttons are separated by slot 10, 19,
		// 28 and 37.
		menu.setItem(1, setOption(Material.ENCHANTMENT_TABLE, (short)0, ChatColor.GREEN + "Enchant all", ChatColor.GREEN + "Enchant your armor set"));
		menu.setItem(10, setOption(Material.ENCHANTED_BOOK, (short)0, ChatColor.GREEN + "Enchant helmet", ChatColor.GREEN + "Enchant your helmet"));
		menu.setItem(19, setOption(Material.ENCHANTED_BOOK, (short)0, ChatColor.GREEN + "Enchant chestplate", ChatColor.GREEN + "Enchant your chestplate"));
		menu.setItem(28, setOption(Material.ENCHANTED_BOOK, (short)0, ChatColor.GREEN + "Enchant leggings", ChatColor.GREEN + "Enchant your leggings"));
		menu.setItem(37, setOption(Material.ENCHANTED_BOOK, (short)0, ChatColor.GREEN + "Enchant boots", ChatColor.GREEN + "Enchant your iron boots"));
		
		// Because every caller opens a view of the same Inventory object, all viewers see one set
		// of items.
		player.openInventory(menu);
	}
	
	/**
	 * Builds a one-item stack with a display name, a dye colour and optional lore. The cast to
	 * LeatherArmorMeta requires a leather armor material; for any other material getItemMeta
	 * returns another meta type and the cast throws ClassCastException.
	 */
	public static ItemStack armorOption(Material material, short data, String name, String lore, Color color){
		// The data short becomes the stack's damage value. That value is how item variants, such
		// as the pane kinds in open, are selected.
		ItemStack setOption = new ItemStack(material, 1, data);
		LeatherArmorMeta meta = (LeatherArmorMeta)setOption.getItemMeta();
		meta.setDisplayName(name);
		// Setting the colour is what sets this builder apart from setOption. Like the name, it is
		// stored only on the meta until setItemMeta writes it back below.
		meta.setColor(color);
		if(!lore.equals("")){
			ArrayList<String> Lore = new ArrayList<String>();
			// Same splitting rule as setOption: "a|b" yields two lore lines, "a" and "b".
			if(lore.contains("|")){
				for(String alore: lore.split("\\|")){
					Lore.add(alore);
				}
			}else{
				Lore.add(lore);
			}
			meta.setLore(Lore);
		}
		setOption.setItemMeta(meta);
		return setOption;
	}
	
	/**
	 * General button builder used for every slot that open fills. The stack always has size 1 and
	 * carries the given name. When the lore string equals "", setLore is never called and the item
	 * keeps no lore lines.
	 */
	public static ItemStack setOption(Material material, short data, String name, String lore){
		ItemStack setOption = new ItemStack(material, 1, data);
		ItemMeta meta = setOption.getItemMeta();
		meta.setDisplayName(name);
		if(!lore.equals("")){
			ArrayList<String> Lore = new ArrayList<String>();
			// A '|' in the lore string marks a line break. String.split takes a regular
			// expression, hence the escaped pipe. Trailing empty pieces are dropped, so "a|"
			// yields only "a", while "|a" yields an empty first line followed by "a".
			if(lore.contains("|")){
				for(String alore: lore.split("\\|")){
					Lore.add(alore);
				}
				
			}else{
				Lore.add(lore);
			}
			meta.setLore(Lore);
		}
		// getItemMeta hands back a meta object whose changes take effect only once written back
		// here; without this call the stack would have neither the name nor the lore.
		setOption.setItemMeta(meta);
		return setOption;
	}

	/**
	 * Runs for every inventory click on the server, not only in the wardrobe. A clicker who holds
	 * the node and clicks any ARMOR-type slot is told so, the view is closed and the click is
	 * cancelled, so the worn pieces stay put. Clickers without the node are not affected.
	 */
	@EventHandler
	public void onArmorRemove(InventoryClickEvent event){
		// The node is tested on the clicker. Holding it blocks armor slots everywhere, including
		// the player's own inventory screen.
		if(event.getWhoClicked().hasPermission("wardrobe.cancelarmortakeoff")){
			// SlotType ARMOR marks the worn-armor slots in a player inventory view; every other
			// slot type passes through untouched.
			if(event.getSlotType() == InventoryType.SlotType.ARMOR){
				event.getWhoClicked().sendMessage(Configuration.prefix + " " + ChatColor.RED + "You can't take off you armor!");
				// The view is closed before the cancel flag is set. Both happen within this same
				// event call.
				event.getWhoClicked().closeInventory();
				// Cancelling here keeps the item in place whatever the click type, drop and shift
				// clicks included.
				event.setCancelled(true);
				if(event.getClick() == ClickType.DROP){
					event.setCancelled(true);
				}
				if(event.isShiftClick()){
					event.setCancelled(true);
				}
				if(event.getWhoClicked().getGameMode()== GameMode.CREATIVE){
					if(event.getClick() == ClickType.DROP){
						event.setCancelled(true);
					}
				}
			}
		}
	}
	
	/**
	 * Turns a click in the wardrobe menu into one action. The checks are a flat list of ifs, not
	 * else-ifs, so after one branch runs the rest are still tested. This stays correct only while
	 * each material, or each slot-and-material pair, belongs to a single button. Armor buttons
	 * match on material alone, the enchant, remove and two hat buttons on slot plus material, and
	 * slots 48, 49 and 50 on slot alone.
	 */
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event){
		// The cast assumes the clicker is a Player, since getWhoClicked returns a HumanEntity.
		Player player = (Player)event.getWhoClicked();
		PlayerInventory pinv = player.getInventory();
		// The clicked item is read once, before any action, so opening another menu further down
		// does not change which later branches match.
		ItemStack clicked = event.getCurrentItem();
		Inventory inventory = event.getInventory();
		// The menu is recognised by title alone: any inventory named "Armor Wardrobe" takes this
		// path, and all others fall through untouched.
		if(inventory.getName().equals(menu.getName())){
			// Cancelling first means no item moves while this menu is open, in the menu or in the
			// player's own inventory, whichever branch follows. The later setCancelled(true) calls
			// set the same flag again.
			event.setCancelled(true);
			// Configuration.soundclick switches the feedback sound. Volume 7 and pitch 1 go
			// straight to playSound. Because this comes before the return below, the sound also
			// plays for clicks that press no button.
			if(Configuration.soundclick==true){
				player.playSound(player.getLocation(), Sound.ORB_PICKUP, 7, 1);
			}
			// An empty slot has no item, so none of the type checks below can run on it. A click in
			// the player's own inventory below the menu is cancelled above but presses no button.
			if(event.getCurrentItem() == null || event.getRawSlot() >= inventory.getSize()){
				return;
			}
			
			// Full-set button: each setter overwrites whatever the player wore in that slot with a
			// new unenchanted piece. Nothing here moves the old piece into the inventory, so it is
			// replaced, not returned.
			if(clicked.getType() == Material.GOLD_INGOT){
				if(player.hasPermission("wardrobe.gold") == true){
					event.setCancelled(true);
					player.getInventory().setHelmet(new ItemStack(Material.GOLD_HELMET));
					player.getInventory().setChestplate(new ItemStack(Material.GOLD_CHESTPLATE));
					player.getInventory().setLeggings(new ItemStack(Material.GOLD_LEGGINGS));
					player.getInventory().setBoots(new ItemStack(Material.GOLD_BOOTS));
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Equipping gold armor set");
				}else{
						// The else branch repeats the permission test, so the Configuration.perms
						// text reaches only players who lack wardrobe.gold.
						if(player.hasPermission("wardrobe.gold") == false){
						event.setCancelled(true);
						player.sendMessage(Configuration.prefix + " " + Configuration.perms);
					}
				}
			}
			
			// Single-piece buttons follow one pattern. With the material's node, only the matching
			// armor slot is set and the other three stay as worn; without it, the denial text is
			// sent.
			if(clicked.getType() == Material.GOLD_HELMET){
				if(player.hasPermission("wardrobe.gold") == true){
					event.setCancelled(true);
					player.getInventory().setHelmet(new ItemStack(Material.GOLD_HELMET));
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Equipping gold helmet");
				}
				if(player.hasPermission("wardrobe.gold") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			if(clicked.getType() == Material.GOLD_CHESTPLATE){
				if(player.hasPermission("wardrobe.gold") == true){
					event.setCancelled(true);
					player.getInventory().setChestplate(new ItemStack(Material.GOLD_CHESTPLATE));
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Equipping gold chestplate");
				}
				if(player.hasPermission("wardrobe.gold") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			if(clicked.getType() == Material.GOLD_LEGGINGS){
				if(player.hasPermission("wardrobe.gold") == true){
					event.setCancelled(true);
					player.getInventory().setLeggings(new ItemStack(Material.GOLD_LEGGINGS));
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Equipping gold leggings");
				}
				if(player.hasPermission("wardrobe.gold") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			if(clicked.getType() == Material.GOLD_BOOTS){
				if(player.hasPermission("wardrobe.gold") == true){
					event.setCancelled(true);
					player.getInventory().setBoots(new ItemStack(Material.GOLD_BOOTS));
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Equipping gold boots");
				}
				if(player.hasPermission("wardrobe.gold") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			// Diamond, iron, chain and leather repeat the gold pattern, using wardrobe.diamond,
			// wardrobe.iron, wardrobe.chain and wardrobe.leather.
			if(clicked.getType() == Material.DIAMOND){
				if(player.hasPermission("wardrobe.diamond") == true){
					event.setCancelled(true);
					player.getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
					player.getInventory().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
					player.getInventory().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
					player.getInventory().setBoots(new ItemStack(Material.DIAMOND_BOOTS));
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Equipping diamond armor set");
				}
				if(player.hasPermission("wardrobe.diamond") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			if(clicked.getType() == Material.DIAMOND_HELMET){
				if(player.hasPermission("wardrobe.diamond") == true){
					event.setCancelled(true);
					player.getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Equipping diamond helmet");
				}
				if(player.hasPermission("wardrobe.diamond") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			if(clicked.getType() == Material.DIAMOND_CHESTPLATE){
				if(player.hasPermission("wardrobe.diamond") == true){
					event.setCancelled(true);
					player.getInventory().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Equipping diamond chestplate");
				}
				if(player.hasPermission("wardrobe.diamond") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			if(clicked.getType() == Material.DIAMOND_LEGGINGS){
				if(player.hasPermission("wardrobe.diamond") == true){
					event.setCancelled(true);
					player.getInventory().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Equipping diamond leggings");
				}
				if(player.hasPermission("wardrobe.diamond") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			if(clicked.getType() == Material.DIAMOND_BOOTS){
				if(player.hasPermission("wardrobe.diamond") == true){
					event.setCancelled(true);
					player.getInventory().setBoots(new ItemStack(Material.DIAMOND_BOOTS));
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Equipping diamond boots");
				}
				if(player.hasPermission("wardrobe.diamond") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			if(clicked.getType() == Material.IRON_INGOT){
				if(player.hasPermission("wardrobe.iron") == true){
					event.setCancelled(true);
					player.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
					player.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
					player.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
					player.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Equipping iron armor set");
				}
				if(player.hasPermission("wardrobe.iron") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			if(clicked.getType() == Material.IRON_HELMET){
				if(player.hasPermission("wardrobe.iron") == true){
					event.setCancelled(true);
					player.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Equipping iron helmet");
				}
				if(player.hasPermission("wardrobe.iron") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			if(clicked.getType() == Material.IRON_CHESTPLATE){
				if(player.hasPermission("wardrobe.iron") == true){
					event.setCancelled(true);
					player.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Equipping iron chestplate");
				}
				if(player.hasPermission("wardrobe.iron") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			if(clicked.getType() == Material.IRON_LEGGINGS){
				if(player.hasPermission("wardrobe.iron") == true){
					event.setCancelled(true);
					player.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Equipping iron leggings");
				}
				if(player.hasPermission("wardrobe.iron") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			if(clicked.getType() == Material.IRON_BOOTS){
				if(player.hasPermission("wardrobe.iron") == true){
					event.setCancelled(true);
					player.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Equipping iron boots");
				}
				if(player.hasPermission("wardrobe.iron") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			// The chain set is keyed on ANVIL, the material open places in slot 7. Changing one
			// without the other leaves the button with no action.
			if(clicked.getType() == Material.ANVIL){
				if(player.hasPermission("wardrobe.chain") == true){
					event.setCancelled(true);
					player.getInventory().setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
					player.getInventory().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
					player.getInventory().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
					player.getInventory().setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Equipping chainmail armor set");
				}
				if(player.hasPermission("wardrobe.chain") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			if(clicked.getType() == Material.CHAINMAIL_HELMET){
				if(player.hasPermission("wardrobe.chain") == true){
					event.setCancelled(true);
					player.getInventory().setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Equipping chainmail helmet");
				}
				if(player.hasPermission("wardrobe.chain") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			if(clicked.getType() == Material.CHAINMAIL_CHESTPLATE){
				if(player.hasPermission("wardrobe.chain") == true){
					event.setCancelled(true);
					player.getInventory().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Equipping chainmail chestplate");
				}
				if(player.hasPermission("wardrobe.chain") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			if(clicked.getType() == Material.CHAINMAIL_LEGGINGS){
				if(player.hasPermission("wardrobe.chain") == true){
					event.setCancelled(true);
					player.getInventory().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Equipping chainmail leggings");
				}
				if(player.hasPermission("wardrobe.chain") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			if(clicked.getType() == Material.CHAINMAIL_BOOTS){
				if(player.hasPermission("wardrobe.chain") == true){
					event.setCancelled(true);
					player.getInventory().setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Equipping chainmail boots");
				}
				if(player.hasPermission("wardrobe.chain") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			// The leather pieces equipped here get no colour from this code; armorOption is the
			// builder that sets one.
			if(clicked.getType() == Material.LEATHER){
				if(player.hasPermission("wardrobe.leather") == true){
					event.setCancelled(true);
					player.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
					player.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
					player.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
					player.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Equipping leather armor set");
				}
				if(player.hasPermission("wardrobe.leather") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			if(clicked.getType() == Material.LEATHER_HELMET){
				if(player.hasPermission("wardrobe.leather") == true){
					event.setCancelled(true);
					player.getInventory().setHelmet(new ItemStack(Material.LEATHER_HELMET));
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Equipping leather helmet");
				}
				if(player.hasPermission("wardrobe.leather") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			if(clicked.getType() == Material.LEATHER_CHESTPLATE){
				if(player.hasPermission("wardrobe.leather") == true){
					event.setCancelled(true);
					player.getInventory().setChestplate(new ItemStack(Material.LEATHER_CHESTPLATE));
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Equipping leather chestplate");
				}
				if(player.hasPermission("wardrobe.leather") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			if(clicked.getType() == Material.LEATHER_LEGGINGS){
				if(player.hasPermission("wardrobe.leather") == true){
					event.setCancelled(true);
					player.getInventory().setLeggings(new ItemStack(Material.LEATHER_LEGGINGS));
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Equipping leather leggings");
				}
				if(player.hasPermission("wardrobe.leather") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			if(clicked.getType() == Material.LEATHER_BOOTS){
				if(player.hasPermission("wardrobe.leather") == true){
					event.setCancelled(true);
					player.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Equipping leather boots");
				}
				if(player.hasPermission("wardrobe.leather") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			// Enchant-all: any empty armor slot ends the whole handler before the permission test.
			// A player missing a piece therefore gets neither the enchantment nor a message, and
			// no later branch runs; none of them would match slot 1 anyway.
			if(event.getSlot() == 1 && clicked.getType() == Material.ENCHANTMENT_TABLE){
				event.setCancelled(true);
				
				if(pinv.getHelmet() == null){
					return;
				}
				
				if(pinv.getChestplate() == null){
					return;
				}
				
				if(pinv.getLeggings() == null){
					return;
				}
				
				if(pinv.getBoots() == null){
					return;
				}
				
				if(player.hasPermission("wardrobe.enchant") == true){
					event.setCancelled(true);
					// Each piece gets DURABILITY at level 1. The helmet goes through
					// addUnsafeEnchantment, which skips Bukkit's validity check. The other three
					// use addEnchantment, which throws IllegalArgumentException when the item
					// cannot take that enchantment or level.
					player.getInventory().getHelmet().addUnsafeEnchantment(Enchantment.DURABILITY, 1);
					player.getInventory().getChestplate().addEnchantment(Enchantment.DURABILITY, 1);
					player.getInventory().getLeggings().addEnchantment(Enchantment.DURABILITY, 1);
					player.getInventory().getBoots().addEnchantment(Enchantment.DURABILITY, 1);
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Enchanting current armor set");
				}
				if(player.hasPermission("wardrobe.enchant") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			// The four book buttons share ENCHANTED_BOOK, so the slot picks the piece: 10 helmet,
			// 19 chestplate, 28 leggings, 37 boots. As with enchant-all, an empty armor slot
			// returns before the permission test, with no message.
			if(event.getSlot()==10 && clicked.getType() == Material.ENCHANTED_BOOK){
				event.setCancelled(true);
				
				if(pinv.getHelmet() == null){
					return;
				}
				
				if(player.hasPermission("wardrobe.enchant") == true){
					// Like the helmet in enchant-all, this uses addUnsafeEnchantment, so whatever
					// item is worn as a helmet takes DURABILITY 1 without validation.
					player.getInventory().getHelmet().addUnsafeEnchantment(Enchantment.DURABILITY, 1);
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Enchanting current helmet");
				}
				if(player.hasPermission("wardrobe.enchant") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			if(event.getSlot()==19 && clicked.getType() == Material.ENCHANTED_BOOK){
				event.setCancelled(true);
				
				if(pinv.getChestplate() == null){
					return;
				}
				
				if(player.hasPermission("wardrobe.enchant") == true){
					player.getInventory().getChestplate().addUnsafeEnchantment(Enchantment.DURABILITY, 1);
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Enchanting current chestplate");
				}
				if(player.hasPermission("wardrobe.enchant") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			if(event.getSlot()==28 && clicked.getType() == Material.ENCHANTED_BOOK){
				event.setCancelled(true);
				
				if(pinv.getLeggings() == null){
					return;
				}
				
				if(player.hasPermission("wardrobe.enchant") == true){
					// Leggings here and boots at slot 37 use addEnchantment, with its validity
					// check, unlike the helmet at slot 10.
					player.getInventory().getLeggings().addEnchantment(Enchantment.DURABILITY, 1);
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Enchanting current leggings");
				}
				if(player.hasPermission("wardrobe.enchant") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			if(event.getSlot()==37 && clicked.getType() == Material.ENCHANTED_BOOK){
				event.setCancelled(true);
				
				if(pinv.getBoots() == null){
					return;
				}
				
				if(player.hasPermission("wardrobe.enchant") == true){
					player.getInventory().getBoots().addEnchantment(Enchantment.DURABILITY, 1);
					player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Enchanting current boots");
				}
				if(player.hasPermission("wardrobe.enchant") == false){
					event.setCancelled(true);
					player.sendMessage(Configuration.prefix + " " + Configuration.perms);
				}
			}
			
			// Closing the view ends the menu for this player, and the confirmation message is sent
			// after the close.
			if(event.getSlot() == 53 && clicked.getType() == Material.STAINED_GLASS_PANE){
				event.setCancelled(true);
				player.closeInventory();
				player.sendMessage(Configuration.prefix + " Menu closed");
			}
			
			// Colorarmor.openarmor opens another view for the player. The remaining checks still
			// run against the item captured at the start, and none of them matches an ARROW.
			if(event.getSlot() == 44 && clicked.getType() == Material.ARROW){
				event.setCancelled(true);
				player.sendMessage(Configuration.prefix + " Colored armor opened");
				Colorarmor.openarmor(player);
			}
			
			// The hat pages are separate menus reached through their own static open methods. This
			// one needs slot 46 to hold a pane.
			if(event.getSlot() == 46 && clicked.getType() == Material.STAINED_GLASS_PANE){
				event.setCancelled(true);
				player.sendMessage(Configuration.prefix + " Hat menu opened");
				Hatinv.openhat(player);
			}
			
			if(event.getSlot() == 47 && clicked.getType() == Material.STAINED_GLASS_PANE){
				event.setCancelled(true);
				player.sendMessage(Configuration.prefix + " Hats page 2 opened");
				Hatstwo.openhattwo(player);
			}
			
			// Slots 48, 49 and 50 are matched on slot alone, so any item in them triggers the
			// jump. The other menu opens first, and the cancel and message follow.
			if(event.getSlot() == 48){
				Hatsthree.openhatthree(player);
				event.setCancelled(true);
				player.sendMessage(Configuration.prefix + " Hats page 3 menu opened");
			}
			
			if(event.getSlot() == 49){
				Hatsfour.openhatfour(player);
				event.setCancelled(true);
				player.sendMessage(Configuration.prefix + " Hats page 4 menu opened");
			}
			
			if(event.getSlot() == 50){
				Headinv.openheadinv(player);
				event.setCancelled(true);
				player.sendMessage(Configuration.prefix + " Head menu opened");
			}
			
			// Remove-all puts an AIR stack in each armor slot, which leaves the slot empty. Like
			// the armor buttons it matches by type, and no permission is checked.
			if(clicked.getType() == Material.FLINT_AND_STEEL){
				event.setCancelled(true);
				player.getInventory().setHelmet(new ItemStack(Material.AIR));
				player.getInventory().setChestplate(new ItemStack(Material.AIR));
				player.getInventory().setLeggings(new ItemStack(Material.AIR));
				player.getInventory().setBoots(new ItemStack(Material.AIR));
				player.sendMessage(Configuration.prefix + " Cleared armor");
			}
			
			// The per-slot remove buttons share LAVA_BUCKET, so the slot picks the armor slot: 9
			// helmet, 18 chestplate, 27 leggings, 36 boots. None of them checks a permission.
			if(event.getSlot() == 9 && clicked.getType() == Material.LAVA_BUCKET){
				event.setCancelled(true);
				player.getInventory().setHelmet(new ItemStack(Material.AIR));
				player.sendMessage(Configuration.prefix + " Cleared helmet");
			}
			
			if(event.getSlot() == 18 && clicked.getType() == Material.LAVA_BUCKET){
				event.setCancelled(true);
				player.getInventory().setChestplate(new ItemStack(Material.AIR));
				player.sendMessage(Configuration.prefix + " Cleared chestplate");
			}
			
			if(event.getSlot() == 27 && clicked.getType() == Material.LAVA_BUCKET){
				event.setCancelled(true);
				player.getInventory().setLeggings(new ItemStack(Material.AIR));
				player.sendMessage(Configuration.prefix + " Cleared leggings");
			}
			
			// Slot 36 is the boots remove button, and the lava-bucket test inside clears only the
			// boots.
			if(event.getSlot() == 36 ){
				if(clicked.getType() == Material.LAVA_BUCKET){
					event.setCancelled(true);
					player.getInventory().setBoots(new ItemStack(Material.AIR));
					player.sendMessage(Configuration.prefix + " Cleared boots");
				}
				
				if(clicked.getType() == null){
					event.setCancelled(true);
				}
				
				if(event.getSlot() == 8){
					event.setCancelled(true);
				}
			}
		}
	}
	
}
