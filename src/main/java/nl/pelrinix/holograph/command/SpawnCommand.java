package nl.pelrinix.holograph.command;

import nl.pelrinix.holograph.HoloCore;
import nl.pelrinix.holograph.feature.controller.Holo;
import nl.pelrinix.holograph.feature.controller.HoloController;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;

/**
 * Spawns and updates a Holo from a in-game command
 * 
 */
public final class SpawnCommand implements CommandExecutor {
 
	/**
	 * spawnholo must be declared in plugin.yml, or getCommand returns null here.
	 */
	public SpawnCommand() {
		PluginCommand command = HoloCore.getInstance().getCommand("spawnholo");
		command.setExecutor(this);
	}

	/**
	 * At 20 ticks per second the update task starts after 1 s and repeats every 0.5 s. After 800
	 * ticks (40 s) the removal task cancels it, destroys the Holo and unregisters it.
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

		Player player = (Player) sender;
		Location location = player.getLocation().clone();
		// Placed one block above the player's feet.
		location.add(0, 1, 0);

		Holo holo;

		// Personal or public Holo
		if (args.length > 0 && args[0].equalsIgnoreCase("true")) {
			holo = HoloController.getInstance().createPersonalHolo(player,
					location, "Hi " + player.getName() + "!",
					"Thanks for purchasing HoloAPI!");
		} else {
			holo = HoloController.getInstance().createHolo(location, "Hi!",
					"Thanks for purchasing HoloAPI!", "Ps, this is a public Holo!");
		}

		// Create an update task
		int taskId = Bukkit.getScheduler().scheduleSyncRepeatingTask(
				HoloCore.getInstance(), new HoloUpdateTask(this, holo), 20, 10);

		// Destroy the Holo and cancel the task, don't need it anymore
		Bukkit.getScheduler().scheduleSyncDelayedTask(HoloCore.getInstance(),
				new RemoveHoloTask(this, taskId, holo), 800);

		return true;
	}
}
