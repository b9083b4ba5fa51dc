package nl.pelrinix.holograph.command;

import java.util.ArrayList;
import java.util.List;

import nl.pelrinix.holograph.HoloCore;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Manages all commands that are related to HoloAPI
 * 
 */
public final class HoloCommand implements CommandExecutor {

	/**
	 * Matched in insertion order against the first argument, ignoring case.
	 */
	private List<SubCommand> subCommands = new ArrayList<>();

	public HoloCommand() {
		HoloCore.getInstance().getCommand("holo").setExecutor(this);

		// Sub commands
		subCommands.add(new CreateCommand(this, "create",
				"Create a public holograph!"));
		subCommands.add(new RemoveCommand(this, "remove",
				"Remove a public holograph!"));
	}

	/**
	 * Console senders get a message on standard output and no sub-command runs. A player needs op,
	 * holoapi.*, holoapi.command.* or the sub-command's own node, e.g. holoapi.command.create for
	 * /holo create.
	 */
	@Override
	public final boolean onCommand(CommandSender sender, Command command,
			String label, String[] args) {

		// Entered by a in-game player?
		if (!(sender instanceof Player)) {
			System.out
					.println("[HoloAPI] This command can only be runned by a in-game Player!");
			return true;
		}

		// Retrieve the player
		Player player = (Player) sender;

		// Iterate sub-commands
		for (SubCommand subcommand : subCommands) {

			// Check if the sub-command matches
			if (args.length > 0 && subcommand.getName().equalsIgnoreCase(args[0])) {

				// Check if player has permission to do this
				if (!(player.isOp() || player.hasPermission("holoapi.*") || player
						.hasPermission("holoapi.command.*"))
						&& !player.hasPermission("holoapi.command."
								+ subcommand.getName())) {

					// No permission
					player.sendMessage(ChatColor.RED
							+ "You don't have permission to execute this command!");
					continue;
				}

				// Execute command
				subcommand.execute(player, args);
				return true;
			}
		}

		// No sub-command has run: Bukkit answers false by sending the command's registered usage
		// message.
		return false;
	}
}
