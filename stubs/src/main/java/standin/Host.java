// Stand-in for the Minecraft server: it loads plugin jars as the server does (plugin.yml, the main
// class, onEnable), hands events to their listeners, runs their commands and scheduled tasks, and
// takes typed player actions, one a line, printing what the players see.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType.SlotType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Host implements Server {
    /** The armor slots of a player's inventory, from slot 36 up. */
    private static final List<String> ARMOR = Arrays.asList("boots", "leggings", "chestplate", "helmet");

    private final File root;
    private final PrintStream out;
    private final PluginManager pluginManager;
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();

    /** root holds the plugins/ folder; out is where players' screens and the server log go. */
    public Host(File root, PrintStream out) {
        this.root = root;
        this.out = out;
        this.pluginManager = new PluginManager(out);
        Bukkit.setServer(this);
    }

    /** Usage: Host PLUGIN.jar...; then actions on standard input, as listed in run. */
    public static void main(String[] args) throws Exception {
        Host host = new Host(new File("."), System.out);
        for (String jar : args) {
            host.load(new URLClassLoader(new URL[] {new File(jar).toURI().toURL()}, Host.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit");) {
            try {
                host.run(line);
            } catch (RuntimeException e) {
                System.out.println("[Server] Could not do '" + line + "': " + e);
            }
        }
    }

    /** Loads the plugin whose plugin.yml the loader holds, and enables it. */
    public void load(ClassLoader loader) throws Exception {
        Map<String, Object> description;
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        String name = (String) description.get("name");
        @SuppressWarnings("unchecked")
        Map<String, Object> commands = (Map<String, Object>) description.get("commands");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main"), true, loader)
                .getDeclaredConstructor().newInstance();
        plugin.init(this, new File(root, "plugins/" + name),
                commands != null ? commands.keySet() : Collections.<String>emptySet());
        plugins.add(plugin);
        plugin.onEnable();
        out.println("[Server] Enabled " + name + " " + description.get("version"));
    }

    /**
     * One player action: join NAME, perm NAME NODE, cmd NAME COMMAND [ARGS], click NAME SLOT
     * [shift|drop|key [N]], clickinv NAME SLOT [shift|drop|key [N]], armor NAME helmet|chestplate|leggings|boots,
     * hold NAME SLOT, use NAME, drop NAME, tick [N], show NAME.
     */
    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].isEmpty()) {
            return;
        }
        // Time moves only on tick lines, so scheduled tasks run nowhere else; a real server runs
        // about 20 ticks a second on its own.
        if (words[0].equals("tick")) {
            for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
                scheduler.tick();
            }
            return;
        }
        if (words[0].equals("join")) {
            Player joined = new Player(words[1], out);
            // Joining again under a name already online replaces that Player with no quit event,
            // where a real server kicks the older login.
            players.put(words[1], joined);
            pluginManager.callEvent(new PlayerJoinEvent(joined));
            return;
        }
        Player player = words.length > 1 ? players.get(words[1]) : null;
        if (player == null) {
            throw new IllegalArgumentException("no such action, or no such player online");
        }
        PlayerInventory inventory = player.getInventory();
        switch (words[0]) {
            case "perm":
                player.grant(words[2]);
                break;
            case "cmd":
                dispatchCommand(player, String.join(" ", Arrays.copyOfRange(words, 2, words.length)));
                break;
            case "click":
                click(player, player.getOpenInventory(), Integer.parseInt(words[2]), SlotType.CONTAINER, words);
                break;
            case "clickinv":
                int slot = Integer.parseInt(words[2]);
                click(player, inventory, slot, slot < 9 ? SlotType.QUICKBAR : SlotType.CONTAINER, words);
                break;
            case "armor":
                if (!ARMOR.contains(words[2])) {
                    throw new IllegalArgumentException("no armor slot " + words[2]);
                }
                click(player, inventory, 36 + ARMOR.indexOf(words[2]), SlotType.ARMOR, words);
                break;
            case "hold":
                inventory.setHeldItemSlot(Integer.parseInt(words[2]));
                break;
            case "use":
                // Fired whatever the hand holds, even nothing; a real server gets no
                // right-click-air event for an empty hand.
                pluginManager.callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
                break;
            case "drop":
                // Drops the whole held stack, as Ctrl+Q does; a plain drop on a real server throws
                // one item. The slot is emptied before the event is fired.
                ItemStack held = inventory.getItem(inventory.getHeldItemSlot());
                if (held != null) {
                    inventory.setItem(inventory.getHeldItemSlot(), null);
                    pluginManager.callEvent(new PlayerDropItemEvent(player, new Item(held)));
                }
                break;
            case "show":
                show(player);
                break;
            default:
                throw new IllegalArgumentException("no action " + words[0]);
        }
    }

    /**
     * A click that no handler cancels takes the stack out of the slot, as the client does; the
     * number key N (key N, hotbar slot N, 0 if not given) swaps it with that hotbar slot.
     */
    private void click(Player player, Inventory clicked, int slot, SlotType slotType, String[] words) {
        String how = words.length > 3 ? words[3] : "";
        ClickType click = how.equals("shift") ? ClickType.SHIFT_LEFT
                : how.equals("drop") ? ClickType.DROP : how.equals("key") ? ClickType.NUMBER_KEY : ClickType.LEFT;
        int key = click != ClickType.NUMBER_KEY ? -1 : words.length > 4 ? Integer.parseInt(words[4]) : 0;
        InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory(), clicked, slot, slotType,
                click, key);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            return;
        }
        // Each click but a number key, shift and drop included, just empties the slot: there is no
        // cursor, no move into the other inventory and no dropped item, as a real server would
        // give.
        if (key < 0) {
            clicked.setItem(slot, null);
            return;
        }
        ItemStack hotbar = player.getInventory().getItem(key);
        player.getInventory().setItem(key, clicked.getItem(slot));
        clicked.setItem(slot, hotbar);
    }

    private void show(Player player) {
        String screen = "[" + player.getName() + "] ";
        PlayerInventory inventory = player.getInventory();
        Inventory menu = player.getOpenInventory();
        out.println(screen + "menu " + (menu == inventory ? "none" : menu.getName()));
        for (int slot = 0; menu != inventory && slot < menu.getSize(); slot++) {
            if (menu.getItem(slot) != null) {
                out.println(screen + "  " + slot + " " + describe(menu.getItem(slot)));
            }
        }
        for (int slot = 39; slot >= 36; slot--) {
            out.println(screen + ARMOR.get(slot - 36) + " " + describe(inventory.getItem(slot)));
        }
        out.println(screen + "held " + inventory.getHeldItemSlot());
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                out.println(screen + "inv " + slot + " " + describe(inventory.getItem(slot)));
            }
        }
    }

    private static String describe(ItemStack item) {
        if (item == null) {
            return "empty";
        }
        StringBuilder text = new StringBuilder(item.getType() + ":" + item.getDurability());
        if (item.getAmount() != 1) {
            text.append(" x").append(item.getAmount());
        }
        ItemMeta meta = item.getItemMeta();
        if (meta.hasDisplayName()) {
            text.append(" name=").append(meta.getDisplayName());
        }
        if (meta.getLore() != null) {
            text.append(" lore=").append(String.join("|", meta.getLore()));
        }
        if (!meta.getEnchants().isEmpty()) {
            text.append(" ench=").append(meta.getEnchants());
        }
        if (meta instanceof LeatherArmorMeta) {
            text.append(String.format(" color=#%06X", ((LeatherArmorMeta) meta).getColor().asRGB()));
        }
        return text.toString();
    }

    @Override
    public Collection<Player> getOnlinePlayers() {
        return Collections.unmodifiableCollection(players.values());
    }

    @Override
    public PluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    @Override
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        // Matches the first word against each plugin's plugin.yml commands in load order; aliases
        // and plugin:name prefixes, which Bukkit's command map accepts, are not looked up.
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(words[0]);
            if (command != null) {
                return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
            }
        }
        sender.sendMessage("Unknown command. Type \"/help\" for help.");
        return false;
    }
}
