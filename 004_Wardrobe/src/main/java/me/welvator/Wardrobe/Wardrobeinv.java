/*
 * Builds one shared 54-slot chest menu of armor buttons and turns clicks on those buttons into
 * armor changes on the player who clicked. open fills the menu with icons made by setOption and
 * shows it; each icon is a plain item whose material alone picks the action. onInventoryClick,
 * called by the server for each inventory click once this listener is registered, checks that the
 * click landed in the top part of an inventory titled like the menu. It then equips a full set or
 * one piece, clears armor, closes the menu or sends a message, and cancels the click each time.
 * onArmorRemove cancels every click on an armor slot, in any inventory.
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
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Wardrobeinv implements Listener{
 
/**
 * One inventory for the whole server, created when the class is first loaded, so Bukkit must
 * already be running by then. 9*6 gives six rows of nine, slots 0 to 53. Its title is also how
 * onInventoryClick recognises it. Because it is static, each call to open rewrites the same object
 * and every viewer sees the same contents.
 */
public static Inventory menu = Bukkit.createInventory(null, 9*6, "Wardrobe");
	 
	    /**
	     * Refills the buttons before each opening. setItem overwrites whatever is in a slot, so an
	     * icon missing from the menu is put back on the next open. Slot numbers follow
	     * row*9+column: each material has its own column, with the set button in row 0 and helmet,
	     * chestplate, leggings and boots in rows 1 to 4.
	     */
	    public static void open(Player player){
	        
	      // Gold takes column 1: slots 1, 10, 19, 28 and 37 are rows 0 to 4, for example 37 =
	      // 4*9+1. The gold ingot stands for the whole set, and onInventoryClick maps it to the
	      // four gold pieces.
	      menu.setItem(1, setOption(Material.GOLD_INGOT, (short) 0, ChatColor.GOLD + "Gold armor", ChatColor.GREEN+"Equip the gold armor set"));
	      menu.setItem(10, setOption(Material.GOLD_HELMET, (short) 0, ChatColor.GOLD + "Gold helmet", ChatColor.GREEN+"Equip the gold helmet"));
	      menu.setItem(19, setOption(Material.GOLD_CHESTPLATE, (short) 0, ChatColor.GOLD + "Gold chestplate", ChatColor.GREEN+"Equip the gold chestplate"));
	      menu.setItem(28, setOption(Material.GOLD_LEGGINGS, (short) 0, ChatColor.GOLD + "Gold leggings", ChatColor.GREEN+"Equip the gold leggings"));
	      menu.setItem(37, setOption(Material.GOLD_BOOTS, (short) 0, ChatColor.GOLD + "Gold boots", ChatColor.GREEN+"Equip the gold boots"));
	      
	      // Diamond takes column 3 (3, 12, 21, 30, 39), iron column 5 and chain column 7, so the
	      // even columns stay empty as gaps.
	      menu.setItem(3, setOption(Material.DIAMOND, (short) 0, ChatColor.AQUA + "Diamond armor", ChatColor.GREEN+"Equip the diamond armor set"));
	      menu.setItem(12, setOption(Material.DIAMOND_HELMET, (short) 0, ChatColor.AQUA + "Diamond helmet", ChatColor.GREEN+"Equip the diamond helmet"));
	      menu.setItem(21, setOption(Material.DIAMOND_CHESTPLATE, (short) 0, ChatColor.AQUA + "Diamond chestplate", ChatColor.GREEN+"Equip the diamond chestplate"));
	      menu.setItem(30, setOption(Material.DIAMOND_LEGGINGS, (short) 0, ChatColor.AQUA + "Diamond leggings", ChatColor.GREEN+"Equip the diamond leggings"));
	      menu.setItem(39, setOption(Material.DIAMOND_BOOTS, (short) 0, ChatColor.AQUA + "Diamond boots", ChatColor.GREEN+"Equip the diamond boots"));
	      
	      menu.setItem(5, setOption(Material.IRON_INGOT, (short) 0, ChatColor.GRAY + "Iron armor", ChatColor.GREEN+"Equip the iron armor set"));
	      menu.setItem(14, setOption(Material.IRON_HELMET, (short) 0, ChatColor.GRAY + "Iron helmet", ChatColor.GREEN+"Equip the iron helmet"));
	      menu.setItem(23, setOption(Material.IRON_CHESTPLATE, (short) 0, ChatColor.GRAY + "Iron chestplate", ChatColor.GREEN+"Equip the iron chestplate"));
	      menu.setItem(32, setOption(Material.IRON_LEGGINGS, (short) 0, ChatColor.GRAY + "Iron leggings", ChatColor.GREEN+"Equip the iron leggings"));
	      menu.setItem(41, setOption(Material.IRON_BOOTS, (short) 0, ChatColor.GRAY + "Iron boots", ChatColor.GREEN+"Equip the iron boots"));
	      
	      // An anvil marks the chain set, and onInventoryClick equips chainmail when an ANVIL is
	      // clicked, so the icon and the handler must change together.
	      menu.setItem(7, setOption(Material.ANVIL, (short) 0, ChatColor.DARK_GRAY + "Chain armor", ChatColor.GREEN+"Equip the chain armor set"));
	      menu.setItem(16, setOption(Material.CHAINMAIL_HELMET, (short) 0, ChatColor.DARK_GRAY + "Chain helmet", ChatColor.GREEN+"Equip the chain helmet"));
	      menu.setItem(25, setOption(Material.CHAINMAIL_CHESTPLATE, (short) 0, ChatColor.DARK_GRAY + "Chain chestplate", ChatColor.GREEN+"Equip the chain chestplate"));
	      menu.setItem(34, setOption(Material.CHAINMAIL_LEGGINGS, (short) 0, ChatColor.DARK_GRAY + "Chain leggings", ChatColor.GREEN+"Equip the chain leggings"));
	      menu.setItem(43, setOption(Material.CHAINMAIL_BOOTS, (short) 0, ChatColor.DARK_GRAY + "Chain boots", ChatColor.GREEN+"Equip the chain boots"));
	      
	      // The bottom row holds slots 45 to 53, and slots 48, 49 and 50 are its middle three
	      // columns. None of these lore strings contains "|", so each button gets one lore line.
	      menu.setItem(49, setOption(Material.BARRIER, (short) 0, ChatColor.DARK_RED + "Close menu", "Close the menu"));
	      menu.setItem(48, setOption(Material.GLASS, (short) 0, ChatColor.GREEN + "Remove armor", "Removes all armor"));
	      // In onInventoryClick this arrow only sends a chat message.
	      menu.setItem(50, setOption(Material.ARROW, (short) 0, ChatColor.GREEN + "Next: Leather", "Coming soon!"));
	        
	      // Opens the shared instance itself, so the click events report an inventory that carries
	      // the menu's title.
	      player.openInventory(menu);
	     
	    }
	     
	    // Lore lines are separated by "|"
	    public static ItemStack setOption(Material mat, short data, String name, String lore){
	    // Amount is fixed at 1, and the short is passed as the item's data value; every call in
	    // open passes 0.
	    ItemStack setOption = new ItemStack(mat, 1, data);
	     
	    ItemMeta meta = setOption.getItemMeta();
	    meta.setDisplayName(name);
	     
	    // An empty lore string leaves the item with no lore at all. A null one throws a
	    // NullPointerException here.
	    if (!lore.equals("")){
	    ArrayList<String> Lore = new ArrayList<>();
	     
	        // Example: "Line one|Line two" becomes two lore lines. The pipe is escaped because
	        // split takes a regex, and a bare | would match the empty string and split between
	        // every character.
	        if (lore.contains("|")){
	    
	        // String.split drops trailing empty pieces, so "a|" gives only "a", while "|a" keeps
	        // an empty first line.
	        for (String alore : lore.split("\\|")){
	        Lore.add(alore);
	        }
	     
	    }else Lore.add(lore);
	     
	        meta.setLore(Lore);
	    }
	     
	        // The meta from getItemMeta is edited on its own and only takes effect once it is
	        // stored back on the stack here.
	        setOption.setItemMeta(meta);
	     
	        return setOption;
	     
	    }
	    
	    /**
	     * Cancels any click whose slot type is ARMOR, whatever inventory is open, so players
	     * cannot put armor on or take it off by clicking those slots. Armor that the wardrobe sets
	     * through setHelmet and the other setters does not go through a click, so it still works.
	     */
	    @EventHandler
	    public void onArmorRemove(InventoryClickEvent event){
	    	if (event.getSlotType() == InventoryType.SlotType.ARMOR){
	    		event.setCancelled(true);
	    	}
	    }
	     
	    /**
	     * Every check below is a separate if, not an else-if. The materials differ, so one click
	     * reaches at most one equipping branch. The only overlap is the gold ingot and gold boots:
	     * the first check cancels them, and with the permission their own branch cancels them
	     * again.
	     */
	    @EventHandler
	    public void onInventoryClick(InventoryClickEvent event){
	     
	        // getWhoClicked returns a HumanEntity, and it is cast to Player here so the code can
	        // check permissions and send messages.
	        Player player = (Player) event.getWhoClicked();
	        ItemStack clicked = event.getCurrentItem();
	        // getInventory gives the top inventory of the view, which is the menu when it is open.
	        // getRawSlot numbers the top slots first, 0 to 53 here, and the player's own slots
	        // from 54 up.
	        Inventory inventory = event.getInventory();
	    // Menu clicks are recognised by comparing inventory titles, so any other inventory titled
	    // "Wardrobe" is handled here too. A null current item (click outside the window) skips
	    // everything, and so does a click in the player's own inventory section below the menu.
	    if (clicked != null && inventory.getName().equals(menu.getName()) && event.getRawSlot() < inventory.getSize()){
	     
	    // Buttons are matched by material alone, not by slot. Each matching branch cancels the
	    // click, so the button cannot be picked up. Without the "wardrobe.gold" permission the
	    // gold set and gold boots clicks are cancelled and equip nothing.
	    if (clicked.getType() == Material.GOLD_INGOT || clicked.getType() == Material.GOLD_BOOTS){
	    event.setCancelled(true);
	    }
	    // Each equip builds new one-item stacks and writes them straight into the armor slots,
	    // overwriting whatever was worn there.
	    if (clicked.getType() == Material.GOLD_INGOT && player.hasPermission("wardrobe.gold")){
	    event.setCancelled(true);
	    player.getInventory().setHelmet(new ItemStack(Material.GOLD_HELMET));
	    player.getInventory().setChestplate(new ItemStack(Material.GOLD_CHESTPLATE));
	    player.getInventory().setLeggings(new ItemStack(Material.GOLD_LEGGINGS));
	    player.getInventory().setBoots(new ItemStack(Material.GOLD_BOOTS));
	    player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping gold armor set");
	    }
	    // Single-piece buttons change one slot and leave the other three as they were.
	    if (clicked.getType() == Material.GOLD_HELMET){
		    event.setCancelled(true);
		    player.getInventory().setHelmet(new ItemStack(Material.GOLD_HELMET));
		    player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping gold helmet");
		    }
	    if (clicked.getType() == Material.GOLD_CHESTPLATE){
		    event.setCancelled(true);
		    player.getInventory().setChestplate(new ItemStack(Material.GOLD_CHESTPLATE));
		    player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping gold chestplate");
		    }
	    if (clicked.getType() == Material.GOLD_LEGGINGS){
		    event.setCancelled(true);
		    player.getInventory().setLeggings(new ItemStack(Material.GOLD_LEGGINGS));
		    player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping gold leggings");
		    }
	       if (clicked.getType() == Material.GOLD_BOOTS && player.hasPermission("wardrobe.gold")){
		    event.setCancelled(true);
		    player.getInventory().setBoots(new ItemStack(Material.GOLD_BOOTS));
		    player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping gold boots");
		    }
	       
	       
	       
	    // The diamond gem itself is the set icon, so clicking any DIAMOND in the top part of a
	    // matching view equips the full diamond set.
	    if (clicked.getType() == Material.DIAMOND){
		    event.setCancelled(true);
		    player.getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
		    player.getInventory().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
		    player.getInventory().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
		    player.getInventory().setBoots(new ItemStack(Material.DIAMOND_BOOTS));
		    player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping diamond armor set");
		    }
	    if (clicked.getType() == Material.DIAMOND_HELMET){
		    event.setCancelled(true);
		    player.getInventory().setHelmet(new ItemStack(Material.DIAMOND_HELMET));
		    player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping diamond helmet");
		    }
	    if (clicked.getType() == Material.DIAMOND_CHESTPLATE){
		    event.setCancelled(true);
		    player.getInventory().setChestplate(new ItemStack(Material.DIAMOND_CHESTPLATE));
		    player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping diamond chestplate");
		    }
	    if (clicked.getType() == Material.DIAMOND_LEGGINGS){
		    event.setCancelled(true);
		    player.getInventory().setLeggings(new ItemStack(Material.DIAMOND_LEGGINGS));
		    player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping diamond leggings");
		    }
	       if (clicked.getType() == Material.DIAMOND_BOOTS){
		    event.setCancelled(true);
		    player.getInventory().setBoots(new ItemStack(Material.DIAMOND_BOOTS));
		    player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping diamond boots");
		    }
	       
	       
	       
	    // The iron ingot is the iron set icon from slot 5. It works like the diamond branch: four
	    // slots are replaced, then one message is sent.
	    if (clicked.getType() == Material.IRON_INGOT){
		    event.setCancelled(true);
		    player.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
		    player.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
		    player.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
		    player.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
		    player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping iron armor set");
		    }
	    if (clicked.getType() == Material.IRON_HELMET){
		    event.setCancelled(true);
		    player.getInventory().setHelmet(new ItemStack(Material.IRON_HELMET));
		    player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping iron helmet");
		    }
	    if (clicked.getType() == Material.IRON_CHESTPLATE){
		    event.setCancelled(true);
		    player.getInventory().setChestplate(new ItemStack(Material.IRON_CHESTPLATE));
		    player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping iron chestplate");
		    }
	    if (clicked.getType() == Material.IRON_LEGGINGS){
		    event.setCancelled(true);
		    player.getInventory().setLeggings(new ItemStack(Material.IRON_LEGGINGS));
		    player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping iron leggings");
		    }
	       if (clicked.getType() == Material.IRON_BOOTS){
		    event.setCancelled(true);
		    player.getInventory().setBoots(new ItemStack(Material.IRON_BOOTS));
		    player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping iron boots");
		    }
	       
	       
	    // ANVIL matches the chain set icon that open places at slot 7. The message calls it
	    // chainmail, while the menu calls it chain.
	    if (clicked.getType() == Material.ANVIL){
		    event.setCancelled(true);
		    player.getInventory().setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
		    player.getInventory().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
		    player.getInventory().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
		    player.getInventory().setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
		    player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping chainmail armor set");
		    }
	    if (clicked.getType() == Material.CHAINMAIL_HELMET){
		    event.setCancelled(true);
		    player.getInventory().setHelmet(new ItemStack(Material.CHAINMAIL_HELMET));
		    player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping chainmail helmet");
		    }
	    if (clicked.getType() == Material.CHAINMAIL_CHESTPLATE){
		    event.setCancelled(true);
		    player.getInventory().setChestplate(new ItemStack(Material.CHAINMAIL_CHESTPLATE));
		    player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping chainmail chestplate");
		    }
	    if (clicked.getType() == Material.CHAINMAIL_LEGGINGS){
		    event.setCancelled(true);
		    player.getInventory().setLeggings(new ItemStack(Material.CHAINMAIL_LEGGINGS));
		    player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping chainmail leggings");
		    }
	       if (clicked.getType() == Material.CHAINMAIL_BOOTS){
		    event.setCancelled(true);
		    player.getInventory().setBoots(new ItemStack(Material.CHAINMAIL_BOOTS));
		    player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + ChatColor.AQUA + " Equipping chainmail boots");
		    }

	    // The click is cancelled before the view closes, so the barrier stays in the shared menu
	    // and is not carried off on the cursor.
	    if (clicked.getType() == Material.BARRIER){
	    event.setCancelled(true);
	    player.closeInventory();
	    player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + " Menu closed");
	    }
	    
	    // A placeholder button that cancels the click and sends a message, with no other effect.
	    if (clicked.getType() == Material.ARROW){
	    event.setCancelled(true);
	    player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + " Coming soon!");
	    }
	    
	    // Clears all four armor slots by writing AIR stacks, which Bukkit treats as empty. It
	    // removes any worn armor, including pieces put on outside the wardrobe.
	    if (clicked.getType() == Material.GLASS){
	    event.setCancelled(true);
	    player.getInventory().setHelmet(new ItemStack(Material.AIR));
	    player.getInventory().setChestplate(new ItemStack(Material.AIR));
	    player.getInventory().setLeggings(new ItemStack(Material.AIR));
	    player.getInventory().setBoots(new ItemStack(Material.AIR));
	    player.sendMessage(ChatColor.GOLD + "[" + ChatColor.GREEN + "Wardrobe" + ChatColor.GOLD + "]" + " Cleared armor");
	    }
	     
	    }
	     
	    }
	     
	}
