// Stand-in for the Bukkit API: an RGB colour, as used for dyed leather armor.
package org.bukkit;

/**
 * Packs red, green and blue into one int that equals and hashCode compare. In this stub fromRGB
 * checks nothing, unlike Bukkit, which throws for components outside 0 to 255.
 */
public final class Color {
    public static final Color AQUA = fromRGB(0x00, 0xFF, 0xFF);
    public static final Color BLUE = fromRGB(0x00, 0x00, 0xFF);
    public static final Color FUCHSIA = fromRGB(0xFF, 0x00, 0xFF);
    public static final Color GRAY = fromRGB(0x80, 0x80, 0x80);
    public static final Color GREEN = fromRGB(0x00, 0x80, 0x00);
    public static final Color LIME = fromRGB(0x00, 0xFF, 0x00);
    public static final Color MAROON = fromRGB(0x80, 0x00, 0x00);
    public static final Color ORANGE = fromRGB(0xFF, 0xA5, 0x00);
    public static final Color PURPLE = fromRGB(0x80, 0x00, 0x80);
    public static final Color RED = fromRGB(0xFF, 0x00, 0x00);
    public static final Color YELLOW = fromRGB(0xFF, 0xFF, 0x00);

    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb;
    }

    public static Color fromRGB(int red, int green, int blue) {
        return new Color(red << 16 | green << 8 | blue);
    }

    public int asRGB() {
        return rgb;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Color && ((Color) o).rgb == rgb;
    }

    @Override
    public int hashCode() {
        return rgb;
    }
}
