package me.welvator.Wardrobe;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The main class named in plugin.yml: reads the config, registers the menu listeners and the
 * /wardrobe command, and starts the rainbow task.
 */
public class Main extends JavaPlugin {

	/**
	 * The colours that worn rainbow armor steps through, one step every rainbowspeed ticks.
	 */
	public static Color[] rainbow = {Color.RED, Color.ORANGE, Color.YELLOW, Color.LIME, Color.AQUA, Color.BLUE, Color.PURPLE};

	@Override
	public void onEnable(){
		// Writes the bundled config only when none exists, so Configuration.load always has a file
		// to read.
		saveDefaultConfig();
		Configuration.load(this);
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new Wardrobeinv(), this);
		pm.registerEvents(new Hatinv(), this);
		pm.registerEvents(new Hatstwo(), this);
		pm.registerEvents(new Hatsthree(), this);
		pm.registerEvents(new Hatsfour(), this);
		pm.registerEvents(new Headinv(), this);
		pm.registerEvents(new Colorarmor(), this);
		pm.registerEvents(new Colorarmor2(), this);
		pm.registerEvents(new Colorarmor3(), this);
		// With usejoinitem off, none of Item's handlers run, so no join item is given or
		// protected.
		if(Configuration.usejoinitem){
			pm.registerEvents(new Item(), this);
		}
		// The cast assumes a player sender. Run from the console, it throws ClassCastException.
		getCommand("wardrobe").setExecutor((sender, command, label, args) -> {
			Wardrobeinv.open((Player) sender);
			return true;
		});
		// rainbowspeed is both the first delay and the period, in ticks. 20 ticks make one second.
		getServer().getScheduler().scheduleSyncRepeatingTask(this, Main::rainbow, Configuration.rainbowspeed, Configuration.rainbowspeed);
	}

	/**
	 * Gives each worn leather piece named as Colorarmor3 names its rainbow set the next colour of
	 * the cycle.
	 */
	public static void rainbow(){
		for(Player player : Bukkit.getOnlinePlayers()){
			PlayerInventory pinv = player.getInventory();
			for(ItemStack piece : new ItemStack[]{pinv.getHelmet(), pinv.getChestplate(), pinv.getLeggings(), pinv.getBoots()}){
				if(piece != null && piece.getItemMeta() instanceof LeatherArmorMeta && (ChatColor.AQUA + "Rainbow armor").equals(piece.getItemMeta().getDisplayName())){
					LeatherArmorMeta meta = (LeatherArmorMeta) piece.getItemMeta();
					// A colour outside the list makes indexOf return -1, so (-1 + 1) % 7 = 0
					// starts at red. Purple at index 6 wraps to (6 + 1) % 7 = 0.
					meta.setColor(rainbow[(Arrays.asList(rainbow).indexOf(meta.getColor()) + 1) % rainbow.length]);
					piece.setItemMeta(meta);
				}
			}
		}
	}
}
