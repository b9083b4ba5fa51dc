package nl.pelrinix.holograph.command;

import org.bukkit.entity.Player;

/**
 * Base for /holo sub-commands. The name is matched against the first argument and also forms the
 * holoapi.command.<name> permission.
 */
public abstract class SubCommand {

	/**
	 * Command name
	 */
	String name;
	
	/**
	 * Description of the command 
	 */
	private String description;
	
	/**
	 * The HoloCommand instance responsible for the SubCommands
	 */
	private HoloCommand owner;

	public SubCommand(HoloCommand owner, String name, String description) {
		this.name = name;
	}

	/**
	 * Executes the action
	 * 
	 * @param player
	 *            - Player
	 * @param arguments
	 *            - Command arguments
	 */
	public abstract boolean execute(Player player, String[] arguments);

	/**
	 * Gets the name of the command
	 * 
	 * @return Command name
	 */
	public final String getName() {
		return this.name;
	}
}
