/* Stand-in for the Bukkit API's JavaPlugin. */
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin implements CommandExecutor {

    private File dataFolder;

    /** Called by PluginManager with the name from plugin.yml. */
    public final void init(String name) {
        dataFolder = new File("plugins", name);
    }

    /** plugins/NAME; the server does not create it. */
    public final File getDataFolder() {
        return dataFolder;
    }

    public PluginCommand getCommand(String name) {
        return Bukkit.getPluginManager().getCommand(name);
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
