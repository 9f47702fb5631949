// Stand-in for Bukkit's YAML configuration, kept by SnakeYAML: a path a.b is key b in section a.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
    private Map<String, Object> root = new LinkedHashMap<>();

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.root = Objects.requireNonNullElse(new Yaml().load(Files.readString(file.toPath())), config.root);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        return config;
    }

    /**
     * Only two-key paths work here: one key throws and keys past the second are dropped, whereas
     * Bukkit handles paths of any depth.
     */
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        ((Map<String, Object>) this.root.computeIfAbsent(keys[0], k -> new LinkedHashMap<>())).put(keys[1], value);
    }

    public void save(File file) throws IOException {
        Files.writeString(file.toPath(), new Yaml().dumpAsMap(this.root));
    }

    public String getString(String path) {
        return Objects.toString(get(path), null);
    }

    public int getInt(String path) {
        return get(path) instanceof Number n ? n.intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean b && b;
    }

    private Object get(String path) {
        String[] keys = path.split("\\.");
        return this.root.get(keys[0]) instanceof Map<?, ?> section ? section.get(keys[1]) : null;
    }
}
