// Stand-in for the Bukkit API: an enchantment, and which items it fits.
package org.bukkit.enchantments;

import java.util.function.Predicate;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Enchantment {
    /** Unbreaking: fits items that wear out, here the armor pieces and flint and steel. */
    public static final Enchantment DURABILITY = new Enchantment("DURABILITY",
            type -> type.name().matches(".*_(HELMET|CHESTPLATE|LEGGINGS|BOOTS)") || type == Material.FLINT_AND_STEEL);
    /** Flame: fits only a bow, and no bow is among the materials here. */
    public static final Enchantment ARROW_FIRE = new Enchantment("ARROW_FIRE", type -> false);

    private final String name;
    private final Predicate<Material> fits;

    private Enchantment(String name, Predicate<Material> fits) {
        this.name = name;
        this.fits = fits;
    }

    public boolean canEnchantItem(ItemStack item) {
        return fits.test(item.getType());
    }

    @Override
    public String toString() {
        return name;
    }
}
