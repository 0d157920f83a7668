// Stand-in for the Bukkit API: a place in a world. The stand-in server has no world, so a
// location holds nothing; it is only handed on, as to Player.playSound.
package org.bukkit;

public class Location {
}
