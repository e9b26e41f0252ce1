// Stand-in for the Bukkit API (stubs/): an online player, whose messages go to standard output.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private String displayName;
    private String playerListName;

    public Player(String name) {
        this.name = name;
        displayName = name;
        playerListName = name;
    }

    public String getName() {
        return name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPlayerListName() {
        return playerListName;
    }

    public void setPlayerListName(String playerListName) {
        this.playerListName = playerListName;
    }

    @Override
    public void sendMessage(String message) {
        // Prints to standard output instead of sending the message to the player's client.
        System.out.println("[to " + name + "] " + message);
    }
}
