/*
 * Builds and handles a 54-slot chest menu titled "Heads" where a player picks a player skull to
 * wear as a helmet. openheadinv rebuilds the single static inventory from scratch on every call
 * and then opens it. It uses playerHead for skulls and setOption for glass panes, and because one
 * inventory is shared, a rebuild changes what every current viewer sees. onInventoryClick
 * recognises the menu by its title and cancels every click in it. It equips clicked items whose
 * lore holds the aqua "Hat" line and maps bottom-row slots to the other menus.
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
import org.bukkit.inventory.meta.SkullMeta;

public class Headinv implements Listener {

	/**
	 * One instance, created when the class loads and shared by all players; openheadinv refills
	 * it, and onInventoryClick compares against its title.
	 */
	public static Inventory headinv = Bukkit.createInventory(null, 54, "Heads");
	
	public static void openheadinv(Player player){
	// Clearing first makes the addItem calls below start at slot 0, so the nine configured heads
	// fill slots 0 to 8 as long as no two are identical, since identical skulls stack into one
	// slot.
	headinv.clear();
	
	headinv.addItem(playerHead(ChatColor.GOLD + Configuration.head1 + "'s Head", ChatColor.AQUA + "Hat", Configuration.head1));
	headinv.addItem(playerHead(ChatColor.GOLD + Configuration.head2 + "'s Head", ChatColor.AQUA + "Hat", Configuration.head2));
	headinv.addItem(playerHead(ChatColor.GOLD + Configuration.head3 + "'s Head", ChatColor.AQUA + "Hat", Configuration.head3));
	headinv.addItem(playerHead(ChatColor.GOLD + Configuration.head4 + "'s Head", ChatColor.AQUA + "Hat", Configuration.head4));
	headinv.addItem(playerHead(ChatColor.GOLD + Configuration.head5 + "'s Head", ChatColor.AQUA + "Hat", Configuration.head5));
	headinv.addItem(playerHead(ChatColor.GOLD + Configuration.head6 + "'s Head", ChatColor.AQUA + "Hat", Configuration.head6));
	headinv.addItem(playerHead(ChatColor.GOLD + Configuration.head7 + "'s Head", ChatColor.AQUA + "Hat", Configuration.head7));
	headinv.addItem(playerHead(ChatColor.GOLD + Configuration.head8 + "'s Head", ChatColor.AQUA + "Hat", Configuration.head8));
	headinv.addItem(playerHead(ChatColor.GOLD + Configuration.head9 + "'s Head", ChatColor.AQUA + "Hat", Configuration.head9));
	
	// Slots 9 to 17 become a row of gray panes (damage 7) that separates configured heads from
	// online players; the name is only a color code, and the empty lore leaves them without lore.
	headinv.setItem(9, setOption(Material.STAINED_GLASS_PANE, (short) 7, "" + ChatColor.DARK_RED, ""));
	headinv.setItem(10, setOption(Material.STAINED_GLASS_PANE, (short) 7, "" + ChatColor.DARK_RED, ""));
	headinv.setItem(11, setOption(Material.STAINED_GLASS_PANE, (short) 7, "" + ChatColor.DARK_RED, ""));
	headinv.setItem(12, setOption(Material.STAINED_GLASS_PANE, (short) 7, "" + ChatColor.DARK_RED, ""));
	headinv.setItem(13, setOption(Material.STAINED_GLASS_PANE, (short) 7, "" + ChatColor.DARK_RED, ""));
	headinv.setItem(14, setOption(Material.STAINED_GLASS_PANE, (short) 7, "" + ChatColor.DARK_RED, ""));
	headinv.setItem(15, setOption(Material.STAINED_GLASS_PANE, (short) 7, "" + ChatColor.DARK_RED, ""));
	headinv.setItem(16, setOption(Material.STAINED_GLASS_PANE, (short) 7, "" + ChatColor.DARK_RED, ""));
	headinv.setItem(17, setOption(Material.STAINED_GLASS_PANE, (short) 7, "" + ChatColor.DARK_RED, ""));
	
	// Online players' heads take the first free slots from 18 upward. The bottom row is set
	// afterwards, so with more than 27 players online, heads that reached slots 45 to 53 are
	// replaced by the navigation panes.
	for(Player online : Bukkit.getOnlinePlayers()){
	headinv.addItem(playerHead(ChatColor.GOLD + online.getName() + "'s Head!", ChatColor.AQUA + "Hat", online.getName()));
	}	
	
	// Inventory.contains(ItemStack) needs an exact match including amount, so the extra head in
	// the player's own name is added only when the worn helmet equals a stack already in the menu.
	if (headinv.contains(player.getInventory().getHelmet())){	
	headinv.addItem(playerHead(ChatColor.AQUA + player.getName(), ChatColor.AQUA + "Hat", player.getName()));
	}
		
	// Bottom row: slots 45 to 49 lead to the other menus, lime pane 50 (damage 5) marks this menu
	// and refreshes it, and red pane 53 (damage 14) closes it; onInventoryClick acts on these slot
	// numbers.
	headinv.setItem(45, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Wardrobe", ChatColor.AQUA + "To wardrobe"));
	
	headinv.setItem(46, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Hats", ChatColor.AQUA + "Hats page 1"));
	
	headinv.setItem(47, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Hats 2", ChatColor.AQUA + "Hats page 2"));
	headinv.setItem(48, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Hats 3", ChatColor.AQUA + "Hats page 3"));
	headinv.setItem(49, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "Hats 4", ChatColor.AQUA + "Hats page 4 | (Misc)"));
	headinv.setItem(50, setOption(Material.STAINED_GLASS_PANE, (short) 5, ChatColor.GOLD + "Heads", ChatColor.AQUA + "Current menu, click to refresh"));
	
	// The lore is the aqua color code alone, which is not an empty string, so this pane gets one
	// lore line with no visible text.
	headinv.setItem(52, setOption(Material.STAINED_GLASS_PANE, (short) 7, ChatColor.GOLD + "", ChatColor.AQUA + ""));
	headinv.setItem(53, setOption(Material.STAINED_GLASS_PANE, (short) 14, ChatColor.DARK_RED + "Close menu", ChatColor.AQUA + "Close the menu"));
	headinv.setItem(51, setOption(Material.STAINED_GLASS_PANE, (short) 7, "" + ChatColor.DARK_RED, ""));
	player.openInventory(headinv);
	
	}
	
	@SuppressWarnings("deprecation")
	public static ItemStack playerHead(String name, String lore, String playerhead){	
    // Damage value 3 selects the player-head variant of the legacy skull item, and setOwner makes
    // it show that player's skin.
    ItemStack head = new ItemStack(Material.SKULL_ITEM, 1, (short)3);
	SkullMeta meta = (SkullMeta) head.getItemMeta();	
	meta.setOwner(playerhead);
	meta.setDisplayName(name);
	// Lore handling matches setOption: an empty string leaves the lore unset, and "|" separates
	// lines.
	if (!lore.equals("")) {
	ArrayList<String> Lore = new ArrayList<String>();
	if (lore.contains("|")) {
	for (String alore : lore.split("\\|")) {
	Lore.add(alore);
	}
	} else {
	Lore.add(lore);
	}
	meta.setLore(Lore);
	}
	head.setItemMeta(meta);
	return head;
		}
		
	@SuppressWarnings("deprecation")
	public static ItemStack setOption(Material material, short damage, String name, String lore) {
	ItemStack setOption = new ItemStack(material, 1, damage);
	ItemMeta meta = setOption.getItemMeta();
	meta.setDisplayName(name);
	// Splitting keeps surrounding spaces, so "Hats page 4 | (Misc)" gives the two lines "Hats page
	// 4 " and " (Misc)".
	if (!lore.equals("")) {
	ArrayList<String> Lore = new ArrayList<String>();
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
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onInventoryClick(InventoryClickEvent event) {
	// The cast assumes the clicker is a Player.
	Player player = (Player) event.getWhoClicked();
	ItemStack clicked = event.getCurrentItem();
	Inventory inventory = event.getInventory();
	// getInventory gives the top inventory of the view, so clicks in the player's own inventory
	// below the menu also pass this title test and are cancelled.
	if (inventory.getName().equals(headinv.getName())) {
	// The sound plays on every click in the menu, empty slots included, because it comes before
	// the null check.
	if(Configuration.soundclick){
	player.playSound(player.getLocation(), Sound.ORB_PICKUP, 7, 1);
	}
	// Cancelling up front keeps every item where it is, whatever branch follows.
	event.setCancelled(true);
	if (event.getCurrentItem() == null) {
	return;
	}
	// List.contains compares whole lines, so only the exact aqua "Hat" line marks a hat, and the
	// pane lore "Hats page 1" does not match.
	if (clicked.getItemMeta() != null && clicked.getItemMeta().getLore() != null && clicked.getItemMeta().getLore().contains(ChatColor.AQUA + "Hat")) {
	if(player.hasPermission("wardrobe.heads")){
	event.setCancelled(true);
	// The clicked stack becomes the helmet with its name and lore, and the message puts its
	// display name in place of %hat%.
	player.getInventory().setHelmet(clicked);
	player.sendMessage(Configuration.prefix + " " + Configuration.hatmsg.replace("%hat%", clicked.getItemMeta().getDisplayName()));
	player.updateInventory();
	}else if(!player.hasPermission("wardrobe.heads")){
	player.sendMessage(Configuration.prefix + " " + Configuration.perms);
	}
	}
	// The slots below are matched by number alone; only 53 and 47 also check that a glass pane is
	// there.
	if (event.getSlot() == 53 && clicked.getType() == Material.STAINED_GLASS_PANE) {
	event.setCancelled(true);
	player.closeInventory();
	player.sendMessage(Configuration.prefix + " Menu closed");
	}	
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
	if (event.getSlot() == 48) {	
	Hatsthree.openhatthree(player);
	event.setCancelled(true);
	player.sendMessage(Configuration.prefix + " Hats page 3 menu opened");
	}
	if (event.getSlot() == 47 && clicked.getType() == Material.STAINED_GLASS_PANE) {
	event.setCancelled(true);
	player.sendMessage(Configuration.prefix + " Hats page 2 opened");
	Hatstwo.openhattwo(player);
	}
	if (event.getSlot() == 49) {
	Hatsfour.openhatfour(player);
	event.setCancelled(true);
	player.sendMessage(Configuration.prefix + " Hats page 4 menu opened");
	}
	// Slot 50 rebuilds the menu in place, picking up the players who are online now.
	if (event.getSlot() == 50) {
	openheadinv(player);
	event.setCancelled(true);
	player.sendMessage(Configuration.prefix + " Head menu Refreshed");
	}
	}
	}
}
