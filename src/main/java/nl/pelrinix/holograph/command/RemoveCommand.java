package nl.pelrinix.holograph.command;

import org.bukkit.entity.Player;

/**
 * Sub-command for removing a public Holo; does nothing yet
 * 
 */
final class RemoveCommand extends SubCommand {

	RemoveCommand(HoloCommand owner, String name, String description) {
		super(owner, name, description);
	}

	private HoloCommand owner;

	/**
	 * Executes the action
	 * 
	 * @param player
	 *            - Player
	 * @param args
	 *            - Command arguments
	 */

	@Override
	public final boolean execute(Player player, String[] args) {
		// Takes no action for any arguments. HoloCommand ignores the returned value.
		return false;
	}
}
