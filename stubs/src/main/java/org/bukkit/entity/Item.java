// Stand-in for the Bukkit API: an item lying in the world, as after a player drops it.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Item {
    private final ItemStack stack;

    public Item(ItemStack stack) {
        this.stack = stack;
    }

    public ItemStack getItemStack() {
        return stack;
    }

    /** Takes the item out of the world; the stand-in server keeps no world, so nothing is left to do. */
    public void remove() {
    }
}
