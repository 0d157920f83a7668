// Stand-in for the Bukkit API: the sounds a plugin can play to a player.
package org.bukkit;

public enum Sound {
    ORB_PICKUP
}
