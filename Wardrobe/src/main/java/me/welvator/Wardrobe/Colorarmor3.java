/*
 * Builds and drives a 54-slot chest menu for dyed leather armor. openarmor3 fills one static
 * inventory that every viewer shares and opens it. onInventoryClick turns clicks in that menu into
 * equipping, removing or enchanting the clicker's armor, and into jumps to sibling menus. Each
 * click is matched to the menu by its title, cancelled so no item moves, then dispatched by slot
 * index and the clicked item's type, with permission checks gating the rainbow pieces and
 * enchanting. Buttons are built by setOption and armorOption, and a second handler cancels every
 * click on an armor slot in any inventory.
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

public class Colorarmor3 implements Listener {

    /**
     * One inventory, created when the class loads and shared by all players, so the Bukkit server
     * must already exist at that point. Its title is also the key onInventoryClick uses to
     * recognise the menu, so changing this string changes which open inventories are handled as
     * this menu.
     */
    public static Inventory colorarmor3 = Bukkit.createInventory(null, 54, "Colored Armor Page 3");

    /**
     * Rewrites every button on each call, then opens the same shared inventory. Layout: column 0
     * holds removal buttons (0 clears all, 9/18/27/36 clear one piece); column 1 holds
     * placeholders; column 3 holds the set button (3) and the pieces from helmet to boots
     * (12/21/30/39); 35 is the back arrow; 45 to 53 form a navigation bar. onInventoryClick tests
     * these exact slot numbers, so moving an item also means changing its slot test.
     */
    public static void openarmor3(Player player) {
        // The click branch for slot 3 equips whatever sits in slots 12, 21, 30 and 39, so the set
        // follows those four pieces rather than this icon.
        colorarmor3.setItem(3, setOption(Material.INK_SACK,(short) 0, ChatColor.AQUA + "Rainbow armor", Configuration.leathersetlore));
        // All four pieces are dyed Color.ORANGE. Their lore comes from Configuration and may
        // contain '|' to split it into several lines.
        colorarmor3.setItem(12, armorOption(Material.LEATHER_HELMET, (short) 0, ChatColor.AQUA + "Rainbow armor", Configuration.leatherhelmlore, Color.ORANGE));
        colorarmor3.setItem(21, armorOption(Material.LEATHER_CHESTPLATE, (short) 0, ChatColor.AQUA + "Rainbow armor", Configuration.leatherchestplatelore, Color.ORANGE));
        colorarmor3.setItem(30, armorOption(Material.LEATHER_LEGGINGS, (short) 0, ChatColor.AQUA + "Rainbow armor", Configuration.leatherleggingslore, Color.ORANGE));
        colorarmor3.setItem(39, armorOption(Material.LEATHER_BOOTS, (short) 0, ChatColor.AQUA + "Rainbow armor", Configuration.leatherbootslore, Color.ORANGE));
        colorarmor3.setItem(0, setOption(Material.FLINT_AND_STEEL, (short) 0, ChatColor.GREEN + "Remove armor", ChatColor.RED + "Removes all armor"));
        colorarmor3.setItem(9, setOption(Material.LAVA_BUCKET, (short) 0, ChatColor.GREEN + "Remove helmet", ChatColor.RED + "Removes helmet"));
        colorarmor3.setItem(18, setOption(Material.LAVA_BUCKET, (short) 0, ChatColor.GREEN + "Remove chestplate",  ChatColor.RED + "Removes chestplate"));
        colorarmor3.setItem(27, setOption(Material.LAVA_BUCKET, (short) 0, ChatColor.GREEN + "Remove leggings", ChatColor.RED + "Removes leggings"));
        colorarmor3.setItem(36, setOption(Material.LAVA_BUCKET, (short) 0, ChatColor.GREEN + "Remove boots", ChatColor.RED + "Removes boots"));
        colorarmor3.setItem(35, setOption(Material.ARROW, (short) 0, ChatColor.GOLD + "Colored armor page 2 <-", ChatColor.AQUA + "Back to colored armor page 2"));
        // On stained glass the damage value selects the colour. Slot 45 marks the current menu and
        // has no click branch.
        colorarmor3.setItem(45, setOption(Material.STAINED_GLASS_PANE, (short) 5, ChatColor.GOLD + "Wardrobe", ChatColor.AQUA + "Current menu"));
        colorarmor3.setItem(46, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Hats", ChatColor.AQUA + "Hats page 1"));
        colorarmor3.setItem(47, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Hats 2", ChatColor.AQUA + "Hats page 2"));
        colorarmor3.setItem(48, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Hats 3", ChatColor.AQUA + "Hats page 3"));
        colorarmor3.setItem(49, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Hats 4", ChatColor.AQUA + "Hats page 4 | (Misc)"));
        colorarmor3.setItem(50, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Heads", ChatColor.AQUA + "Heads"));
        colorarmor3.setItem(52, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "", ChatColor.AQUA + ""));
        // Slot 53 closes the menu, and its handler also requires the item type STAINED_GLASS_PANE.
        colorarmor3.setItem(53, setOption(Material.STAINED_GLASS_PANE, (short) 14, ChatColor.DARK_RED + "Close Menu", ChatColor.AQUA + "Close the menu"));
        colorarmor3.setItem(51, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.DARK_RED + "", ""));
        colorarmor3.setItem(1, setOption(Material.STAINED_GLASS, (short) 14, ChatColor.GREEN + "Not available", ChatColor.RED + "" + ChatColor.MAGIC + "Enchant your" ));
        // Configuration.protocolhack chooses FIREBALL instead of BARRIER for the four
        // placeholders. Name and lore are the same either way, and ChatColor.MAGIC shows the lore
        // as scrambled characters.
        if (Configuration.protocolhack) {
            colorarmor3.setItem(10, setOption(Material.FIREBALL, (short) 0, ChatColor.GREEN + "Not available", ChatColor.RED + "" + ChatColor.MAGIC + "Enchant your" ));
            colorarmor3.setItem(19, setOption(Material.FIREBALL, (short) 0, ChatColor.GREEN + "Not available", ChatColor.RED + "" + ChatColor.MAGIC + "Enchant your" ));
            colorarmor3.setItem(28, setOption(Material.FIREBALL, (short) 0, ChatColor.GREEN + "Not available", ChatColor.RED + "" + ChatColor.MAGIC + "Enchant your" ));
            colorarmor3.setItem(37, setOption(Material.FIREBALL, (short) 0, ChatColor.GREEN + "Not available", ChatColor.RED + "" + ChatColor.MAGIC + "Enchant your" ));
        } else {
            colorarmor3.setItem(10, setOption(Material.BARRIER, (short) 0, ChatColor.GREEN + "Not available", ChatColor.RED + "" + ChatColor.MAGIC + "Enchant your" ));
            colorarmor3.setItem(19, setOption(Material.BARRIER, (short) 0, ChatColor.GREEN + "Not available", ChatColor.RED + "" + ChatColor.MAGIC + "Enchant your" ));
            colorarmor3.setItem(28, setOption(Material.BARRIER, (short) 0, ChatColor.GREEN + "Not available", ChatColor.RED + "" + ChatColor.MAGIC + "Enchant your" ));
            colorarmor3.setItem(37, setOption(Material.BARRIER, (short) 0, ChatColor.GREEN + "Not available", ChatColor.RED + "" + ChatColor.MAGIC + "Enchant your" ));
        }
        // Opening a new inventory view replaces whatever the player currently has open.
        player.openInventory(colorarmor3);
    }

    /**
     * Sends the prefix and the configured permission message. The per-piece equip branches use
     * this before they return.
     */
    public void perms(final Player player) {
        player.sendMessage(Configuration.prefix + " " + Configuration.perms);
    }

    /**
     * The colour word is inserted as given, so "rainbow" produces "Equipping the rainbow leather
     * armor set" after the prefix.
     */
    public void colorset(Player player, String color) {
        player.sendMessage(Configuration.prefix + ChatColor.GOLD + " Equipping the " + color + " leather armor set");
    }

    /**
     * Works like setOption but also applies a dye. The cast to LeatherArmorMeta requires a leather
     * armor material, and any other material throws ClassCastException here.
     */
    public static ItemStack armorOption(Material material, short damage, String name, String lore, Color color) {
        ItemStack setOption = new ItemStack(material, 1, damage);
        LeatherArmorMeta meta = (LeatherArmorMeta) setOption.getItemMeta();
        meta.setDisplayName(name);
        meta.setColor(color);
        // Lore is applied only when the string is non-empty, and it is split into lines the same
        // way as in setOption.
        if (!lore.equals("")) {
            ArrayList<String> Lore = new ArrayList<>();
            if (lore.contains("|")) {
                // String.split takes a regex, so the pipe must be escaped. For "Hats page 4 |
                // (Misc)" this gives "Hats page 4 " and " (Misc)", with the spaces kept and the
                // colour prefix only on the first line; a trailing '|' adds no empty line.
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
     * Builds a one-item stack. damage is the legacy data value, for example 5, 7 or 14 picking the
     * glass pane colours used above. The display name is set as given, and lore lines are split on
     * '|'.
     */
    public static ItemStack setOption(Material material, short damage, String name, String lore) {
        ItemStack setOption = new ItemStack(material, 1, damage);
        ItemMeta meta = setOption.getItemMeta();
        meta.setDisplayName(name);
        if (!lore.equals("")) {
            ArrayList<String> Lore = new ArrayList<>();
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
     * Acts on clicks in every open inventory, not only this menu. Players cannot take off or swap
     * worn pieces by clicking an armor slot, so armor changes only through code such as the
     * setHelmet calls below.
     */
    @EventHandler
    public void onArmorRemove(InventoryClickEvent event) {
        if (event.getSlotType() == InventoryType.SlotType.ARMOR) {
            event.setCancelled(true);
        }
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // This cast runs for every click on the server, before the menu check, and it assumes the
        // clicker is a Player.
        Player player = (Player) event.getWhoClicked();
        PlayerInventory pinv = player.getInventory();
        ItemStack clicked = event.getCurrentItem();
        Inventory inventory = event.getInventory();
        // The menu is recognised by title alone, so any other inventory with the same title is
        // handled as this menu.
        if (inventory.getName().equals(colorarmor3.getName())) {
            // Cancelling first keeps items from moving between the menu and the player in every
            // branch below; the later setCancelled(true) calls only repeat this.
            event.setCancelled(true);
            // Volume 7, pitch 1. It sits before the null and raw-slot guard, so empty slots and
            // clicks in the player's own inventory also make the sound.
            if (Configuration.soundclick) player.playSound(player.getLocation(), Sound.ORB_PICKUP, 7.0f, 1.0f);
            // Empty slots and clicks in the player's own inventory below the menu press no button.
            if (event.getCurrentItem() == null || event.getRawSlot() >= inventory.getSize())
                return;

                // Resyncs the client's view of its inventory after the cancelled click. After the
                // guard the raw slot is below 54, so getSlot below is the menu's own slot index.
                player.updateInventory();
            if (event.getSlot() == 3) {
                // This branch does not return, so the item-type tests below also run for the ink
                // sack, which matches none of them.
                if (player.hasPermission("wardrobe.rainbow")) {
                    // Reads the menu's current pieces through the event inventory, which is the
                    // shared colorarmor3.
                    player.getInventory().setHelmet(event.getInventory().getItem(12));
                    player.getInventory().setChestplate(event.getInventory().getItem(21));
                    player.getInventory().setLeggings(event.getInventory().getItem(30));
                    player.getInventory().setBoots(event.getInventory().getItem(39));
                    colorset(player, "rainbow");
                } else {
                    player.sendMessage(Configuration.prefix + " " + Configuration.perms);
                }
            }
            // This and the next three checks test only the item type, not the slot. A leather
            // piece clicked anywhere in the menu is equipped as the clicked stack.
            if (clicked.getType() == Material.LEATHER_HELMET) {
                // A refusal returns at once and skips every later branch, including the
                // updateInventory at the end.
                if (!player.hasPermission("wardrobe.rainbow")) {
                    perms(player);
                    return;
                }
                // Equips the clicked stack itself. With the layout from openarmor3, this is the
                // orange helmet from slot 12.
                player.getInventory().setHelmet(event.getCurrentItem());
                player.sendMessage(Configuration.prefix + " " + "Equipping colored helmet");
            }
            // The chestplate, leggings and boots branches follow the helmet pattern: permission
            // check, then equip the clicked stack.
            if (clicked.getType() == Material.LEATHER_CHESTPLATE) {
                if (!player.hasPermission("wardrobe.rainbow")) {
                        perms(player);
                        return;
                    }
                    player.getInventory().setChestplate(event.getCurrentItem());
                player.sendMessage(Configuration.prefix + " " + "Equipping colored chestplate");
            }
            if (clicked.getType() == Material.LEATHER_LEGGINGS) {
                if (!player.hasPermission("wardrobe.rainbow")) {
                        perms(player);
                        return;
                    }
                    player.getInventory().setLeggings(event.getCurrentItem());
                player.sendMessage(Configuration.prefix + " " + "Equipping colored leggings");
            }
            if (clicked.getType() == Material.LEATHER_BOOTS) {
                if (!player.hasPermission("wardrobe.rainbow")) {
                        perms(player);
                        return;
                    }
                    player.getInventory().setBoots(event.getCurrentItem());
                player.sendMessage(Configuration.prefix + " " + "Equipping colored boots");

            }
                // Acts only when slot 1 holds an enchantment table. The player must wear all four
                // pieces, and each missing piece makes the method return without any message.
                if (event.getSlot() == 1) {
                    if (clicked.getType() == Material.ENCHANTMENT_TABLE) {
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

                        // The helmet gets addUnsafeEnchantment, which skips Bukkit's checks. The
                        // other three use addEnchantment, which throws IllegalArgumentException if
                        // the enchantment cannot go on that item. Repeating the click sets
                        // Unbreaking back to level 1; it never raises the level.
                        if(player.hasPermission("wardrobe.enchant")) {
                            event.setCancelled(true);
                            player.getInventory().getHelmet().addUnsafeEnchantment(Enchantment.DURABILITY, 1);
                            player.getInventory().getChestplate().addEnchantment(Enchantment.DURABILITY, 1);
                            player.getInventory().getLeggings().addEnchantment(Enchantment.DURABILITY, 1);
                            player.getInventory().getBoots().addEnchantment(Enchantment.DURABILITY, 1);
                            player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Enchanting current armor set");
                        } else if (!player.hasPermission("wardrobe.enchant")) {
                            event.setCancelled(true);
                            player.sendMessage(Configuration.prefix + " " + Configuration.perms);
                        }
                    }
                }

                // Slots 10, 19, 28 and 37 each enchant one worn piece, but only when the clicked
                // item is an enchanted book. If the matching piece is not worn, the method returns
                // silently.
                if (event.getSlot() == 10) {
                    if (clicked.getType() == Material.ENCHANTED_BOOK) {
                        event.setCancelled(true);

                        if (pinv.getHelmet() == null) {
                            return;
                        }

                        if (player.hasPermission("wardrobe.enchant")) {
                            player.getInventory().getHelmet().addUnsafeEnchantment(Enchantment.DURABILITY, 1);
                            player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Enchanting current helmet");
                        } else if (!player.hasPermission("wardrobe.enchant")) {
                            event.setCancelled(true);
                            player.sendMessage(Configuration.prefix + " " + Configuration.perms);
                        }
                    }
                }

                if (event.getSlot() == 19) {
                    if (clicked.getType() == Material.ENCHANTED_BOOK) {
                        event.setCancelled(true);

                        if (pinv.getChestplate() == null) {
                            return;
                        }

                        // Two separate tests instead of if/else, but the permission result decides
                        // which one runs, so exactly one of them does.
                        if(player.hasPermission("wardrobe.enchant")) {
                            player.getInventory().getChestplate().addUnsafeEnchantment(Enchantment.DURABILITY, 1);
                            player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Enchanting current chestplate");
                        }
                        if(!player.hasPermission("wardrobe.enchant")) {
                            event.setCancelled(true);
                            player.sendMessage(Configuration.prefix + " " + Configuration.perms);
                        }
                    }
                }

                if (event.getSlot() == 28) {
                    if (clicked.getType() == Material.ENCHANTED_BOOK) {
                        event.setCancelled(true);

                        if (pinv.getLeggings() == null) {
                            return;
                        }

                        if(player.hasPermission("wardrobe.enchant")) {
                            player.getInventory().getLeggings().addEnchantment(Enchantment.DURABILITY, 1);
                            player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Enchanting current leggings");
                        } else if (!player.hasPermission("wardrobe.enchant")) {
                            event.setCancelled(true);
                            player.sendMessage(Configuration.prefix + " " + Configuration.perms);
                        }
                    }
                }

                if (event.getSlot() == 37) {
                    if (clicked.getType() == Material.ENCHANTED_BOOK) {
                        event.setCancelled(true);

                        if (pinv.getBoots() == null) {
                            return;
                        }
                        if(player.hasPermission("wardrobe.enchant")) {
                            player.getInventory().getBoots().addEnchantment(Enchantment.DURABILITY, 1);
                            player.sendMessage(Configuration.prefix + ChatColor.AQUA + " Enchanting current boots");
                        } else if (!player.hasPermission("wardrobe.enchant")) {
                            event.setCancelled(true);
                            player.sendMessage(Configuration.prefix + " " + Configuration.perms);
                        }
                    }
                }

                // Closing the view ends the click here; no further menu is opened.
                if (event.getSlot() == 53) {
                    if (clicked.getType() == Material.STAINED_GLASS_PANE) {
                        event.setCancelled(true);
                        player.closeInventory();
                        player.sendMessage(Configuration.prefix + " Menu closed");
                    }
                }
                // Returns to page 2. Colorarmor2.openarmor2 opens its own inventory in place of
                // this one.
                if (event.getSlot() == 35) {
                    if (clicked.getType() == Material.ARROW) {
                        event.setCancelled(true);
                        player.sendMessage(Configuration.prefix + " Color armor page 2 opened");
                        Colorarmor2.openarmor2(player);
                    }
                }

                // Slots 46 and 47 open the first two hat menus, and only when the clicked item is
                // a glass pane.
                if (event.getSlot() == 46) {
                    if (clicked.getType() == Material.STAINED_GLASS_PANE) {
                        event.setCancelled(true);
                        player.sendMessage(Configuration.prefix + " Hat menu opened");
                        Hatinv.openhat(player);
                    }
                }
                if (event.getSlot() == 47) {
                    if (clicked.getType() == Material.STAINED_GLASS_PANE) {
                        event.setCancelled(true);
                        player.sendMessage(Configuration.prefix + " Hats page 2 opened");
                        Hatstwo.openhattwo(player);
                    }
                }
                // Slots 48, 49 and 50 open their menus without testing the item type. The guard
                // above still requires a non-null item in the slot.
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

                // Matched by type anywhere in the menu, like the leather pieces. Setting AIR
                // empties each of the four armor slots.
                if(clicked.getType() == Material.FLINT_AND_STEEL) {
                    event.setCancelled(true);
                    player.getInventory().setHelmet(new ItemStack(Material.AIR));
                    player.getInventory().setChestplate(new ItemStack(Material.AIR));
                    player.getInventory().setLeggings(new ItemStack(Material.AIR));
                    player.getInventory().setBoots(new ItemStack(Material.AIR));
                    player.sendMessage(Configuration.prefix + " Cleared armor");
                }

                // Slots 9, 18, 27 and 36 each clear one piece, but only when they hold a lava
                // bucket.
                if(event.getSlot() == 9){
                    if(clicked.getType() == Material.LAVA_BUCKET) {
                        event.setCancelled(true);
                        player.getInventory().setHelmet(new ItemStack(Material.AIR));
                        player.sendMessage(Configuration.prefix + " Cleared helmet");
                    }
                }

                    if(event.getSlot() == 18) {
                        if(clicked.getType() == Material.LAVA_BUCKET) {
                            event.setCancelled(true);
                            player.getInventory().setChestplate(new ItemStack(Material.AIR));
                            player.sendMessage(Configuration.prefix + " Cleared chestplate");
                        }
                    }

                        if(event.getSlot() == 27) {
                            if(clicked.getType() == Material.LAVA_BUCKET) {
                                event.setCancelled(true);
                                player.getInventory().setLeggings(new ItemStack(Material.AIR));
                                player.sendMessage(Configuration.prefix + " Cleared leggings");
                            }
                        }

                            if(event.getSlot() == 36) {
                                if (clicked.getType() == Material.LAVA_BUCKET) {
                                    event.setCancelled(true);
                                    player.getInventory().setBoots(new ItemStack(Material.AIR));
                                    player.sendMessage(Configuration.prefix + " Cleared boots");
                                }
                                if (clicked.getType() == null) {
                                    event.setCancelled(true);
                                }

                                if (event.getSlot() == 8) {
                                    event.setCancelled(true);
                                }
                            }

                    // Reached only when no branch above returned, so a refused equip or a missing
                    // armor piece skips this resync.
                    player.updateInventory();
                }
            }
        }
