// Stand-in for the Bukkit API: a titled set of item slots, such as a chest menu.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.HashMap;

import org.bukkit.Material;

public class Inventory {
    /** Every material that the plugin adds with addItem stacks up to 64. */
    private static final int MAX_STACK = 64;

    private final ItemStack[] items;
    private final String title;

    public Inventory(int size, String title) {
        // Bukkit's createInventory wants a multiple of 9 up to 54; any size works here.
        this.items = new ItemStack[size];
        this.title = title;
    }

    public int getSize() {
        return items.length;
    }

    public String getName() {
        return title;
    }

    /** The stored stack itself, so changing it changes the slot; null when the slot is empty. */
    public ItemStack getItem(int index) {
        return items[index];
    }

    /** Stores a copy; null or AIR empties the slot. */
    public void setItem(int index, ItemStack item) {
        items[index] = item == null || item.getType() == Material.AIR ? null : new ItemStack(item);
    }

    /**
     * Puts each stack onto equal stacks with room first, then into the first free slots. Returns
     * what did not fit, by the index of the given stack.
     */
    public HashMap<Integer, ItemStack> addItem(ItemStack... stacks) {
        HashMap<Integer, ItemStack> leftover = new HashMap<>();
        for (int i = 0; i < stacks.length; i++) {
            // A null stack throws NullPointerException here; Bukkit throws
            // IllegalArgumentException.
            int left = stacks[i].getAmount();
            for (int slot = 0; slot < getSize() && left > 0; slot++) {
                ItemStack here = items[slot];
                if (here != null && here.isSimilar(stacks[i]) && here.getAmount() < MAX_STACK) {
                    int added = Math.min(left, MAX_STACK - here.getAmount());
                    here.setAmount(here.getAmount() + added);
                    left -= added;
                }
            }
            for (int slot = 0; slot < getSize() && left > 0; slot++) {
                if (items[slot] == null) {
                    items[slot] = new ItemStack(stacks[i]);
                    items[slot].setAmount(Math.min(left, MAX_STACK));
                    left -= items[slot].getAmount();
                }
            }
            if (left > 0) {
                ItemStack rest = new ItemStack(stacks[i]);
                rest.setAmount(left);
                leftover.put(i, rest);
            }
        }
        return leftover;
    }

    public void clear() {
        Arrays.fill(items, null);
    }

    /** Whether a slot holds a stack equal to this one, amount included; false for null. */
    public boolean contains(ItemStack item) {
        return item != null && Arrays.asList(items).contains(item);
    }
}
