/*
 * Gives each player a wardrobe item on join and keeps it in place. The item is recognised by three
 * things together: the material named in Configuration.joinitem, the slot
 * Configuration.joinitemslot, and the exact bold aqua lore line "Right click to open wardrobe!"
 * that setOption writes. Right-clicking it runs the wardrobe command, clicks that would move it
 * are cancelled, and dropping it puts it back in its slot. The optional glow is either a visible
 * Unbreaking enchant or addGlow, chosen by Configuration.protocolhack.
 */
package me.welvator.Wardrobe;

import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Item implements Listener {
	
	/**
	 * Flame with its enchants hidden gives the item the enchant glow and shows no enchant
	 * text.
	 */
	public static ItemStack addGlow(ItemStack item) {
	item.addUnsafeEnchantment(Enchantment.ARROW_FIRE, 1);
	ItemMeta meta = item.getItemMeta();
	meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
	item.setItemMeta(meta);
	return item;
	}
		
	@EventHandler
	public void onInventoryClick(final InventoryClickEvent e){	
	// Both the item and its meta must exist before the lore is read.
	if(e.getCurrentItem() != null && e.getCurrentItem().getItemMeta() != null){	
	// A click on the configured slot while it holds the wardrobe item is cancelled, so the item
	// cannot be picked up from there.
	if(e.getSlot() == Configuration.joinitemslot && e.getCurrentItem().getItemMeta().getLore() != null &&
	e.getCurrentItem().getItemMeta().getLore().contains(ChatColor.AQUA + "" + ChatColor.BOLD + "Right click to open wardrobe!") 
	&& e.getCurrentItem().getType()== Material.getMaterial(Configuration.joinitem)){
    e.setCancelled(true);
		}
	}
	// A number key swaps the hovered slot with its hotbar slot, so that slot's item is checked
	// again with the same test.
	ItemStack key = e.getHotbarButton() < 0 ? null : e.getWhoClicked().getInventory().getItem(e.getHotbarButton());
	if(e.getClick().isKeyboardClick() && key != null && key.getItemMeta() != null){
	if(e.getHotbarButton() == Configuration.joinitemslot && key.getItemMeta().getLore() != null &&
	key.getItemMeta().getLore().contains(ChatColor.AQUA + "" + ChatColor.BOLD + "Right click to open wardrobe!") 
	&& key.getType()== Material.getMaterial(Configuration.joinitem)){
	e.setCancelled(true);
		}
		}
		}
		
	@EventHandler
	public void wardrobeitem(PlayerJoinEvent e){
	final Player p = e.getPlayer();
	final Inventory pinv = p.getInventory();	
	// Whatever was in the slot is replaced on each join.
	pinv.setItem(Configuration.joinitemslot, setOption(Material.getMaterial(Configuration.joinitem), (short) 0, Configuration.joinitemname, ChatColor.AQUA + "" +  ChatColor.BOLD + "Right click to open wardrobe!"));
	if(Configuration.enchantitem && pinv.getItem(Configuration.joinitemslot) != null){
	if(Configuration.protocolhack){
	pinv.getItem(Configuration.joinitemslot).addUnsafeEnchantment(Enchantment.DURABILITY, 1);
	}else{
	addGlow(pinv.getItem(Configuration.joinitemslot));
	}
	}
		}

	@EventHandler
	public void onPlayerInteract(final PlayerInteractEvent event) {
	// Only right clicks, in air or on a block, are handled, and the inventory is resent to the
	// client first.
	if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
	event.getPlayer().updateInventory();
	// The wardrobe item has a display name; a held item without one, an empty hand included, goes
	// to the else branch below.
	if (event.getPlayer().getInventory().getItemInHand().hasItemMeta() && event.getPlayer().getInventory().getItemInHand().getItemMeta().hasDisplayName()) {
	if(event.getPlayer().getItemInHand().getType().equals(Material.getMaterial(Configuration.joinitem)) && 
	event.getPlayer().getItemInHand().getItemMeta().getLore() != null &&
	event.getPlayer().getItemInHand().getItemMeta().getLore().contains(ChatColor.AQUA + "" +  ChatColor.BOLD + "Right click to open wardrobe!")){		
	// Cancelling stops the click's normal use of the item after the player runs the wardrobe
	// command.
	event.getPlayer().performCommand("wardrobe");
	event.setCancelled(true);
	event.getPlayer().updateInventory();
	}
	}
	else if (event.getPlayer().getInventory().getHeldItemSlot() == Configuration.joinitemslot && event.getPlayer().getInventory().getItemInHand().getType() == Material.AIR) {
	Inventory pinv = event.getPlayer().getInventory();
	pinv.setItem(Configuration.joinitemslot, setOption(Material.getMaterial(Configuration.joinitem), (short) 0, Configuration.joinitemname, ChatColor.AQUA + "" +  ChatColor.BOLD + "Right click to open wardrobe!"));	
	}
	}
	}
	
	@EventHandler
	public void onPlayerDropItem(final PlayerDropItemEvent event) {
	// Drops of other materials return at once; for the configured material, the lore must match as
	// well.
	if (!event.getItemDrop().getItemStack().getType().equals(Material.getMaterial(Configuration.joinitem))) {
	return;
	}
	if (event.getItemDrop().getItemStack().hasItemMeta() && event.getItemDrop().getItemStack().getItemMeta().getLore() != null && event.getItemDrop().getItemStack().getItemMeta().getLore().contains(ChatColor.AQUA + "" +  ChatColor.BOLD + "Right click to open wardrobe!")) {
	final Player p = event.getPlayer();
	final ItemStack is = event.getItemDrop().getItemStack();
	// A dropped wardrobe item goes back to its slot and the dropped entity is removed, so it
	// cannot be thrown away. An item that stands in that slot now moves to a free slot.
	final ItemStack there = p.getInventory().getItem(Configuration.joinitemslot);
	p.getInventory().setItem(Configuration.joinitemslot, is);
	if(there != null){
	// The displaced item goes to the first free slot.
	p.getInventory().addItem(there);
	}
	p.updateInventory();
	event.getItemDrop().remove();		
	}
	
	}
	
	@SuppressWarnings("deprecation")
	public static ItemStack setOption(Material material, short damage, String name, String lore){
	ItemStack setOption = new ItemStack(material, 1, damage);
	ItemMeta meta = setOption.getItemMeta();
	meta.setDisplayName(name);
	// The wardrobe lore has no "|", so it becomes a single line, which the contains checks compare
	// whole.
	if(!lore.equals("")){
	ArrayList<String> Lore = new ArrayList<String>();
	if(lore.contains("|")){
	for(String alore : lore.split("\\|")){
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
}
