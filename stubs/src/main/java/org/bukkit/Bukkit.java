// Stand-in for the Bukkit server and its plugin manager.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    private static final Bukkit server = new Bukkit();
    private final List<Player> players = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();

    // Starts the plug-in that plugin.yml names; the arguments are players who join.
    public static void main(String[] args) throws Exception {
        String main = new PluginDescriptionFile(Bukkit.class.getClassLoader()).getMain();
        JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        for (String player : args) {
            server.join(new Player(player));
        }
        server.disablePlugin(plugin);
    }

    public static Bukkit getServer() {
        return server;
    }

    public static Bukkit getPluginManager() {
        return server;
    }

    public Logger getLogger() {
        return Logger.getGlobal();
    }

    public List<Player> getOnlinePlayers() {
        return this.players;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        // The plugin argument is ignored here, while Bukkit ties each listener to its plug-in and
        // refuses one that is not enabled.
        this.listeners.add(listener);
    }

    // The one plug-in is enabled while it has listeners.
    public void disablePlugin(JavaPlugin plugin) {
        if (!this.listeners.isEmpty()) {
            this.listeners.clear();
            plugin.onDisable();
        }
    }

    public void join(Player player) throws Exception {
        this.players.add(player);
        for (Listener listener : this.listeners) {
            for (Method method : listener.getClass().getMethods()) {
                // Every @EventHandler method gets the join event here, whatever its parameter
                // type, while Bukkit dispatches by event type.
                if (method.isAnnotationPresent(EventHandler.class)) {
                    method.invoke(listener, new PlayerJoinEvent(player));
                }
            }
        }
    }
}
