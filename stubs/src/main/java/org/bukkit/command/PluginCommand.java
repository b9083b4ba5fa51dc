/* Stand-in for the Bukkit API's PluginCommand: a plug-in's command, run by its executor (the plug-in until one is set). */
package org.bukkit.command;

public final class PluginCommand extends Command {

    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage, CommandExecutor owner) {
        this.usage = usage;
        executor = owner;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** An executor that answers false sends the usage; its exceptions are printed and the server goes on. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        try {
            if (!executor.onCommand(sender, this, label, args))
                sender.sendMessage(usage.replace("<command>", label));
            return true;
        } catch (RuntimeException e) {
            e.printStackTrace();
            return false;
        }
    }
}
