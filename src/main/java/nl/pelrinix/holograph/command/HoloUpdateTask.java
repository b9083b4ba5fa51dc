package nl.pelrinix.holograph.command;

import java.util.Random;

import nl.pelrinix.holograph.feature.controller.Holo;

import org.bukkit.ChatColor;

/**
 * Sync repeating task for the Holo that is created by the SpawnCommand
 * 
 */
final class HoloUpdateTask implements Runnable {

	/**
	 * Runs on the main thread every 10 ticks until RemoveHoloTask cancels it.
	 */
	private Holo holo;
	private SpawnCommand owner;

	HoloUpdateTask(SpawnCommand owner, Holo holo) {
		this.holo = holo;
	}

	/**
	 * Updates the first two lines of the Holo with a random color
	 */

	@Override
	public final void run() {
		// Picks from every ChatColor, formatting codes such as BOLD or RESET included, not only
		// colours.
		holo.updateLine(1,
				ChatColor.values()[new Random().nextInt(ChatColor.values().length)]
						+ "Hi player!");
		holo.updateLine(2,
				ChatColor.values()[new Random().nextInt(ChatColor.values().length)]
						+ "Wow, did this line just update?");
	}
}
