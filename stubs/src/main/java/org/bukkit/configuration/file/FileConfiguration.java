// Stand-in for the Bukkit API: a plugin's settings, read from a YAML file.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values;

    private FileConfiguration(Map<String, Object> values) {
        this.values = values != null ? values : Collections.<String, Object>emptyMap();
    }

    /** Reads the file's top-level keys; a missing file gives no keys. */
    public static FileConfiguration loadConfiguration(File file) {
        if (!file.exists()) {
            return new FileConfiguration(null);
        }
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            return new FileConfiguration(new Yaml().<Map<String, Object>>load(reader));
        } catch (IOException e) {
            // Bukkit only logs this, giving empty settings.
            throw new UncheckedIOException(e);
        }
    }

    /** The value as text, or null for a missing key. */
    public String getString(String path) {
        // Dots are literal here; Bukkit nests them.
        Object value = values.get(path);
        return value == null ? null : value.toString();
    }

    /** false for a missing key or one that is not a boolean. */
    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(values.get(path));
    }

    /** 0 for a missing key or one that is not a number. */
    public int getInt(String path) {
        Object value = values.get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
