// Stand-in for the Bukkit API: a player's own inventory. Slots 0 to 35 hold items (0 to 8 are
// the hotbar); 36 to 39 hold the boots, leggings, chestplate and helmet.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory extends Inventory {
    private int heldItemSlot;

    public PlayerInventory() {
        super(40, "container.inventory");
    }

    /** The 36 item slots; the armor slots are reached through their own methods. */
    @Override
    public int getSize() {
        return 36;
    }

    public ItemStack getHelmet() {
        return getItem(39);
    }

    public ItemStack getChestplate() {
        return getItem(38);
    }

    public ItemStack getLeggings() {
        return getItem(37);
    }

    public ItemStack getBoots() {
        return getItem(36);
    }

    public void setHelmet(ItemStack helmet) {
        setItem(39, helmet);
    }

    public void setChestplate(ItemStack chestplate) {
        setItem(38, chestplate);
    }

    public void setLeggings(ItemStack leggings) {
        setItem(37, leggings);
    }

    public void setBoots(ItemStack boots) {
        setItem(36, boots);
    }

    /** The held stack, or an AIR stack for an empty hand; never null. */
    public ItemStack getItemInHand() {
        ItemStack held = getItem(heldItemSlot);
        return held != null ? held : new ItemStack(Material.AIR);
    }

    public int getHeldItemSlot() {
        return heldItemSlot;
    }

    public void setHeldItemSlot(int slot) {
        // Bukkit throws for a slot outside 0 to 8; no check here.
        heldItemSlot = slot;
    }
}
