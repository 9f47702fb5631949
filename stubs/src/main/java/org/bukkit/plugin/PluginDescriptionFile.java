// Stand-in for Bukkit's PluginDescriptionFile, read from plugin.yml.
package org.bukkit.plugin;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile {
    private final Map<String, Object> values;

    public PluginDescriptionFile(ClassLoader loader) {
        // Nothing checks that name, version or main are present, unlike Bukkit, which throws
        // InvalidDescriptionException.
        this.values = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
    }

    public String getName() {
        return (String) this.values.get("name");
    }

    public String getVersion() {
        return (String) this.values.get("version");
    }

    public String getMain() {
        return (String) this.values.get("main");
    }
}
