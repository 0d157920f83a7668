/*
 * Builds and serves the third page of a chest-style hat menu: openhatthree fills one shared
 * 54-slot inventory with block items and opens it, and onInventoryClick reacts to clicks in any
 * inventory carrying the same title. Every item is made by setOption, which attaches a display
 * name and lore; the click handler later uses that lore to tell wearable hats from navigation
 * panes. Slots 0 to 44 hold hats or placeholder panes, and slots 45 to 53 form a navigation bar
 * that hands control to the other menu classes. Configuration supplies the protocolhack and
 * soundclick flags and the message strings.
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

public class Hatsthree implements Listener {

    /**
     * One inventory instance shared by all players and by every call to openhatthree. 54 slots
     * gives six rows of nine: the first five rows hold items and the last row is the navigation
     * bar. The title doubles as the menu's identity, because onInventoryClick matches clicked
     * inventories by title alone.
     */
    public static Inventory hatsthree = Bukkit.createInventory(null, 54, "Hats page 3");

    /**
     * Rewrites every used slot each time it is called, so a change to Configuration.protocolhack
     * shows on the next open. Because the inventory is shared, refilling it also changes what
     * other players currently viewing it see. Opening the menu is the last step, after all slots
     * are set.
     */
    public static void openhatthree(final Player player) {
        hatsthree.setItem(0,
                Hatsthree.setOption(Material.REDSTONE_LAMP_OFF, (short) 0, ChatColor.GOLD
                        + "Redstone lamp hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(1,
                Hatsthree.setOption(Material.EMERALD_ORE, (short) 0, ChatColor.GOLD
                        + "Emerald ore hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(2,
                Hatsthree
                        .setOption(Material.ENDER_CHEST, (short) 0, ChatColor.GOLD
                                + "Enderchest hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(3,
                Hatsthree.setOption(Material.EMERALD_BLOCK, (short) 0, ChatColor.GOLD
                        + "Emerald block hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(4,
                Hatsthree.setOption(Material.BEACON, (short) 0, ChatColor.GOLD
                        + "Beacon hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(5,
                Hatsthree.setOption(Material.CHEST, (short) 0, ChatColor.GOLD
                        + "Chest hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(6,
                Hatsthree.setOption(Material.REDSTONE_BLOCK, (short) 0, ChatColor.GOLD
                        + "Redstone block hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(7,
                Hatsthree.setOption(Material.QUARTZ_ORE, (short) 0, ChatColor.GOLD
                        + "Nether quartz hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(8,
                Hatsthree.setOption(Material.QUARTZ_BLOCK, (short) 0, ChatColor.GOLD
                        + "Quartz block hat", ChatColor.AQUA + "Hat"));
        // Same material as slot 8 but with damage values 1 and 2, so the three quartz entries
        // differ only by data value. The click handler's permission check uses only the material,
        // so all three share one permission node.
        hatsthree.setItem(9,
                Hatsthree.setOption(Material.QUARTZ_BLOCK, (short) 1, ChatColor.GOLD
                        + "Quartz block hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(10,
                Hatsthree.setOption(Material.QUARTZ_BLOCK, (short) 2, ChatColor.GOLD
                        + "Quartz block hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(11,
                Hatsthree.setOption(Material.DROPPER, (short) 0, ChatColor.GOLD
                        + "Dropper hat", ChatColor.AQUA + "Hat"));
        // Slots 12 to 27 hold stained clay with damage values 1 through 15 and then 0, all with
        // the same name and lore. Every one of them maps to the single permission node
        // wardrobe.hats.STAINED_CLAY.
        hatsthree.setItem(12,
                Hatsthree.setOption(Material.STAINED_CLAY, (short) 1, ChatColor.GOLD
                        + "Stained clay hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(13,
                Hatsthree.setOption(Material.STAINED_CLAY, (short) 2, ChatColor.GOLD
                        + "Stained clay hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(14,
                Hatsthree.setOption(Material.STAINED_CLAY, (short) 3, ChatColor.GOLD
                        + "Stained clay hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(15,
                Hatsthree.setOption(Material.STAINED_CLAY, (short) 4, ChatColor.GOLD
                        + "Stained clay hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(16,
                Hatsthree.setOption(Material.STAINED_CLAY, (short) 5, ChatColor.GOLD
                        + "Stained clay hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(17,
                Hatsthree.setOption(Material.STAINED_CLAY, (short) 6, ChatColor.GOLD
                        + "Stained clay hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(18,
                Hatsthree.setOption(Material.STAINED_CLAY, (short) 7, ChatColor.GOLD
                        + "Stained clay hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(19,
                Hatsthree.setOption(Material.STAINED_CLAY, (short) 8, ChatColor.GOLD
                        + "Stained clay hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(20,
                Hatsthree.setOption(Material.STAINED_CLAY, (short) 9, ChatColor.GOLD
                        + "Stained clay hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(21,
                Hatsthree.setOption(Material.STAINED_CLAY, (short) 10, ChatColor.GOLD
                        + "Stained clay hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(22,
                Hatsthree.setOption(Material.STAINED_CLAY, (short) 11, ChatColor.GOLD
                        + "Stained clay hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(23,
                Hatsthree.setOption(Material.STAINED_CLAY, (short) 12, ChatColor.GOLD
                        + "Stained clay hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(24,
                Hatsthree.setOption(Material.STAINED_CLAY, (short) 13, ChatColor.GOLD
                        + "Stained clay hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(25,
                Hatsthree.setOption(Material.STAINED_CLAY, (short) 14, ChatColor.GOLD
                        + "Stained clay hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(26,
                Hatsthree.setOption(Material.STAINED_CLAY, (short) 15, ChatColor.GOLD
                        + "Stained clay hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(27,
                Hatsthree.setOption(Material.STAINED_CLAY, (short) 0, ChatColor.GOLD
                        + "Stained clay hat", ChatColor.AQUA + "Hat"));

        // With the protocol hack, 1.8-only blocks are replaced by placeholder panes
        if (Configuration.protocolhack) {
            // Placeholder panes carry yellow lore rather than the aqua "Hat" line, so the click
            // handler never equips them.
            hatsthree.setItem(
                    28,
                    Hatsthree.setOption(Material.STAINED_GLASS_PANE, (short) 14,
                            ChatColor.RED + "Sorry this block is 1.8",
                            ChatColor.YELLOW
                                    + "This server runs a version that allows 1.8 and 1.7"));
            hatsthree.setItem(
                    29,
                    Hatsthree.setOption(Material.STAINED_GLASS_PANE, (short) 14,
                            ChatColor.RED + "Sorry this block is 1.8",
                            ChatColor.YELLOW
                                    + "This server runs a version that allows 1.8 and 1.7"));
            hatsthree.setItem(
                    30,
                    Hatsthree.setOption(Material.STAINED_GLASS_PANE, (short) 14,
                            ChatColor.RED + "Sorry this block is 1.8",
                            ChatColor.YELLOW
                                    + "This server runs a version that allows 1.8 and 1.7"));
            hatsthree.setItem(
                    31,
                    Hatsthree.setOption(Material.STAINED_GLASS_PANE, (short) 14,
                            ChatColor.RED + "Sorry this block is 1.8",
                            ChatColor.YELLOW
                                    + "This server runs a version that allows 1.8 and 1.7"));
            hatsthree.setItem(
                    32,
                    Hatsthree.setOption(Material.STAINED_GLASS_PANE, (short) 14,
                            ChatColor.RED + "Sorry this block is 1.8",
                            ChatColor.YELLOW
                                    + "This server runs a version that allows 1.8 and 1.7"));
        } else {
            // Without the protocol hack, slots 28 to 32 hold the real blocks instead: slime, three
            // prismarine data values and sea lantern.
            hatsthree.setItem(
                    28,
                    Hatsthree
                            .setOption(Material.SLIME_BLOCK, (short) 0, ChatColor.GOLD
                                    + "Slime block hat", ChatColor.AQUA + "Hat"));
            hatsthree.setItem(
                    29,
                    Hatsthree.setOption(Material.PRISMARINE, (short) 0,
                            ChatColor.GOLD + "Prismarine hat", ChatColor.AQUA + "Hat"));
            hatsthree.setItem(
                    30,
                    Hatsthree.setOption(Material.PRISMARINE, (short) 1,
                            ChatColor.GOLD + "Prismarine hat", ChatColor.AQUA + "Hat"));
            hatsthree.setItem(
                    31,
                    Hatsthree.setOption(Material.PRISMARINE, (short) 2,
                            ChatColor.GOLD + "Prismarine hat", ChatColor.AQUA + "Hat"));
            hatsthree.setItem(
                    32,
                    Hatsthree
                            .setOption(Material.SEA_LANTERN, (short) 0, ChatColor.GOLD
                                    + "Sealantern hat", ChatColor.AQUA + "Hat"));
        }

        hatsthree.setItem(33,
                Hatsthree.setOption(Material.HAY_BLOCK, (short) 0, ChatColor.GOLD
                        + "Hay bale hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(
                34,
                Hatsthree
                        .setOption(Material.HARD_CLAY, (short) 0, ChatColor.GOLD
                                + "Hardened clay hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(35,
                Hatsthree.setOption(Material.COAL_BLOCK, (short) 0, ChatColor.GOLD
                        + "Coal block hat", ChatColor.AQUA + "Hat"));
        hatsthree
                .setItem(36,
                        Hatsthree.setOption(Material.PACKED_ICE, (short) 0,
                                ChatColor.GOLD + "Packed ice hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(
                37,
                Hatsthree.setOption(Material.RED_SANDSTONE, (short) 0, ChatColor.GOLD
                        + "Red sandstone hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(
                38,
                Hatsthree.setOption(Material.RED_SANDSTONE, (short) 1, ChatColor.GOLD
                        + "Red sandstone hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(
                39,
                Hatsthree.setOption(Material.RED_SANDSTONE, (short) 2, ChatColor.GOLD
                        + "Red sandstone hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(40,
                Hatsthree.setOption(Material.LOG_2, (short) 0, ChatColor.GOLD
                        + "Acacia hat", ChatColor.AQUA + "Hat"));
        hatsthree.setItem(41,
                Hatsthree.setOption(Material.LOG_2, (short) 1, ChatColor.GOLD
                        + "Dark oak hat", ChatColor.AQUA + "Hat"));

        // Slots 42 to 44 follow the same rule as slots 28 to 32: red placeholder panes under the
        // protocol hack, otherwise the stone variants named on each item.
        if (Configuration.protocolhack) {
            hatsthree.setItem(
                    42,
                    Hatsthree.setOption(Material.STAINED_GLASS_PANE, (short) 14,
                            ChatColor.RED + "Sorry this block is 1.8",
                            ChatColor.YELLOW
                                    + "This server runs a version that allows 1.8 and 1.7"));
            hatsthree.setItem(
                    43,
                    Hatsthree.setOption(Material.STAINED_GLASS_PANE, (short) 14,
                            ChatColor.RED + "Sorry this block is 1.8",
                            ChatColor.YELLOW
                                    + "This server runs a version that allows 1.8 and 1.7"));
            hatsthree.setItem(
                    44,
                    Hatsthree.setOption(Material.STAINED_GLASS_PANE, (short) 14,
                            ChatColor.RED + "Sorry this block is 1.8",
                            ChatColor.YELLOW
                                    + "This server runs a version that allows 1.8 and 1.7"));
        } else {
            hatsthree.setItem(42,
                    Hatsthree.setOption(Material.STONE, (short) 2, ChatColor.GOLD
                            + "Polished granite hat", ChatColor.AQUA + "Hat"));
            hatsthree.setItem(43,
                    Hatsthree.setOption(Material.STONE, (short) 4, ChatColor.GOLD
                            + "Polish diorite hat", ChatColor.AQUA + "Hat"));
            hatsthree.setItem(44,
                    Hatsthree.setOption(Material.STONE, (short) 6, ChatColor.GOLD
                            + "Polished andesite hat", ChatColor.AQUA + "Hat"));
        }

        // Navigation panes use lore other than the aqua "Hat" line, so clicking them only triggers
        // the slot checks in onInventoryClick. Slot 48 marks the current page with a different
        // pane colour and has no click action.
        hatsthree.setItem(
                45,
                Hatsthree.setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD
                        + "Wardrobe", ChatColor.AQUA + "To wardrobe"));
        hatsthree.setItem(46,
                Hatsthree.setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD
                        + "Hats", ChatColor.AQUA + "Hats page 1"));
        hatsthree.setItem(47,
                Hatsthree.setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD
                        + "Hats 2", ChatColor.AQUA + "Hats page 2"));
        hatsthree.setItem(48,
                Hatsthree.setOption(Material.STAINED_GLASS_PANE, (short) 5, ChatColor.GOLD
                        + "Hats 3", ChatColor.AQUA + "Current page"));
        hatsthree.setItem(50,
                Hatsthree.setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD
                        + "Heads", ChatColor.AQUA + "Heads"));
        // Slots 51 and 52 have names and lore made only of colour codes. That lore is not an empty
        // string, so setOption still gives them one lore line, and nothing in the click handler
        // acts on these slots.
        hatsthree.setItem(51,
                Hatsthree.setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD
                        + "" + "", ChatColor.AQUA + ""));
        hatsthree.setItem(52,
                Hatsthree.setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD
                        + "" + "", ChatColor.AQUA + ""));
        hatsthree.setItem(53,
                Hatsthree.setOption(Material.STAINED_GLASS_PANE, (short) 14, ChatColor.DARK_RED
                        + "Close menu", ChatColor.AQUA + "Close the menu"));
        // The lore holds a "|", so setOption splits it into two lines: the aqua-prefixed "Hats
        // page 4 " and " (Misc)", with the spaces kept. Setting slot 49 after slot 53 makes no
        // difference to the result.
        hatsthree.setItem(49,
                Hatsthree.setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD
                        + "Hats 4", ChatColor.AQUA + "Hats page 4 | (Misc)"));
        player.openInventory(hatsthree);
    }

    /**
     * Creates a single item of the given material and data value, sets its display name, and fills
     * in lore only when the lore text is not empty. A "|" in the lore acts as a line separator.
     * Colour codes stay attached to the text they prefix, so a colour placed at the start applies
     * only to the first line after splitting.
     */
    public static ItemStack setOption(final Material material, final short damage,
            final String name, final String lore) {
        final ItemStack setOption = new ItemStack(material, 1, damage);
        final ItemMeta meta = setOption.getItemMeta();
        meta.setDisplayName(name);
        // Empty lore leaves the item with no lore at all. The click handler's null-lore check then
        // skips the item for equipping.
        if (!lore.equals("")) {
            final ArrayList<String> Lore = new ArrayList<String>();
            if (lore.contains("|")) {
                // String.split takes a regular expression, so the pipe has to be escaped. Split
                // drops trailing empty strings, so "a|" gives one line, while "|a" gives an empty
                // first line followed by "a".
                for (final String alore : lore.split("\\|")) {
                    Lore.add(alore);
                }
            } else {
                Lore.add(lore);
            }
            meta.setLore(Lore);
        }
        // The edited meta must be written back to the item, or the name and lore will not appear
        // on it.
        setOption.setItemMeta(meta);
        return setOption;
    }

    @EventHandler
    public void onInventoryClick(final InventoryClickEvent event) {
        // The clicker is cast to Player without a check, so a click by a human entity that is not
        // a Player would throw here.
        final Player player = (Player) event.getWhoClicked();
        final ItemStack clicked = event.getCurrentItem();
        final Inventory inventory = event.getInventory();

        // Any inventory whose title equals "Hats page 3" is handled here, including one created
        // elsewhere with the same title. Clicks in other inventories fall straight through, so
        // this listener does nothing for them.
        if (inventory.getName().equals(hatsthree.getName())) {
            // The sound plays on every click inside the menu, including clicks on empty slots,
            // because it runs before the null check.
            if (Configuration.soundclick) {
                player.playSound(player.getLocation(), Sound.ORB_PICKUP, 7, 1);
            }
            // Cancelling first stops any item in this menu from being taken or moved, whatever
            // branch follows. The later setCancelled calls only repeat this.
            event.setCancelled(true);
            // An empty slot can yield a null current item. Returning here keeps the getItemMeta
            // and getType calls below from failing on null.
            if (event.getCurrentItem() == null) {
                return;
            }
            if (clicked.getItemMeta() != null) {
                if (clicked.getItemMeta().getLore() != null) {
                    // Only items whose lore includes the exact aqua "Hat" line can be equipped.
                    // Navigation and placeholder panes never match because their lore differs.
                    if (clicked.getItemMeta().getLore().contains(ChatColor.AQUA + "Hat")) {
                        // The permission node is built from the material name alone. For example,
                        // any stained clay slot checks wardrobe.hats.STAINED_CLAY, whatever its
                        // colour. The wildcard node grants every hat.
                        if (player.hasPermission("wardrobe.hats." + clicked.getType())
                                || player.hasPermission("wardrobe.hats.*")) {
                            event.setCancelled(true);
                            // The helmet becomes the menu's own item stack, keeping its gold
                            // display name and the "Hat" lore.
                            player.getInventory().setHelmet(clicked);
                            // %hat% is replaced with the item's display name, which carries the
                            // gold colour code from setOption.
                            player.sendMessage(Configuration.prefix
                                    + " "
                                    + Configuration.hatmsg.replace("%hat%", clicked
                                            .getItemMeta().getDisplayName()));
                            // Resends the player's inventory to the client so that the new helmet
                            // and the cancelled click show correctly.
                            player.updateInventory();
                        } else if (!player.hasPermission("wardrobe.hats"
                                + clicked.getType())
                                || player.hasPermission("wardrobe.hats.*")) {
                            player.sendMessage(Configuration.prefix + " "
                                    + Configuration.perms);
                        }
                    }
                }
            }

            // The close action also requires a pane in slot 53, while the navigation slots below
            // check only the slot index. A hat click and a navigation check are evaluated
            // independently: both can run for one click, because the hat branch does not return.
            if ((event.getSlot() == 53) && (clicked.getType() == Material.STAINED_GLASS_PANE)) {
                event.setCancelled(true);
                player.closeInventory();
                player.sendMessage(Configuration.prefix + " Menu closed");
            }
            // Slots 45, 46, 47, 49 and 50 each open another menu class. Opening a new inventory
            // replaces this one on screen, so no explicit close is needed. For slot 45 the message
            // is sent before the menu opens; for the others it is sent after.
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
            if (event.getSlot() == 47) {
                Hatstwo.openhattwo(player);
                event.setCancelled(true);
                player.sendMessage(Configuration.prefix + " Hats page 2 menu opened");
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
