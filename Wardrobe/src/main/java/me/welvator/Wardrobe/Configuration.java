/*
 * Loads the plugin's configuration into public static fields that the rest of the plugin reads
 * directly. Each call to load rereads the config file and overwrites every field. Message and lore
 * strings have their colour codes translated. Head names, the join item and the numeric and
 * boolean options are stored as read.
 */
package me.welvator.Wardrobe;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public class Configuration {
    /**
     * These hold the translated texts and the raw join-item and head entries; they stay null until
     * load has run once, so load must be called before anything reads them.
     */
    public static String
    prefix, perms, hatmsg,
    leatherhelmlore, leatherchestplatelore,
    leatherleggingslore,
    leatherbootslore, leathersetlore, goldhelmlore,
    goldchestplatelore,
    goldleggingslore, goldbootslore, goldsetlore,
    diamondhelmlore, diamondchestplatelore,
    diamondleggingslore, diamondbootslore,
    diamondsetlore, ironhelmlore
    , ironchestplatelore, ironleggingslore,
    ironbootslore, ironsetlore,
    chainhelmlore, chainchestplatelore,
    chainleggingslore, chainbootslore,
    chainsetlore, joinitem, joinitemname,
    head1, head2, head3, head4, head5, head6, head7, head8, head9;
    /**
     * Read with getInt, so a missing key gives 0; no range check is done on the slot or the speed.
     */
    public static int joinitemslot, rainbowspeed;
	/**
	 * Boxed Booleans filled by autoboxing from getBoolean, which gives false for a missing key.
	 */
	public static Boolean usejoinitem, enchantitem, protocolhack, soundclick;
    
    /**
     * Callers such as the hat menu read prefix, perms, hatmsg and soundclick on every click, so a
     * reload takes effect on the next click.
     */
    public static void load(Plugin plugin){
        // Rereading first makes repeated calls pick up edits to the file; getConfig then returns
        // the freshly loaded configuration.
        plugin.reloadConfig(); 
        FileConfiguration cfg = plugin.getConfig();
        
        // Every '&' becomes '§', Minecraft's formatting marker, so "&6Wardrobe" is stored as
        // "§6Wardrobe"; if getString yields null for a key, the replace call throws.
        prefix = cfg.getString("prefix").replace("&", "§");
    	perms = cfg.getString("perms").replace("&", "§");
    	hatmsg = cfg.getString("hatmsg").replace("&", "§");
    	leatherhelmlore = cfg.getString("leatherhelmlore").replace("&", "§");
    	leatherchestplatelore = cfg.getString("leatherchestplatelore").replace("&", "§");
    	leatherleggingslore = cfg.getString("leatherleggingslore").replace("&", "§");
    	leatherbootslore = cfg.getString("leatherbootslore").replace("&", "§");
        leathersetlore = cfg.getString("leathersetlore").replace("&", "§");
    	goldhelmlore = cfg.getString("goldhelmlore").replace("&", "§");
    	goldchestplatelore = cfg.getString("goldchestplatelore").replace("&", "§");
    	goldleggingslore = cfg.getString("goldleggingslore").replace("&", "§");
    	goldbootslore = cfg.getString("goldbootslore").replace("&", "§");
    	goldsetlore = cfg.getString("goldsetlore").replace("&", "§");
    	diamondhelmlore = cfg.getString("diamondhelmlore").replace("&", "§");
    	diamondchestplatelore = cfg.getString("diamondchestplatelore").replace("&", "§");
    	diamondleggingslore = cfg.getString("diamondleggingslore").replace("&", "§");
    	diamondbootslore = cfg.getString("diamondbootslore").replace("&", "§");
    	diamondsetlore = cfg.getString("diamondsetlore").replace("&", "§");
    	ironhelmlore = cfg.getString("ironhelmlore").replace("&", "§");
    	ironchestplatelore = cfg.getString("ironchestplatelore").replace("&", "§");
    	ironleggingslore = cfg.getString("ironleggingslore").replace("&", "§");
    	ironbootslore = cfg.getString("ironbootslore").replace("&", "§");
    	ironsetlore = cfg.getString("ironsetlore").replace("&", "§");
    	chainhelmlore = cfg.getString("chainhelmlore").replace("&", "§");
    	chainchestplatelore = cfg.getString("chainchestplatelore").replace("&", "§");
    	chainleggingslore = cfg.getString("chainleggingslore").replace("&", "§");
    	chainbootslore = cfg.getString("chainbootslore").replace("&", "§");
    	chainsetlore = cfg.getString("chainsetlore").replace("&", "§");
    	usejoinitem = cfg.getBoolean("usejoinitem");
    	// The join item and the head entries below skip the colour replacement and are kept
    	// exactly as written.
    	joinitem = cfg.getString("joinitem");
    	joinitemslot = cfg.getInt("joinitemslot");
    	joinitemname = cfg.getString("joinitemname").replace("&", "§");
    	enchantitem = cfg.getBoolean("enchantitem");
    	head1 = cfg.getString("head1");
    	head2 = cfg.getString("head2");
    	head3 = cfg.getString("head3");
    	head4 = cfg.getString("head4");
    	head5 = cfg.getString("head5");
    	head6 = cfg.getString("head6");
    	head7 = cfg.getString("head7");
    	head8 = cfg.getString("head8");
    	head9 = cfg.getString("head9");
    	protocolhack = cfg.getBoolean("protocolhack");
        soundclick = cfg.getBoolean("soundclick");
        rainbowspeed = cfg.getInt("rainbowspeed");
    	
    }
}
