// Stand-in for a Bukkit server (stubs/; the host program is not rebuilt): loads the plug-in that
// plugin.yml names, lets players join and dispatches the commands that they or the console type.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    final Map<String, Player> players = new HashMap<>();
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();
    private final JavaPlugin plugin;

    @SuppressWarnings("unchecked")
    public Server(File folder) throws Exception {
        // Each new Server replaces the one Bukkit.getServer returns, so building another over the
        // same folder acts as a restart; Bukkit itself refuses to set its server a second time.
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        Map<String, Command> commands = new HashMap<>();
        ((Map<String, Map<String, String>>) description.get("commands"))
                .forEach((name, entry) -> commands.put(name, new Command(name, entry.get("usage"))));
        plugin.init(new File(folder, "plugins/" + description.get("name")), commands);
        plugin.onEnable();
    }

    /**
     * Returns the server itself, where Bukkit returns a separate PluginManager.
     */
    public Server getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, Plugin owner) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                handlers.put(method, listener);
            }
        }
    }

    public void callEvent(Object event) throws Exception {
        for (Map.Entry<Method, Listener> handler : handlers.entrySet()) {
            if (handler.getKey().getParameterTypes()[0].isInstance(event)) {
                // An exception thrown by a handler comes out of invoke here, while Bukkit logs it
                // and goes on to the next handler.
                handler.getKey().invoke(handler.getValue(), event);
            }
        }
    }

    public Player join(String name) throws Exception {
        Player player = new Player(name);
        players.put(name, player);
        callEvent(new PlayerJoinEvent(player));
        return player;
    }

    public boolean dispatch(CommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").split(" ");
        Command command = plugin.getCommand(words[0]);
        if (command == null) {
            sender.sendMessage("Unknown command: " + words[0]);
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine().trim();
            if (line.startsWith("/")) {
                server.dispatch(message -> System.out.println("[to console] " + message), line);
                continue;
            }
            String[] words = line.split(" ", 2);
            Player player = words.length < 2 ? null
                    : words[0].equals("join") ? server.join(words[1]) : server.players.get(words[0]);
            if (player == null) {
                System.out.println("Type 'join NAME', 'NAME /command args' for a player online or '/command args'");
                continue;
            }
            if (!words[0].equals("join")) {
                server.dispatch(player, words[1]);
            }
            System.out.println(player.getName() + ": " + player.getDisplayName() + " | " + player.getPlayerListName());
        }
    }
}
