// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {
    private final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader());

    public Bukkit getServer() {
        return Bukkit.getServer();
    }

    public PluginDescriptionFile getDescription() {
        return this.description;
    }

    public File getDataFolder() {
        // This folder is relative to the working directory here, while Bukkit places it beside the
        // plug-in's jar.
        return new File("plugins", this.description.getName());
    }

    public abstract void onEnable();

    public abstract void onDisable();
}
