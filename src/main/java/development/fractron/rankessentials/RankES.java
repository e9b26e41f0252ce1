/*
 * Runs as the Bukkit plugin entry point. On enable it publishes itself in a static field, loads
 * the config, routes six commands to separate onCommand executors and registers the join listener
 * that applies each player's stored name styling.
 */
package development.fractron.rankessentials;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public final class RankES extends JavaPlugin {
    /**
     * Set in onEnable and read by onCommand through this field; it stays null until the plugin has
     * been enabled.
     */
    public static Plugin plugin;

    @Override
    public void onEnable() {
        Bukkit.getLogger().warning("[RankES] This is a snapshot version of the plugin, it may have some bugs");
        plugin = this;

        reloadConfig();
        // Copies the bundled default config.yml to the data folder if it is missing, so later
        // saves have a file to write to.
        saveDefaultConfig();

        getCommand("enabled").setExecutor(new onCommand());
        getCommand("rank").setExecutor(new onCommand());
        getCommand("color").setExecutor(new onCommand());
        getCommand("rcolor").setExecutor(new onCommand());
        getCommand("tablist").setExecutor(new onCommand());
        getCommand("set").setExecutor(new onCommand());

        Bukkit.getServer().getPluginManager().registerEvents(new onPlayerJoin(this), this);

    }

    @Override
    public void onDisable() {

    }

}
