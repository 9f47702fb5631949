// Stand-in for Bukkit's Player, made from name@ip, name@ip:op or name@ip:permission.
package org.bukkit.entity;

import java.net.InetSocketAddress;

import org.bukkit.Bukkit;

public class Player {
    private final String[] spec;

    public Player(String spec) {
        this.spec = (spec + ":").split("[@:]", 4);
    }

    public InetSocketAddress getAddress() {
        // The port is fixed at 25565 here, while Bukkit reports the client's own port.
        return new InetSocketAddress(this.spec[1], 25565);
    }

    public boolean hasPermission(String permission) {
        return isOp() || this.spec[2].equals(permission);
    }

    public boolean isOp() {
        return this.spec[2].equals("op");
    }

    public String getName() {
        return this.spec[0];
    }

    public boolean isOnline() {
        return Bukkit.getServer().getOnlinePlayers().contains(this);
    }

    public void kickPlayer(String message) {
        Bukkit.getServer().getOnlinePlayers().remove(this);
        Bukkit.getServer().getLogger().info(getName() + " was kicked: " + message);
    }
}
