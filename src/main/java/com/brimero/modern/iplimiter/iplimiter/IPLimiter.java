/*
 * Plugin entry point that logs its start and stop, registers the join listener and loads the
 * shared config, which the listener reads through getPluginConfig.
 */
package com.brimero.modern.iplimiter.iplimiter;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class IPLimiter extends JavaPlugin {
    private Logger log;
    private PluginDescriptionFile pdf;
    private IPLimiter plugin;
    private IPConfig config;

    public void onEnable() {
        this.log = this.getServer().getLogger();
        this.pdf = this.getDescription();
        this.log.info("[" + this.pdf.getName() + "] Is loading, Version: " + pdf.getVersion());
        this.plugin = this;
        this.getServer().getPluginManager().registerEvents(new IPPlayerListener(plugin), this);
        // Until this line runs, getPluginConfig returns null.
        this.config = IPConfig.getInstance(plugin);
        this.log.info("[" + this.pdf.getName() + "] Has Been Loaded");

    }

    public void onDisable() {
        this.log.info("[" + this.pdf.getName() + "] Has Been Disabled");
    }

    /**
     * Needs onEnable to have set log and pdf first, since the prefix comes from the plugin
     * description.
     */
    public void LogMessage(String s) {
        this.log.info("[" + this.pdf.getName() + "] " + s);
    }

    public IPConfig getPluginConfig() {
        return this.config;
    }



}
