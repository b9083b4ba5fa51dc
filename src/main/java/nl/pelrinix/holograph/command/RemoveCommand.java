package nl.pelrinix.holograph.command;

import nl.pelrinix.holograph.feature.controller.Holo;
import nl.pelrinix.holograph.feature.controller.HoloController;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Sub-command for removing the public Holo nearest to the player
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
		// Arguments are ignored. HoloCommand ignores the returned value.
		Location location = player.getLocation();
		Holo nearest = null;

		// Only public Holos in the player's world
		for (Holo holo : HoloController.getInstance().getHolos()) {
			if (holo.getLocation().getWorld() == location.getWorld()
					&& (nearest == null || holo.getLocation().distanceSquared(location) < nearest
							.getLocation().distanceSquared(location))) {
				nearest = holo;
			}
		}

		if (nearest == null) {
			player.sendMessage(ChatColor.RED + "There is no public Holo in this world to remove!");
			return false;
		}

		// Destroy it for every online player and drop it from the live list
		nearest.destroy();
		HoloController.getInstance().getHolos().remove(nearest);
		return false;
	}
}
