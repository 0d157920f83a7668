/*
 * Builds and runs the second page of a chest-style wardrobe menu, which dresses the clicking
 * player in dyed leather armor and also lets them enchant, clear and switch between the other
 * wardrobe menus. openarmor2 fills one static 54-slot inventory and opens it for the player.
 * onInventoryClick recognizes that inventory by its title and cancels every click in it. It then
 * turns the clicked slot number and item type into an action on the player's own armor slots, or
 * opens another menu. All players share the single inventory object, so each openarmor2 call
 * rewrites the same slots. A separate handler blocks clicks on armor slots in any inventory.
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

/**
 * Neither handler reads instance state, so both behave the same on any registered instance; the
 * static members need no instance at all.
 */
public class Colorarmor2 implements Listener{
	 /**
	  * Created once when the class loads and shared by every player; its title is the key
	  * onInventoryClick compares against, so another inventory with this exact title would be
	  * handled as this menu too.
	  */
	 public static Inventory colorarmor2 = Bukkit.createInventory(null, 54, "Colored Armor Page 2");
	 	/**
	 	 * Lays the menu out as a grid: columns 3 to 7 each hold a set icon in row 0 and the
	 	 * helmet, chestplate, leggings and boots in rows 1 to 4, at slots column+9, +18, +27 and
	 	 * +36. Column 0 removes armor, column 1 enchants, and the bottom row 45 to 53 is the
	 	 * navigation bar.
	 	 */
	 	public static void openarmor2(Player player) {
		// The cyan column: icon at 3, pieces at 12, 21, 30 and 39. The slot 3 branch of
		// onInventoryClick reads these same four slots, so moving a piece here means changing that
		// branch as well.
		colorarmor2.setItem(3, setOption(Material.INK_SACK, (short) 6, ChatColor.AQUA + "Cyan leather armor", Configuration.leathersetlore));
		// A custom RGB dye with each channel from 0 to 255; the other four columns use Bukkit's
		// named Color constants instead.
		colorarmor2.setItem(12, armorOption(Material.LEATHER_HELMET, (short) 0, ChatColor.AQUA + "Leather helmet", Configuration.leatherhelmlore, Color.fromRGB(51, 204, 255)));
		colorarmor2.setItem(21, armorOption(Material.LEATHER_CHESTPLATE, (short) 0, ChatColor.AQUA + "Leather chestplate", Configuration.leatherchestplatelore, Color.fromRGB(51, 204, 255)));
		colorarmor2.setItem(30, armorOption(Material.LEATHER_LEGGINGS, (short) 0, ChatColor.AQUA + "Leather leggings", Configuration.leatherleggingslore, Color.fromRGB(51, 204, 255)));
		colorarmor2.setItem(39, armorOption(Material.LEATHER_BOOTS, (short) 0, ChatColor.AQUA + "Leather boots", Configuration.leatherbootslore, Color.fromRGB(51, 204, 255)));
		colorarmor2.setItem(4, setOption(Material.INK_SACK, (short) 8, ChatColor.AQUA + "Gray leather armor", Configuration.leathersetlore));
		colorarmor2.setItem(13, armorOption(Material.LEATHER_HELMET, (short) 0, ChatColor.AQUA + "Leather helmet", Configuration.leatherhelmlore, Color.GRAY));
		colorarmor2.setItem(22, armorOption(Material.LEATHER_CHESTPLATE, (short) 0, ChatColor.AQUA + "Leather chestplate", Configuration.leatherchestplatelore, Color.GRAY));
		colorarmor2.setItem(31, armorOption(Material.LEATHER_LEGGINGS, (short) 0, ChatColor.AQUA + "Leather leggings", Configuration.leatherleggingslore, Color.GRAY));
		colorarmor2.setItem(40, armorOption(Material.LEATHER_BOOTS, (short) 0, ChatColor.AQUA + "Leather boots", Configuration.leatherbootslore, Color.GRAY));
		colorarmor2.setItem(5, setOption(Material.INK_SACK, (short) 9, ChatColor.AQUA + "Pink leather armor", Configuration.leathersetlore));
		colorarmor2.setItem(14, armorOption(Material.LEATHER_HELMET, (short) 0, ChatColor.AQUA + "Leather helmet", Configuration.leatherhelmlore, Color.FUCHSIA));
		colorarmor2.setItem(23, armorOption(Material.LEATHER_CHESTPLATE, (short) 0, ChatColor.AQUA + "Leather chestplate", Configuration.leatherchestplatelore, Color.FUCHSIA));
		colorarmor2.setItem(32, armorOption(Material.LEATHER_LEGGINGS, (short) 0, ChatColor.AQUA + "Leather leggings", Configuration.leatherleggingslore, Color.FUCHSIA));
		colorarmor2.setItem(41, armorOption(Material.LEATHER_BOOTS, (short) 0, ChatColor.AQUA + "Leather boots", Configuration.leatherbootslore, Color.FUCHSIA));
		colorarmor2.setItem(6, setOption(Material.INK_SACK, (short) 10, ChatColor.AQUA + "Lime leather armor", Configuration.leathersetlore));
		colorarmor2.setItem(15, armorOption(Material.LEATHER_HELMET, (short) 0, ChatColor.AQUA + "Leather helmet", Configuration.leatherhelmlore, Color.LIME));
		colorarmor2.setItem(24, armorOption(Material.LEATHER_CHESTPLATE, (short) 0, ChatColor.AQUA + "Leather chestplate", Configuration.leatherchestplatelore, Color.LIME));
		colorarmor2.setItem(33, armorOption(Material.LEATHER_LEGGINGS, (short) 0, ChatColor.AQUA + "Leather leggings", Configuration.leatherleggingslore, Color.LIME));
		colorarmor2.setItem(42, armorOption(Material.LEATHER_BOOTS, (short) 0, ChatColor.AQUA + "Leather boots", Configuration.leatherbootslore, Color.LIME));
		colorarmor2.setItem(7, setOption(Material.INK_SACK, (short) 11, ChatColor.AQUA + "Yellow leather armor", Configuration.leathersetlore));
		colorarmor2.setItem(16, armorOption(Material.LEATHER_HELMET, (short) 0, ChatColor.AQUA + "Leather helmet", Configuration.leatherhelmlore, Color.YELLOW));
		colorarmor2.setItem(25, armorOption(Material.LEATHER_CHESTPLATE, (short) 0, ChatColor.AQUA + "Leather chestplate", Configuration.leatherchestplatelore, Color.YELLOW));
		colorarmor2.setItem(34, armorOption(Material.LEATHER_LEGGINGS, (short) 0, ChatColor.AQUA + "Leather leggings", Configuration.leatherleggingslore, Color.YELLOW));
		colorarmor2.setItem(43, armorOption(Material.LEATHER_BOOTS, (short) 0, ChatColor.AQUA + "Leather boots", Configuration.leatherbootslore, Color.YELLOW));
		// The handler matches this control by its FLINT_AND_STEEL type rather than by slot 0,
		// while the lava buckets below it are matched by both slot and type.
		colorarmor2.setItem(0, setOption(Material.FLINT_AND_STEEL, (short) 0, ChatColor.GREEN + "Remove armor", ChatColor.RED + "Removes all armor"));
		colorarmor2.setItem(9, setOption(Material.LAVA_BUCKET, (short) 0, ChatColor.GREEN + "Remove helmet", ChatColor.RED + "Removes helmet"));
		colorarmor2.setItem(18, setOption(Material.LAVA_BUCKET, (short) 0, ChatColor.GREEN + "Remove chestplate", ChatColor.RED + "Removes chestplate"));
		colorarmor2.setItem(27, setOption(Material.LAVA_BUCKET, (short) 0, ChatColor.GREEN + "Remove leggings", ChatColor.RED + "Removes leggings"));
		colorarmor2.setItem(36, setOption(Material.LAVA_BUCKET, (short) 0, ChatColor.GREEN + "Remove boots", ChatColor.RED + "Removes boots"));
		// Slots 35 and 44 are the page arrows, and the handler requires both the slot and the
		// ARROW type before it switches pages.
		colorarmor2.setItem(35, setOption(Material.ARROW, (short) 0, ChatColor.GOLD + "Colored armor page 1 <-", ChatColor.AQUA + "Back to colored armor page 1"));
		colorarmor2.setItem(44, setOption(Material.ARROW, (short) 0, ChatColor.GOLD + "Colored armor page 3 ->", ChatColor.AQUA + "Go to page 3"));
		// Slot 45 marks the current menu and has no click branch, so clicking it only plays the
		// sound and resends the inventory.
		colorarmor2.setItem(45, setOption(Material.STAINED_GLASS_PANE, (short) 5, ChatColor.GOLD + "Wardrobe", ChatColor.AQUA + "Current menu"));
		colorarmor2.setItem(46, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Hats", ChatColor.AQUA + "Hats page 1"));
		colorarmor2.setItem(47, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Hats 2", ChatColor.AQUA + "Hats page 2"));
		colorarmor2.setItem(48, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Hats 3", ChatColor.AQUA + "Hats page 3"));
		colorarmor2.setItem(49, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Hats 4", ChatColor.AQUA + "Hats page 4 | (Misc)"));
		colorarmor2.setItem(50, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Heads", ChatColor.AQUA + "Heads"));
	    // The lore here is a color code alone, which is not equal to "", so setOption still gives
	    // this pane a one-line lore. Slot 51 passes a bare "" and gets no lore.
	    colorarmor2.setItem(52, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "", ChatColor.AQUA + ""));
		colorarmor2.setItem(53, setOption(Material.STAINED_GLASS_PANE, (short) 14, ChatColor.DARK_RED + "Close Menu", ChatColor.AQUA + "Close the menu"));
		colorarmor2.setItem(51, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.DARK_RED + "", ""));
		//Enchantments
		colorarmor2.setItem(1, setOption(Material.ENCHANTMENT_TABLE, (short) 0, ChatColor.GREEN + "Enchant all", ChatColor.GREEN + "Enchant your armor set"));
		colorarmor2.setItem(10, setOption(Material.ENCHANTED_BOOK, (short) 0, ChatColor.GREEN + "Enchant helmet", ChatColor.GREEN + "Enchant your helmet"));
		colorarmor2.setItem(19, setOption(Material.ENCHANTED_BOOK, (short) 0, ChatColor.GREEN + "Enchant chestplate", ChatColor.GREEN + "Enchant your chestplate"));
		colorarmor2.setItem(28, setOption(Material.ENCHANTED_BOOK, (short) 0, ChatColor.GREEN + "Enchant leggings", ChatColor.GREEN + "Enchant your leggings"));
		colorarmor2.setItem(37, setOption(Material.ENCHANTED_BOOK, (short) 0, ChatColor.GREEN + "Enchant boots", ChatColor.GREEN + "Enchant your iron boots"));
		// Opens the inventory only after every slot is set, so the player sees the layout written
		// by this call.
		player.openInventory(colorarmor2);
		}
	 	/**
	 	 * Sends the configured prefix and no-permission text. Only the single-piece equip branches
	 	 * call it; the other branches send the same text inline.
	 	 */
	 	public void perms(Player player) {
			player.sendMessage(Configuration.prefix + " " + Configuration.perms);
			}
		/**
		 * Only reports the equipped set in chat with the given color word, for example "cyan"; the
		 * armor is changed by the caller beforehand.
		 */
		public void colorset(Player player, String color) {
			player.sendMessage(Configuration.prefix + ChatColor.GOLD + " Equipping the " + color + " leather armor set");
			}
		/**
		 * Does the same as setOption but also dyes the item. The meta is cast to LeatherArmorMeta,
		 * so the material must be a leather armor piece or the cast throws a ClassCastException.
		 */
		public static ItemStack armorOption(Material material, short damage, String name, String lore, Color color) {
			ItemStack setOption = new ItemStack(material, 1, damage);
			LeatherArmorMeta meta = (LeatherArmorMeta) setOption.getItemMeta();
			meta.setDisplayName(name);
			meta.setColor(color);
			// Lore splits on "|" into separate lines: "A|B" gives two lines, "A" gives one, and ""
			// leaves the item without lore.
			if(!lore.equals("")) {
				ArrayList<String> Lore = new ArrayList<String>();
				if(lore.contains("|")) {
					// split takes a regular expression, where a bare | means alternation, so it is
					// escaped. Trailing empty pieces are dropped, so "A|" gives the single line
					// "A".
					for(String alore : lore.split("\\|")) {
						Lore.add(alore);
					}
				} else {
					Lore.add(lore);
				}
				meta.setLore(Lore);
		}
			// The changes are held in a meta object and only take effect on the stack when the
			// meta is written back here.
			setOption.setItemMeta(meta);
			return setOption;
		}
		/**
		 * Builds a single plain menu icon. The damage value picks the item variant, such as the
		 * ink sack or glass pane shade, and lore follows the same "|" splitting rule as
		 * armorOption.
		 */
		public static ItemStack setOption(Material material, short damage, String name, String lore) {
			ItemStack setOption = new ItemStack(material, 1, damage);
			ItemMeta meta = setOption.getItemMeta();
			meta.setDisplayName(name);
			if(!lore.equals("")) {
				ArrayList<String> Lore = new ArrayList<String>();
				if(lore.contains("|")) {
					for(String alore : lore.split("\\|")) {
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
		public void onArmorRemove(InventoryClickEvent event){
			if(event.getSlotType() == InventoryType.SlotType.ARMOR){
				event.setCancelled(true);
			}
		}
		@EventHandler
		public void onInventoryClick(InventoryClickEvent event) {
		   // The clicked item is read once here, and every type check below uses that same
		   // reference.
		   Player player = (Player) event.getWhoClicked();
	       PlayerInventory pinv = player.getInventory();
		   ItemStack clicked = event.getCurrentItem();
		   Inventory inventory = event.getInventory();
		   if (inventory.getName().equals(colorarmor2.getName())) {
		    	// Cancelling before any branch keeps menu items from moving on every click in this
		    	// view, including clicks that later end early.
		    	event.setCancelled(true);
		    	// The volume is 7 and the pitch is 1. This runs before the empty-slot check, so
		    	// clicks on empty slots and on the player's own inventory also play the sound.
		    	if(Configuration.soundclick) {
				player.playSound(player.getLocation(), Sound.ORB_PICKUP, 7, 1);
				}
		        // Empty slots end the handler here. Every later branch calls clicked.getType(),
		        // which needs a non-null item. Clicks in the player's own inventory end it too.
		        if (event.getCurrentItem() == null || event.getRawSlot() >= inventory.getSize()) {
		            return;
			        }
				// Set icon for the cyan column: it copies the four pieces stored in slots 12, 21,
				// 30 and 39 of the menu into the player's armor slots. The branches for slots 4 to
				// 7 repeat this with their own column, each slot+9, +18, +27 and +36.
				if (event.getSlot() == 3) {
                	// The same permission guards the set icons and the single leather pieces;
                	// without it only the message is sent and nothing changes.
                	if(player.hasPermission("wardrobe.colorarmor")) {
                	player.getInventory().setHelmet(event.getInventory().getItem(12));
                	player.getInventory().setChestplate(event.getInventory().getItem(21));
                	player.getInventory().setLeggings(event.getInventory().getItem(30));
                	player.getInventory().setBoots(event.getInventory().getItem(39));
        		    colorset(player, "cyan");
                	} else {
                		player.sendMessage(Configuration.prefix + " " + Configuration.perms);
                		}
       			} 
				if (event.getSlot() == 4) {
                	if(player.hasPermission("wardrobe.colorarmor")) {
                	player.getInventory().setHelmet(event.getInventory().getItem(13));
                	player.getInventory().setChestplate(event.getInventory().getItem(22));
                	player.getInventory().setLeggings(event.getInventory().getItem(31));
                	player.getInventory().setBoots(event.getInventory().getItem(40));
        		    colorset(player, "gray");
                	} else {
                		player.sendMessage(Configuration.prefix + " " + Configuration.perms);
                		}
       			}
				if (event.getSlot() == 5) {
                	if(player.hasPermission("wardrobe.colorarmor")) {
                	player.getInventory().setHelmet(event.getInventory().getItem(14));
                	player.getInventory().setChestplate(event.getInventory().getItem(23));
                	player.getInventory().setLeggings(event.getInventory().getItem(32));
                	player.getInventory().setBoots(event.getInventory().getItem(41));
        		    colorset(player, "pink");
                	} else {
                		player.sendMessage(Configuration.prefix + " " + Configuration.perms);
                		}
       			}
				if (event.getSlot() == 6) {
                	if(player.hasPermission("wardrobe.colorarmor")) {
                	player.getInventory().setHelmet(event.getInventory().getItem(15));
                	player.getInventory().setChestplate(event.getInventory().getItem(24));
                	player.getInventory().setLeggings(event.getInventory().getItem(33));
                	player.getInventory().setBoots(event.getInventory().getItem(42));
        		    colorset(player, "lime");
                	} else {
                		player.sendMessage(Configuration.prefix + " " + Configuration.perms);
                		}
       			}
				if (event.getSlot() == 7) {
                	if(player.hasPermission("wardrobe.colorarmor")) {
                	player.getInventory().setHelmet(event.getInventory().getItem(16));
                	player.getInventory().setChestplate(event.getInventory().getItem(25));
                	player.getInventory().setLeggings(event.getInventory().getItem(34));
                	player.getInventory().setBoots(event.getInventory().getItem(43));
        		    colorset(player, "yellow");
                	} else {
                		player.sendMessage(Configuration.prefix + " " + Configuration.perms);
                		}
       			}
				// Matched by type rather than slot, so a helmet in any of the five columns equips
				// that exact dyed stack. A missing permission returns here, which skips every
				// later branch and the final inventory update.
				if (clicked.getType() == Material.LEATHER_HELMET) {
		               	 if(!player.hasPermission("wardrobe.colorarmor")) {
		               		 perms(player);
		               		 return;
		               		 }
		               	 player.getInventory().setHelmet(event.getCurrentItem());
		               	 player.sendMessage(Configuration.prefix + " " + "Equipping colored helmet");
		       }
				if (clicked.getType() == Material.LEATHER_CHESTPLATE) {
					 if(!player.hasPermission("wardrobe.colorarmor")) {
						 perms(player);
						 return;
              		 }
					player.getInventory().setChestplate(event.getCurrentItem());
					player.sendMessage(Configuration.prefix + " " + "Equipping colored chestplate");
			    }	
				if (clicked.getType() == Material.LEATHER_LEGGINGS) {
					 if(!player.hasPermission("wardrobe.colorarmor")) {
						 perms(player);
						 return;
              		 }
					player.getInventory().setLeggings(event.getCurrentItem());
					player.sendMessage(Configuration.prefix + " " + "Equipping colored leggings");
			    }	
				if (clicked.getType() == Material.LEATHER_BOOTS) {
					 if(!player.hasPermission("wardrobe.colorarmor")) {
						 perms(player);
						 return;
              		 }
					player.getInventory().setBoots(event.getCurrentItem());
					player.sendMessage(Configuration.prefix + " " + "Equipping colored boots");
			    }	
				//Enchantments
				if (event.getSlot() == 1 && clicked.getType() == Material.ENCHANTMENT_TABLE) {
		   			event.setCancelled(true);
		    		if(pinv.getHelmet() == null) {
		    			return;
		    		}
		    		if(pinv.getChestplate() == null) {
		    			return;
		    		}
		    		if(pinv.getLeggings() == null) {
		    			return;
		    		}
		    		if(pinv.getBoots() == null) {
		    			return;
		    		}
		    		// The two permission checks are opposite conditions on the same node, so
		    		// exactly one of them runs. The repeated setCancelled calls change nothing,
		    		// because the click was already cancelled above.
		    		if(player.hasPermission("wardrobe.enchant")) {
		           	 	event.setCancelled(true);
		           	 	player.getInventory().getHelmet().addUnsafeEnchantment(Enchantment.DURABILITY, 1);
		    			player.getInventory().getChestplate().addEnchantment(Enchantment.DURABILITY, 1);
		    			player.getInventory().getLeggings().addEnchantment(Enchantment.DURABILITY, 1);
		    			player.getInventory().getBoots().addEnchantment(Enchantment.DURABILITY, 1);
		           	 	player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Enchanting current armor set");
		    		}
		    		if(!player.hasPermission("wardrobe.enchant")) {
		    			event.setCancelled(true);
		    			player.sendMessage(Configuration.prefix + " " + Configuration.perms);
		    			}
				    }	
				// Enchants only the worn helmet, and returns silently if the helmet slot is empty.
				// The slot 19, 28 and 37 branches below do the same for the chestplate, leggings
				// and boots.
				if (event.getSlot() == 10 && clicked.getType() == Material.ENCHANTED_BOOK) {
		    		event.setCancelled(true);
		    		if(pinv.getHelmet() == null) {
		    			return;
		    		}
		    		if(player.hasPermission("wardrobe.enchant")) {
		           	 	player.getInventory().getHelmet().addUnsafeEnchantment(Enchantment.DURABILITY, 1);
		           	 	player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Enchanting current helmet");
		        	}
		    		if(!player.hasPermission("wardrobe.enchant")) {
		    			event.setCancelled(true);
		    			player.sendMessage(Configuration.prefix + " " + Configuration.perms);
		    			}
				    }	
				if (event.getSlot() == 19 && clicked.getType() == Material.ENCHANTED_BOOK) {
		    		event.setCancelled(true);
		    		if(pinv.getChestplate() == null) {
		    			return;
		    		}
		    		if(player.hasPermission("wardrobe.enchant")) {
		           	 	player.getInventory().getChestplate().addUnsafeEnchantment(Enchantment.DURABILITY, 1);
		           	 	player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Enchanting current chestplate");
		        	}
		    		if(!player.hasPermission("wardrobe.enchant")) {
		    			event.setCancelled(true);
		    			player.sendMessage(Configuration.prefix + " " + Configuration.perms);
		    			}
			    }
				if (event.getSlot() == 28 && clicked.getType() == Material.ENCHANTED_BOOK) {
		    		event.setCancelled(true);
		    		if(pinv.getLeggings() == null) {
		    			return;
		    		}
		    		if(player.hasPermission("wardrobe.enchant")) {
		           	 	player.getInventory().getLeggings().addEnchantment(Enchantment.DURABILITY, 1);
		           	 	player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Enchanting current leggings");
		        	}
		    		if(!player.hasPermission("wardrobe.enchant")) {
		    			event.setCancelled(true);
		    			player.sendMessage(Configuration.prefix + " " + Configuration.perms);
		    			}
				    }	
				if (event.getSlot() == 37 && clicked.getType() == Material.ENCHANTED_BOOK) {
		    		event.setCancelled(true);
		    		if(pinv.getBoots() == null) {
		    			return;
		    		}
		    		if(player.hasPermission("wardrobe.enchant")) {
		           	 	player.getInventory().getBoots().addEnchantment(Enchantment.DURABILITY, 1);
		           	 	player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Enchanting current boots");
		    		}
		    		if(!player.hasPermission("wardrobe.enchant")) {
		    			event.setCancelled(true);
		    			player.sendMessage(Configuration.prefix + " " + Configuration.perms);
		    			}
				    }	
				// Only the red pane at 53 closes the menu. The filler panes at 51 and 52 share the
				// material but not the slot.
				if (event.getSlot() == 53 && clicked.getType() == Material.STAINED_GLASS_PANE) {
                   	 event.setCancelled(true);
                   	 player.closeInventory();
                   	 player.sendMessage(Configuration.prefix + " Menu closed");
		         	}
				// Opening the first page replaces this view with the first page's inventory.
				if (event.getSlot() == 35 && clicked.getType() == Material.ARROW) {
                   	 event.setCancelled(true);
                   	 player.sendMessage(Configuration.prefix + " Color armor page 1 opened");
                   	 Colorarmor.openarmor(player);
                  	} 
				if (event.getSlot() == 44 && clicked.getType() == Material.ARROW) {
		                 	 event.setCancelled(true);
		                 	 player.sendMessage(Configuration.prefix + " Colored armor page 3 opened");
		                 	 Colorarmor3.openarmor3(player);
		                	} 
				if (event.getSlot() == 46 && clicked.getType() == Material.STAINED_GLASS_PANE) {
                   	 event.setCancelled(true);
                   	 player.sendMessage(Configuration.prefix + " Hat menu opened");
		                 	 Hatinv.openhat(player);
		                	}
				if (event.getSlot() == 47 && clicked.getType() == Material.STAINED_GLASS_PANE) {
                   	 event.setCancelled(true);
		                 	 player.sendMessage(Configuration.prefix + " Hats page 2 opened");
		                 	 Hatstwo.openhattwo(player);
		                	}
				// Slots 48, 49 and 50 are matched by slot alone. Any item there opens the menu,
				// and the empty-slot return above guarantees an item is present.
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
				//Clear armor
				if (clicked.getType() == Material.FLINT_AND_STEEL) {
                   	 event.setCancelled(true);
                   	 player.getInventory().setHelmet(new ItemStack(Material.AIR));
                   	 player.getInventory().setChestplate(new ItemStack(Material.AIR));
                   	 player.getInventory().setLeggings(new ItemStack(Material.AIR));
                   	 player.getInventory().setBoots(new ItemStack(Material.AIR));
                   	 player.sendMessage(Configuration.prefix + " Cleared armor");
		                	}
				// The per-piece clears need both the slot in column 0 and the LAVA_BUCKET type;
				// slot 9 empties only the helmet.
				if (event.getSlot() == 9 && clicked.getType() == Material.LAVA_BUCKET) {
	                   	 event.setCancelled(true);
	                   	 player.getInventory().setHelmet(new ItemStack(Material.AIR));
	                   	 player.sendMessage(Configuration.prefix + " Cleared helmet");
	                  	}
				if (event.getSlot() == 18 && clicked.getType() == Material.LAVA_BUCKET) {
	                   	 event.setCancelled(true);
	                   	 player.getInventory().setChestplate(new ItemStack(Material.AIR));
	                   	 player.sendMessage(Configuration.prefix + " Cleared chestplate");
	                  	}
				if (event.getSlot() == 27 && clicked.getType() == Material.LAVA_BUCKET) {
	                   	 event.setCancelled(true);
	                   	 player.getInventory().setLeggings(new ItemStack(Material.AIR));
	                   	 player.sendMessage(Configuration.prefix + " Cleared leggings");
	                  	}
				// Slot 36 is the boots clear button, and it empties only the boots slot.
				if (event.getSlot() == 36) {
					if (clicked.getType() == Material.LAVA_BUCKET) {
	                   	 event.setCancelled(true);
	                   	 player.getInventory().setBoots(new ItemStack(Material.AIR));
	                   	 player.sendMessage(Configuration.prefix + " Cleared boots");
	                  	}
					if(clicked.getType() == null) {
		                	 event.setCancelled(true);
		                 	}
		            if (event.getSlot() == 8) {
			             	event.setCancelled(true);	 
			        }
				}
				// Resends the whole inventory to the client so its view matches the server after
				// cancelled clicks and armor changes. It is reached only when no branch returned
				// early.
				player.updateInventory();
			}
		}
	}
