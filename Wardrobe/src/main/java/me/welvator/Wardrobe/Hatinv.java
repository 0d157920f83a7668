/*
 * Shows one shared 54-slot "Hats" chest menu and reacts to clicks in it. openhat refills every
 * slot of that inventory with block hats and a bottom navigation row, built by setOption, then
 * opens it for the player. onInventoryClick recognises the menu by its title and cancels every
 * click in it. It equips an item whose lore contains the aqua "Hat" line as the player's helmet
 * when a permission allows it. Fixed bottom-row slots open the wardrobe, the other hat pages, the
 * head menu, or close the menu. onArmorRemove separately cancels armor-slot clicks in any
 * inventory.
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

public class Hatinv implements Listener {

    /**
     * A single inventory object shared by all players; its title "Hats" is what onInventoryClick
     * compares against to know a click belongs to this menu.
     */
    public static Inventory hatinv = Bukkit.createInventory(null, 54, "Hats");

    /**
     * Rewrites all the slots on every call before opening, so the menu shows the same layout each
     * time regardless of what was there before.
     */
    public static void openhat(Player p) {

        // The aqua "Hat" lore line is the marker the click handler tests for, so every wearable
        // entry must carry exactly this line.
        hatinv.setItem(0, setOption(Material.DIRT, (short) 0, ChatColor.GOLD + "Dirt hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(1, setOption(Material.GRASS, (short) 0, ChatColor.GOLD + "Grass hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(2, setOption(Material.STONE, (short) 0, ChatColor.GOLD + "Stone hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(3, setOption(Material.COBBLESTONE, (short) 0, ChatColor.GOLD + "Cobblestone hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(4, setOption(Material.SAND, (short) 0, ChatColor.GOLD + "Sand hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(5, setOption(Material.WOOD, (short) 0, ChatColor.GOLD + "Wood hat", ChatColor.AQUA + "Hat"));
        // The short is the item's data value, so slots 5 to 8 show four variants of the same WOOD
        // material under one name.
        hatinv.setItem(6, setOption(Material.WOOD, (short) 1, ChatColor.GOLD + "Wood hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(7, setOption(Material.WOOD, (short) 2, ChatColor.GOLD + "Wood hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(8, setOption(Material.WOOD, (short) 3, ChatColor.GOLD + "Wood hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(9, setOption(Material.BEDROCK, (short) 0, ChatColor.GOLD + "Bedrock hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(10, setOption(Material.GOLD_ORE, (short) 0, ChatColor.GOLD + "Gold ore hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(11, setOption(Material.IRON_ORE, (short) 0, ChatColor.GOLD + "Iron ore hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(12, setOption(Material.COAL_ORE, (short) 0, ChatColor.GOLD + "Coal ore hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(13, setOption(Material.DIAMOND_ORE, (short) 0, ChatColor.GOLD + "Diamond hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(14, setOption(Material.LEAVES, (short) 0, ChatColor.GOLD + "Leaf hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(15, setOption(Material.LEAVES, (short) 1, ChatColor.GOLD + "Leaf hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(16, setOption(Material.LEAVES, (short) 2, ChatColor.GOLD + "Leaf hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(17, setOption(Material.LEAVES, (short) 3, ChatColor.GOLD + "Leaf hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(18, setOption(Material.SPONGE, (short) 0, ChatColor.GOLD + "Sponge hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(19, setOption(Material.SPONGE, (short) 1, ChatColor.GOLD + "Sponge hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(20, setOption(Material.GLASS, (short) 0, ChatColor.GOLD + "Glass hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(21, setOption(Material.LAPIS_ORE, (short) 0, ChatColor.GOLD + "Lapis ore hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(22, setOption(Material.LAPIS_BLOCK, (short) 0, ChatColor.GOLD + "Lapis hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(23, setOption(Material.SANDSTONE, (short) 0, ChatColor.GOLD + "Sandstone hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(24, setOption(Material.SANDSTONE, (short) 1, ChatColor.GOLD + "Sandstone hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(25, setOption(Material.SANDSTONE, (short) 2, ChatColor.GOLD + "Sandstone hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(26, setOption(Material.WOOL, (short) 0, ChatColor.GOLD + "Wool hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(27, setOption(Material.WOOL, (short) 1, ChatColor.GOLD + "Wool hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(28, setOption(Material.WOOL, (short) 2, ChatColor.GOLD + "Wool hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(29, setOption(Material.WOOL, (short) 3, ChatColor.GOLD + "Wool hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(30, setOption(Material.WOOL, (short) 4, ChatColor.GOLD + "Wool hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(31, setOption(Material.WOOL, (short) 5, ChatColor.GOLD + "Wool hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(32, setOption(Material.WOOL, (short) 6, ChatColor.GOLD + "Wool hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(33, setOption(Material.WOOL, (short) 7, ChatColor.GOLD + "Wool hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(34, setOption(Material.WOOL, (short) 8, ChatColor.GOLD + "Wool hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(35, setOption(Material.WOOL, (short) 9, ChatColor.GOLD + "Wool hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(36, setOption(Material.WOOL, (short) 10, ChatColor.GOLD + "Wool hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(37, setOption(Material.WOOL, (short) 11, ChatColor.GOLD + "Wool hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(38, setOption(Material.WOOL, (short) 12, ChatColor.GOLD + "Wool hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(39, setOption(Material.WOOL, (short) 13, ChatColor.GOLD + "Wool hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(40, setOption(Material.WOOL, (short) 14, ChatColor.GOLD + "Wool hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(41, setOption(Material.WOOL, (short) 15, ChatColor.GOLD + "Wool hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(42, setOption(Material.GOLD_BLOCK, (short) 0, ChatColor.GOLD + "Gold hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(43, setOption(Material.IRON_BLOCK, (short) 0, ChatColor.GOLD + "Iron hat", ChatColor.AQUA + "Hat"));
        hatinv.setItem(44, setOption(Material.DISPENSER, (short) 0, ChatColor.GOLD + "Dispenser hat", ChatColor.AQUA + "Hat"));
        // Slots 45 to 53 form the navigation row; the click handler maps these slot numbers to
        // other menus, so moving a button means changing both places.
        hatinv.setItem(45, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Wardrobe", ChatColor.AQUA + "To wardrobe"));
        // This pane uses a different data value from its neighbours and the lore "Current menu",
        // marking the page being shown; no click branch handles slot 46.
        hatinv.setItem(46, setOption(Material.STAINED_GLASS_PANE, (short) 5, ChatColor.GOLD + "Hats", ChatColor.AQUA + "Current menu"));
        hatinv.setItem(47, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Hats 2", ChatColor.AQUA + "Hats Page 2"));
        hatinv.setItem(48, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Hats 3", ChatColor.AQUA + "Hats page 3"));
        hatinv.setItem(50, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Heads", ChatColor.AQUA + "Heads"));
        // ChatColor.AQUA + "" is not an empty string, so setOption still gives these blank panes
        // one lore line holding only the colour code.
        hatinv.setItem(51, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "", ChatColor.AQUA + ""));
        hatinv.setItem(52, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "", ChatColor.AQUA + ""));
        hatinv.setItem(53, setOption(Material.STAINED_GLASS_PANE, (short) 14, ChatColor.DARK_RED + "Close menu", ChatColor.AQUA + "Close the menu"));
        // Set last but into its own slot, so the call order has no effect on the result.
        hatinv.setItem(49, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Hats 4", ChatColor.AQUA + "Hats page 4 | (Misc)"));

        p.openInventory(hatinv);
    }

    /**
     * Builds a single item (amount 1) with the given data value and display name. An empty lore
     * leaves no lore at all; otherwise the lore is split on '|' into separate lines.
     */
    public static ItemStack setOption(Material material, short id, String name, String lore) {
        ItemStack i = new ItemStack(material, 1, id);
        ItemMeta im = i.getItemMeta();
        im.setDisplayName(name);

        // Only an exactly empty string skips the lore; a string holding just a colour code still
        // yields one line.
        if (!lore.equals("")) {
            ArrayList<String> Lore = new ArrayList<>();
            if (lore.contains("|")) {
                // split takes a regex, so the pipe is escaped; "§bHats page 4 | (Misc)" becomes
                // "§bHats page 4 " and " (Misc)", with spaces kept and no colour code on the
                // second line.
                for (String alore : lore.split("\\|"))
                    Lore.add(alore);
            } else {
                Lore.add(lore);
            }
            im.setLore(Lore);
        }
        // getItemMeta hands back a copy, so the edited meta must be written back or the name and
        // lore would be lost.
        i.setItemMeta(im);
        return i;
    }

    /**
     * Runs for every inventory click by anyone, not just in this menu, so no armor piece,
     * including a helmet set from here, can be moved by clicking its armor slot.
     */
    @EventHandler
    public void onArmorRemove(InventoryClickEvent e) {
        if (e.getSlotType() == InventoryType.SlotType.ARMOR)
            e.setCancelled(true);
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent e) {
        Player p = (Player) e.getWhoClicked();
        ItemStack clicked = e.getCurrentItem();
        Inventory inventory = e.getInventory();

        // Any inventory whose title equals "Hats" is treated as this menu.
        if (inventory.getName().equals(hatinv.getName())) {

            // The sound plays on every click in the menu, even on empty slots, because it comes
            // before the null check.
            if(Configuration.soundclick) {
                p.playSound(p.getLocation(), Sound.ORB_PICKUP, 7, 1);
            }

            // Cancelled up front so no item can be taken out of the menu whichever branch below
            // runs.
            e.setCancelled(true);

            // A click with no item (for example outside the window) stops here; the later getType
            // calls would otherwise fail on null.
            if (e.getCurrentItem() == null) {
                return;
            }
            // Items without meta or lore are skipped; navigation panes have lore, but never the
            // exact hat line, so they fall through to the slot checks.
            if ((clicked.getItemMeta() != null) && (clicked.getItemMeta().getLore() != null)) {
                // contains compares whole lines, so the lore must hold a line equal to "§bHat"
                // exactly.
                if (clicked.getItemMeta().getLore().contains(ChatColor.AQUA + "Hat")) {

                    // The node uses the Material enum name, e.g. a dirt hat checks
                    // "wardrobe.hats.DIRT"; the data value is not part of it, so all sixteen wool
                    // hats share "wardrobe.hats.WOOL".
                    if ((p.hasPermission("wardrobe.hats." + clicked.getType())) || (p.hasPermission("wardrobe.hats.*"))) {
                        e.setCancelled(true);
                        // The clicked menu item itself is passed as the helmet, so the worn block
                        // keeps its menu name and lore.
                        p.getInventory().setHelmet(clicked);
                        // %hat% is replaced by the item's display name, so a dirt hat yields the
                        // message text with "§6Dirt hat" in its place.
                        p.sendMessage(Configuration.prefix + " " + Configuration.hatmsg.replace("%hat%", clicked.getItemMeta().getDisplayName()));
                        // Resends the player's inventory to the client so the new helmet shows
                        // despite the cancelled click.
                        p.updateInventory();
                    } else if (!(p.hasPermission("wardrobe.hats" + clicked.getType())) || (p.hasPermission("wardrobe.hats.*"))) {
                        p.sendMessage(Configuration.prefix + " " + Configuration.perms);
                    }
                }
            }
            // Slot 53 closes only when the clicked item is a glass pane; the menu always places
            // one there.
            if ((e.getSlot() == 53) && (clicked.getType() == Material.STAINED_GLASS_PANE)) {
                e.setCancelled(true);
                p.closeInventory();
                p.sendMessage(Configuration.prefix + " Menu closed");

            }
            // Like slot 53, this button also checks for a pane; slots 45, 48, 49 and 50 below
            // react to the slot number alone.
            if ((e.getSlot() == 47) && (clicked.getType() == Material.STAINED_GLASS_PANE)) {
                e.setCancelled(true);
                Hatstwo.openhattwo(p);
                p.sendMessage(Configuration.prefix + " Hats page 2 opened");
            }
            if (e.getSlot() == 45) {
                e.setCancelled(true);
                p.sendMessage(Configuration.prefix + " Wardrobe menu opened");
                // Unlike the other buttons, the message is sent before the new menu is opened.
                Wardrobeinv.open(p);
            }
           if ((e.getSlot() == 48)) {
                Hatsthree.openhatthree(p);
                e.setCancelled(true);
                p.sendMessage(Configuration.prefix + " Hats page 3 menu opened");
            }
            if ((e.getSlot() == 49)) {
                Hatsfour.openhatfour(p);
                e.setCancelled(true);
                p.sendMessage(Configuration.prefix + " Hats page 4 menu opened");
            }
            // Each of these checks is a separate if, but hats occupy slots 0 to 44 only, so one
            // click can trigger at most one navigation action.
            if (e.getSlot() == 50) {
                Headinv.openheadinv(p);
                e.setCancelled(true);
                p.sendMessage(Configuration.prefix + " Head menu opened");
            }
        }
    }
}
