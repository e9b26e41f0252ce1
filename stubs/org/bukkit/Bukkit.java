// Stand-in for the Bukkit API (stubs/): the static way in to the running stand-in server.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;

    public static Server getServer() {
        return server;
    }

    public static Logger getLogger() {
        return Logger.getLogger("Server");
    }

    public static Player getPlayer(String name) {
        return server.players.get(name);
    }
}
