/*
 * Applies each player's stored styling when they join the server. On a join whose name has no
 * string value, it writes default entries: enabled "true", rank "*", and WHITE for all three
 * colours. It then saves the config. If enabled reads "true", it sets the tab list name and the
 * display name from these keys, in the same format that onCommand uses.
 */
package development.fractron.rankessentials;

import java.util.Objects;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class onPlayerJoin implements Listener {

    /**
     * Keeps the plugin instance so this listener can reach the config without using the static
     * RankES.plugin.
     */
    private final RankES rankES;

    public onPlayerJoin(RankES rankES){
        this.rankES = rankES;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        String name = player.getName();

        // First join: write default settings for this player
        if (rankES.getConfig().getString(name) == null) {
            rankES.getConfig().set(name,"");
            rankES.getConfig().set(name + ".enabled", "true");
            rankES.getConfig().set(name + ".rank", "*");
            rankES.getConfig().set(name + ".color", "WHITE");
            rankES.getConfig().set(name + ".rcolor","WHITE");
            rankES.getConfig().set(name + ".tablist","WHITE");

            rankES.saveConfig();
        }
        String enabled = rankES.getConfig().getString(name + ".enabled");
        // requireNonNull throws if the key is missing. When the value is anything but "true", the
        // player keeps the server's default names.
        if (Objects.requireNonNull(enabled).equalsIgnoreCase("true")) {
            String rank = rankES.getConfig().getString(name + ".rank");
            ChatColor rcolor = ChatColor.valueOf(rankES.getConfig().getString(name + ".rcolor"));
            ChatColor color = ChatColor.valueOf(rankES.getConfig().getString(name + ".color"));
            ChatColor tablist = ChatColor.valueOf(rankES.getConfig().getString(name + ".tablist"));
            player.setPlayerListName(tablist + name);
            // With the defaults written above, a new player Steve gets "§f*§fSteve§f".
            player.setDisplayName(rcolor + rank + color + name + ChatColor.WHITE);
        }

    }
}
