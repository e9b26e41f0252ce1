/*
 * Handles the enabled, rank, color, rcolor, tablist and set commands by editing per-player keys
 * stored under the player's name in the plugin config. Each branch writes the new value, saves the
 * config, then re-reads the stored values to rebuild the live name, so the other parts of the name
 * are kept. The display name is built as rank colour, rank text, name colour, name, then white. A
 * thrown exception, such as a missing argument or an unknown colour, is logged and returns false,
 * and Bukkit then shows the command's usage.
 */
package development.fractron.rankessentials;

import java.util.Locale;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public class onCommand implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // A console sender leaves this null, so the first use of player in a branch throws
        // NullPointerException, which the catch logs before returning false.
        Player player = sender instanceof Player ? (Player) sender : null;
        Plugin pl = RankES.plugin;

        // Toggles the stored string, so any value other than "true" becomes "true". If the key is
        // missing, getString returns null and the equalsIgnoreCase call throws into the catch.
        if (cmd.getName().equalsIgnoreCase("enabled")) {
            try {
                String enabled = pl.getConfig().getString(player.getName() + ".enabled");
                if (enabled.equalsIgnoreCase("true")) {
                    pl.getConfig().set(player.getName() + ".enabled", "false");

                } else {
                    pl.getConfig().set(player.getName() + ".enabled", "true");

                }
                RankES.plugin.saveConfig();

                return true;
            }
            catch (Exception e){
                Bukkit.getLogger().log(Level.INFO, String.valueOf(e), e);
                return false;
            }
        } if (cmd.getName().equalsIgnoreCase("rank")) {
        try{
            // "none" stores an empty rank, so the display name shows only the name colour and the
            // name.
            if (args[0].equalsIgnoreCase("none")) {
                pl.getConfig().set(player.getName() + ".rank", "");
                RankES.plugin.saveConfig();
                // ChatColor.valueOf throws IllegalArgumentException if the stored text is not an
                // enum constant name, and that is handled by the catch.
                ChatColor color = ChatColor.valueOf(pl.getConfig().getString(player.getName() + ".color"));
                player.setDisplayName(color + player.getName() + ChatColor.WHITE);
            } else {
                pl.getConfig().set(player.getName() + ".rank", args[0]);
                RankES.plugin.saveConfig();
                ChatColor rcolor = ChatColor.valueOf(pl.getConfig().getString(player.getName() + ".rcolor"));
                // The rank is read back from config, where the branch above stored it exactly as
                // typed, with its case kept.
                String rank = pl.getConfig().getString(player.getName() + ".rank");
                ChatColor color = ChatColor.valueOf(pl.getConfig().getString(player.getName() + ".color"));
                // A ChatColor becomes its colour code when concatenated, so with rcolor GOLD, rank
                // "[VIP]" and color WHITE, player Steve becomes "§6[VIP]§fSteve§f".
                player.setDisplayName(rcolor + rank + color + player.getName() + ChatColor.WHITE);
            }

         return true;
        }catch (Exception e){
            Bukkit.getLogger().log(Level.INFO, String.valueOf(e), e);
            return false;
        }

        } if (cmd.getName().equalsIgnoreCase("color")) {
        try {
            // The argument is upper-cased with Locale.ROOT so "gold" matches GOLD. An unknown name
            // throws before set, so nothing is stored, and name() stores the canonical constant.
            pl.getConfig().set(player.getName() + ".color", ChatColor.valueOf(args[0].toUpperCase(Locale.ROOT)).name());
            RankES.plugin.saveConfig();
            // The rank colour and rank are re-read so that changing the name colour keeps them in
            // the rebuilt display name.
            ChatColor rcolor = ChatColor.valueOf(pl.getConfig().getString(player.getName() + ".rcolor"));
            String rank = pl.getConfig().getString(player.getName() + ".rank");
            ChatColor color = ChatColor.valueOf(pl.getConfig().getString(player.getName() + ".color"));
            player.setDisplayName(rcolor + rank + color + player.getName() +ChatColor.WHITE);

            return true;
        } catch (Exception e) {
            Bukkit.getLogger().log(Level.INFO, String.valueOf(e), e);
            return false;
        }
    } if (cmd.getName().equalsIgnoreCase("rcolor")) {
        try {
            // Same parsing as the color branch, but it only changes the colour placed before the
            // rank text.
            pl.getConfig().set(player.getName() + ".rcolor", ChatColor.valueOf(args[0].toUpperCase(Locale.ROOT)).name());
            RankES.plugin.saveConfig();
            ChatColor rcolor = ChatColor.valueOf(pl.getConfig().getString(player.getName() + ".rcolor"));
            String rank = pl.getConfig().getString(player.getName() + ".rank");
            ChatColor color = ChatColor.valueOf(pl.getConfig().getString(player.getName() + ".color"));
            player.setDisplayName(rcolor + rank + color + player.getName() +ChatColor.WHITE);

            return true;
        } catch (Exception e) {
            Bukkit.getLogger().log(Level.INFO, String.valueOf(e), e);
            return false;
        }

    }if (cmd.getName().equalsIgnoreCase("tablist")) {
        try {
            // The tablist colour only affects the player list entry and leaves the display name
            // unchanged.
            pl.getConfig().set(player.getName() + ".tablist", ChatColor.valueOf(args[0].toUpperCase(Locale.ROOT)).name());

            RankES.plugin.saveConfig();
            ChatColor tablist = ChatColor.valueOf(pl.getConfig().getString(player.getName() + ".tablist"));
            player.setPlayerListName(tablist + player.getName());
            return true;
        } catch (Exception e) {
            Bukkit.getLogger().log(Level.INFO, String.valueOf(e), e);
            return false;
        }
    } if (cmd.getName().equalsIgnoreCase("set")) {
        try {
                    String rank;
                    ChatColor color;
                    // Admin form: args[0] names a target, args[1] the field and args[2] the value.
                    // Bukkit.getPlayer returns null when no online player matches, and the next
                    // use of playerset then throws into the catch.
                    Player playerset = Bukkit.getPlayer(args[0]);

                    // The switch on args[1] is case-sensitive, so "Rank" reaches default and
                    // returns false without changing anything.
                    switch (args[1]) {
                        case "rank":
                            // Unlike /rank, this path stores the rank upper-cased.
                            pl.getConfig().set(playerset.getName() + ".rank", args[2].toUpperCase(Locale.ROOT));
                            pl.saveConfig();
                            // Saving before reloading means the values read next come from the
                            // file just written.
                            pl.reloadConfig();
                            ChatColor rcolor = ChatColor.valueOf(pl.getConfig().getString(playerset.getName() + ".rcolor"));
                            color = ChatColor.valueOf(pl.getConfig().getString(playerset.getName() + ".color"));
                            playerset.setDisplayName(rcolor + args[2].toUpperCase(Locale.ROOT) + color + playerset.getName() + ChatColor.WHITE);
                            break;
                        case "color":
                            pl.getConfig().set(playerset.getName() + ".color", ChatColor.valueOf(args[2].toUpperCase(Locale.ROOT)).name());
                            pl.saveConfig();
                            pl.reloadConfig();
                            rcolor = ChatColor.valueOf(pl.getConfig().getString(playerset.getName() + ".rcolor"));
                            rank = pl.getConfig().getString(playerset.getName() + ".rank");
                            // The new name colour comes from the parsed argument rather than from
                            // config, but it gives the same value that was just saved.
                            playerset.setDisplayName(rcolor + rank + ChatColor.valueOf(args[2].toUpperCase(Locale.ROOT)) + playerset.getName() + ChatColor.WHITE);
                            break;
                        case "rcolor":
                            pl.getConfig().set(playerset.getName() + ".rcolor", ChatColor.valueOf(args[2].toUpperCase(Locale.ROOT)).name());
                            pl.saveConfig();
                            pl.reloadConfig();
                            rank = pl.getConfig().getString(playerset.getName() + ".rank");
                            color = ChatColor.valueOf(pl.getConfig().getString(playerset.getName() + ".color"));
                            playerset.setDisplayName(ChatColor.valueOf(args[2].toUpperCase(Locale.ROOT)) + rank + color + playerset.getName() + ChatColor.WHITE);
                            break;
                        case "tablist":
                            pl.getConfig().set(playerset.getName() + ".tablist", ChatColor.valueOf(args[2].toUpperCase(Locale.ROOT)).name());
                            pl.saveConfig();
                            pl.reloadConfig();
                            color = ChatColor.valueOf(pl.getConfig().getString(playerset.getName() + ".tablist"));
                            playerset.setPlayerListName(color + playerset.getName());
                            break;
                        default:
                            return false;
                    }

                return true;
        } catch (Exception e) {
            Bukkit.getLogger().log(Level.INFO, String.valueOf(e), e);
            return false;
        }
    }


       // Reached only when the command name matches no branch.
       return true;
    }
}
