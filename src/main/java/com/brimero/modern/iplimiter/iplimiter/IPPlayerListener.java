/*
 * On each join, counts online players sharing the newcomer's IP address and kicks the newcomer
 * when the count exceeds the configured limit, unless they are exempt staff.
 */
package com.brimero.modern.iplimiter.iplimiter;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class IPPlayerListener implements Listener {
    IPLimiter plugin;
    public IPPlayerListener(IPLimiter plugin) {

        this.plugin = plugin;
    }
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        if(event.getPlayer() == null) {
            return;
        }
        // Staff are only exempt when the staffExempt setting is enabled
        if((!event.getPlayer().hasPermission("iplimiter.bypass") && !event.getPlayer().isOp()) || !plugin.getPluginConfig().getStaffExempt()) {
            String ip = event.getPlayer().getAddress().getAddress().getHostAddress();
            int accountsConnected = 0;
            for(Player p : Bukkit.getServer().getOnlinePlayers()) {
                if(p.getAddress().getAddress().getHostAddress().equals(ip)) {
                    accountsConnected++;
                }
            }
            plugin.LogMessage(event.getPlayer().getName() + " has " + accountsConnected + " accounts connected");
            // The joining player is already among the online players here, so with a limit of 3,
            // three accounts from one address pass and a fourth gives 4 > 3 and is kicked.
            if(accountsConnected > plugin.getPluginConfig().getAccountLimit() && event.getPlayer().isOnline()) {
                event.getPlayer().kickPlayer(formatchat(plugin.getPluginConfig().getServerPrefix() + " Sorry, you have reached the account limit"));
                plugin.LogMessage(event.getPlayer().getName() + " Has been blocked due to the account limit");
            }
        } else {
            plugin.LogMessage(event.getPlayer().getName() + " Is exempt from account limiting");
        }

    }
    public String formatchat(String msg)
    {
        // Turns & plus a lowercase hex digit into a section-sign color code, so &4 becomes §4;
        // other codes such as &l stay as typed.
        String p = "(&([a-f0-9]))";
        String replace = "\u00a7$2";
        return msg.replaceAll(p, replace);
    }

}
