// Stand-in for the Bukkit API: the kind of click in an inventory.
package org.bukkit.event.inventory;

public enum ClickType {
    LEFT, SHIFT_LEFT, DROP, NUMBER_KEY;

    public boolean isKeyboardClick() {
        return this == NUMBER_KEY || this == DROP;
    }
}
