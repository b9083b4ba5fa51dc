/* Stand-in for CraftBukkit's console main: makes the world, loads plugins/*.jar and runs console lines from standard input. */
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;

import net.minecraft.server.v1_8_R2.EntityPlayer;

import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.world.ChunkLoadEvent;

public final class Main {

    private static final CommandSender console = System.out::println;

    public static void main(String[] args) throws Exception {
        createWorld();
        File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars)
            Bukkit.getPluginManager().loadPlugin(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Main.class.getClassLoader()));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
            try {
                run(line.trim());
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        Bukkit.getPluginManager().disablePlugins();
    }

    /** The world "world", once. */
    public static CraftWorld createWorld() {
        if (Bukkit.getWorlds().isEmpty())
            Bukkit.getWorlds().add(new CraftWorld("world"));
        return (CraftWorld) Bukkit.getWorld("world");
    }

    /** Runs one console line: join, quit, op, perm, as, chunk, tick, else a console command. */
    public static void run(String line) {
        String[] words = line.split(" ");
        CraftWorld world = createWorld();
        // CraftBukkit dispatches every console line as a command, but here these first words are
        // caught before that, so no plug-in command named join, quit, op, perm, as, chunk or tick
        // can be run from the console.
        switch (words[0]) {
        case "join":
            EntityPlayer joining = new EntityPlayer(world.getHandle(), words[1]);
            boolean placed = words.length > 4;
            joining.setLocation(placed ? Double.parseDouble(words[2]) : 0.5, placed ? Double.parseDouble(words[3]) : 64,
                    placed ? Double.parseDouble(words[4]) : 0.5, 0, 0);
            world.getHandle().addEntity(joining);
            Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(joining.getBukkitEntity()));
            break;
        case "quit":
            CraftPlayer quitting = player(words[1]);
            Bukkit.getPluginManager().callEvent(new PlayerQuitEvent(quitting));
            quitting.getHandle().world.removeEntity(quitting.getHandle());
            break;
        case "op":
            player(words[1]).setOp(true);
            break;
        case "perm":
            player(words[1]).addPermission(words[2]);
            break;
        case "as":
            Bukkit.dispatchCommand(player(words[1]), line.substring(4 + words[1].length()));
            break;
        case "chunk":
            Bukkit.getPluginManager().callEvent(new ChunkLoadEvent(new Chunk(world, Integer.parseInt(words[1]), Integer.parseInt(words[2]))));
            break;
        case "tick":
            // Ticks pass only here, on request, not twenty per second as on a running server.
            Bukkit.getScheduler().tick(Integer.parseInt(words[1]));
            break;
        default:
            if (!line.isEmpty())
                Bukkit.dispatchCommand(console, line);
        }
    }

    private static CraftPlayer player(String name) {
        CraftPlayer player = (CraftPlayer) Bukkit.getPlayer(name);
        if (player == null)
            throw new IllegalArgumentException(name + " is not online");
        return player;
    }
}
