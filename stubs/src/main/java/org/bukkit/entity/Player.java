// Stand-in for the Bukkit API: a player on the server. What the player is sent or hears is
// printed as "[Name] text", which is all a player sees of the stand-in server.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {
    private final String name;
    private final PrintStream screen;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<String> permissions = new HashSet<>();
    private Inventory openInventory;

    /** Made by the server when the player joins; what the player sees goes to screen. */
    public Player(String name, PrintStream screen) {
        this.name = name;
        this.screen = screen;
    }

    public String getName() {
        return name;
    }

    /** Given by the server: nodes match exactly, with no wildcards. */
    public void grant(String node) {
        permissions.add(node);
    }

    public boolean hasPermission(String node) {
        return permissions.contains(node);
    }

    @Override
    public void sendMessage(String message) {
        screen.println("[" + name + "] " + message);
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        // Location, volume and pitch are ignored here; Bukkit plays the sound with them.
        screen.println("[" + name + "] sound " + sound);
    }

    public Location getLocation() {
        return new Location();
    }

    /** Players on the stand-in server all play in survival. */
    public GameMode getGameMode() {
        return GameMode.SURVIVAL;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public void openInventory(Inventory menu) {
        openInventory = menu;
    }

    public void closeInventory() {
        // Bukkit also fires a close event; this stub does not.
        openInventory = null;
    }

    /** The open menu, or the player's own inventory when no menu is open. */
    public Inventory getOpenInventory() {
        return openInventory != null ? openInventory : inventory;
    }

    /** Resends the inventory to the client; the stand-in has no client, so there is nothing to send. */
    public void updateInventory() {
    }

    /** Runs the command line, without the leading '/', as if the player typed it. */
    public boolean performCommand(String command) {
        return Bukkit.getServer().dispatchCommand(this, command);
    }
}
