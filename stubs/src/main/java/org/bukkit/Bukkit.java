// Stand-in for the Bukkit API: the static door to the running server.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {
    private static Server server;

    private Bukkit() {
    }

    /** Set by the server as it starts. */
    public static void setServer(Server server) {
        Bukkit.server = server;
    }

    public static Server getServer() {
        return server;
    }

    /**
     * Makes a chest inventory; it needs no running server, so static fields can call it as their
     * class loads. The owner is not kept: no menu here has one.
     */
    public static Inventory createInventory(Object owner, int size, String title) {
        // Unlike Bukkit, which asks the running server for this.
        return new Inventory(size, title);
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }
}
