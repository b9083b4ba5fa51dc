package nl.pelrinix.holograph.command;

import nl.pelrinix.holograph.feature.controller.HoloController;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Creates a public Holograph
 * 
 */
final class CreateCommand extends SubCommand {

	CreateCommand(HoloCommand owner, String name, String description) {
		super(owner, name, description);
	}

	private HoloCommand owner;

	/**
	 * Executes the action
	 * 
	 * @param player
	 *            - Player
	 * @param args
	 *            - Command argument
	 */

	@Override
	public final boolean execute(Player player, String[] args) {

		// Check for argument usage
		if (args.length > 1) {
			// Rejoins every argument after the sub-command name with single spaces, and trim drops
			// the trailing one, e.g. [create, a, b] gives "a b".
			StringBuilder stringBuilder = new StringBuilder();

			// Iterate all the arguments except for argument #0
			for (int i = 1; i < args.length; i++) {
				stringBuilder.append(args[i] + " ");
			}

			// Change the string to a String array
			String[] lines = stringBuilder.toString().trim().split("%n");

			// The Holo is placed at the player's current location.
			HoloController.getInstance()
					.createHolo(player.getLocation(), lines);

		}

		// Command usage invalid?
		else {
			player.sendMessage(ChatColor.RED
					+ "Command usage: /holo create <text> ('%n' for new line)");
		}

		return false;
	}
}
