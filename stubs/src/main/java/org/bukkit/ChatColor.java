// Stand-in for the Bukkit API: chat colour and format codes.
package org.bukkit;

public enum ChatColor {
    AQUA('b'), BOLD('l'), DARK_GRAY('8'), DARK_RED('4'), GOLD('6'), GRAY('7'), GREEN('a'), MAGIC('k'), RED('c'),
    YELLOW('e');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    /** The section sign followed by the code, as chat reads it. */
    @Override
    public String toString() {
        return "\u00A7" + code;
    }
}
