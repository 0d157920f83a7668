// Stand-in for the Bukkit API: a loaded plugin, as the code that reads its config sees it.
package org.bukkit.plugin;

import org.bukkit.configuration.file.FileConfiguration;

public interface Plugin {
    /** Reads config.yml from the plugin's data folder again. */
    void reloadConfig();

    FileConfiguration getConfig();
}
