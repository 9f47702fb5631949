/*
 * Runs the IPLimiter plug-in on the stub server: each test enables it, joins players written as
 * name@ip with an optional :op or :permission suffix, and compares the names left online. reset
 * runs before and after every test, so it disables the plug-in, empties the player list, deletes
 * the config file and then its folder, and clears IPConfig's static singleton by reflection.
 */
package com.brimero.modern.iplimiter.iplimiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class IPLimiterTest {
    private final File folder = new File("plugins/IPLimiter");
    private final File config = new File(this.folder, "config.yml");
    private final List<String> log = new ArrayList<>();
    private final IPLimiter plugin = new IPLimiter();

    @Before
    @After
    public void reset() throws Exception {
        Bukkit.getPluginManager().disablePlugin(this.plugin);
        Bukkit.getServer().getOnlinePlayers().clear();
        this.config.delete();
        // The folder can only be deleted once empty, so config.yml must go first.
        this.folder.delete();
        Field singleton = IPConfig.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
    }

    private String online(String... players) throws Exception {
        // List.add returns true, so the filter records each message and still lets it be logged.
        Bukkit.getServer().getLogger().setFilter(r -> this.log.add(r.getMessage()));
        this.plugin.onEnable();
        for (String player : players) {
            Bukkit.getServer().join(new Player(player));
        }
        return Bukkit.getServer().getOnlinePlayers().stream().map(Player::getName).toList().toString();
    }

    @Test
    public void firstStartWritesDefaultsAndKicksOverTheLimit() throws Exception {
        assertEquals("[a, b, c, d, op, staff]", online("a@127.0.0.1", "b@127.0.0.1", "c@127.0.0.1", "d@127.0.0.2",
                "op@127.0.0.1:op", "staff@127.0.0.1:iplimiter.bypass", "e@127.0.0.1"));
        assertTrue(this.log.contains("e was kicked: §b[§4IPLimiter§b]§6 Sorry, you have reached the account limit"));
        assertEquals("settings:\n  serverPrefix: '&b[&4IPLimiter&b]&6'\n  accountLimit: 3\n  staffExempt: true\n",
                Files.readString(this.config.toPath()));
    }

    @Test
    public void editedConfigIsRead() throws Exception {
        this.folder.mkdirs();
        Files.writeString(this.config.toPath(), "settings:\n  accountLimit: 1\n  staffExempt: false\n");
        // With the limit at 1 and staffExempt off, op and staff are also kicked from 127.0.0.1.
        assertEquals("[a]", online("a@127.0.0.1", "op@127.0.0.1:op", "staff@127.0.0.1:iplimiter.bypass"));
    }

    @Test
    public void pluginIsDisabledWhenConfigCannotBeCreated() throws Exception {
        this.folder.getParentFile().mkdirs();
        // A plain file takes the folder's path, so config.yml cannot be made there, and four
        // accounts on one address all stay online.
        this.folder.createNewFile();
        assertEquals("[a, b, c, d]", online("a@127.0.0.1", "b@127.0.0.1", "c@127.0.0.1", "d@127.0.0.1"));
    }
}
