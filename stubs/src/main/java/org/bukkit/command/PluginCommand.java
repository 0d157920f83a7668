// Stand-in for the Bukkit API: a command named in a plugin's plugin.yml, run by the executor that
// the plugin sets.
package org.bukkit.command;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        // A false result sends no usage message here, unlike Bukkit.
        return executor.onCommand(sender, this, label, args);
    }
}
