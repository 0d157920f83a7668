// Stand-in for the Bukkit API: inventory kinds; here only the kinds of slot are needed.
package org.bukkit.event.inventory;

public final class InventoryType {
    private InventoryType() {
    }

    public enum SlotType {
        CONTAINER, QUICKBAR, ARMOR
    }
}
