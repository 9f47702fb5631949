/*
 * Loads the plugin's settings from config.yml in the data folder, creating the folder and the file
 * with default prefix, account limit and staff-exempt values on first run. One shared instance is
 * built on the first getInstance call, and its getters read the loaded YAML each time they are
 * called.
 */
package com.brimero.modern.iplimiter.iplimiter;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;

public class IPConfig {
    /**
     * Set once by getInstance; later calls return it and ignore their plugin argument.
     */
    private static IPConfig singleton;
    private IPLimiter plugin;
    private YamlConfiguration configYML;

    private IPConfig(IPLimiter plugin) {
        this.plugin = plugin;
        if (!plugin.getDataFolder().exists()) {
            plugin.getDataFolder().mkdirs();
        }
        File config = new File(plugin.getDataFolder(), "config.yml");
        // Defaults are written only when the file is new; an existing file is loaded as is, so a
        // missing key reads as null, 0 or false from the getters.
        if (!config.exists()) {
            try {
                config.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                Bukkit.getPluginManager().disablePlugin(plugin);
            }
            configYML = YamlConfiguration.loadConfiguration(config);
            configYML.set("settings.serverPrefix", "&b[&4IPLimiter&b]&6");
            configYML.set("settings.accountLimit", 3);
            configYML.set("settings.staffExempt", true);
            try {
                configYML.save(config);
            } catch (IOException e) {
                e.printStackTrace();
                Bukkit.getPluginManager().disablePlugin(plugin);
            }
        } else {
            configYML = YamlConfiguration.loadConfiguration(config);
        }
    }

    public String getServerPrefix() {
        return configYML.getString("settings.serverPrefix");
    }

    public int getAccountLimit() {
        return configYML.getInt("settings.accountLimit");
    }

    public boolean getStaffExempt() {
        return configYML.getBoolean("settings.staffExempt");
    }

    public static IPConfig getInstance(IPLimiter plugin) {
        if (singleton == null) {
            singleton = new IPConfig(plugin);
        }
        return singleton;

    }
}
