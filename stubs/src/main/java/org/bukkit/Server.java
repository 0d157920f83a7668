// Stand-in for the Bukkit API: what a plugin asks of the server that runs it.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public interface Server {
    Collection<? extends Player> getOnlinePlayers();

    PluginManager getPluginManager();

    BukkitScheduler getScheduler();

    /** Runs a command line, without the leading '/', as typed by the sender. */
    boolean dispatchCommand(CommandSender sender, String commandLine);
}
