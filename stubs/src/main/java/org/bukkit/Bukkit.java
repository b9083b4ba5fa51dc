/* Stand-in for the Bukkit API's Bukkit: the one server's worlds, players, plug-ins, scheduler and console logger. */
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    private static final Logger logger = Logger.getLogger("Minecraft");
    private static final List<World> worlds = new ArrayList<>();
    private static final PluginManager pluginManager = new PluginManager();
    private static final BukkitScheduler scheduler = new BukkitScheduler();

    static {
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                System.out.println("[" + record.getLevel() + "] " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
    }

    private Bukkit() {
    }

    public static Logger getLogger() {
        return logger;
    }

    /** The loaded worlds; the console main adds its world here. */
    public static List<World> getWorlds() {
        return worlds;
    }

    public static World getWorld(String name) {
        // Compares names case-sensitively, unlike Bukkit's server, which ignores case.
        for (World world : worlds)
            if (world.getName().equals(name))
                return world;
        return null;
    }

    /** The online player of that name, else null. */
    public static Player getPlayer(String name) {
        // Exact, case-sensitive match only; Bukkit's getPlayer also ignores case and matches a
        // name prefix.
        for (World world : worlds)
            for (Player player : world.getPlayers())
                if (player.getName().equals(name))
                    return player;
        return null;
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static BukkitScheduler getScheduler() {
        return scheduler;
    }

    /** Runs a command line without its slash, as the sender typed it. */
    public static boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ");
        PluginCommand command = pluginManager.getCommand(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }
}
