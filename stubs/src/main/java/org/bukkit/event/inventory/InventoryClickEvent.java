// Stand-in for the Bukkit API: a click in an inventory. It keeps the view that was clicked, so
// getInventory() stays the menu that was open at the click, even when a handler opens another.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
    private final Player whoClicked;
    private final Inventory top;
    private final Inventory clicked;
    private final int slot;
    private final InventoryType.SlotType slotType;
    private final ClickType click;
    private final int hotbarButton;
    private boolean cancelled;

    /**
     * top is the open menu (or the player's own inventory); slot is an index in clicked;
     * hotbarButton is the hotbar slot of a number key click, else -1.
     */
    public InventoryClickEvent(Player whoClicked, Inventory top, Inventory clicked, int slot,
            InventoryType.SlotType slotType, ClickType click, int hotbarButton) {
        this.whoClicked = whoClicked;
        this.top = top;
        this.clicked = clicked;
        this.slot = slot;
        this.slotType = slotType;
        this.click = click;
        this.hotbarButton = hotbarButton;
    }

    public Player getWhoClicked() {
        return whoClicked;
    }

    public Inventory getInventory() {
        return top;
    }

    /** The stack in the clicked slot, or null when it is empty. */
    public ItemStack getCurrentItem() {
        return clicked.getItem(slot);
    }

    public int getSlot() {
        return slot;
    }

    /**
     * The slot's number in the whole view: the open menu's slots come first, then the player's
     * storage slots 9 to 35, then the hotbar. With no menu open it is the slot itself.
     */
    public int getRawSlot() {
        // With no menu open, Bukkit's top is the crafting grid, so its raw slots differ from the
        // slot.
        return clicked == top ? slot : top.getSize() + (slot < 9 ? slot + 27 : slot - 9);
    }

    public int getHotbarButton() {
        return hotbarButton;
    }

    public InventoryType.SlotType getSlotType() {
        return slotType;
    }

    public ClickType getClick() {
        return click;
    }

    public boolean isShiftClick() {
        return click == ClickType.SHIFT_LEFT;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancel) {
        cancelled = cancel;
    }
}
