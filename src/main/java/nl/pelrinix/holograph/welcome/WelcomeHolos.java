package nl.pelrinix.holograph.welcome;

import nl.pelrinix.holograph.feature.controller.Holo;
import nl.pelrinix.holograph.feature.controller.HoloController;

import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * Create welcome Holos
 * 
 */
public final class WelcomeHolos {

	/**
	 * Shows a welcome message to the player on a Holo around the player
	 * 
	 * @param player
	 *            - Player
	 * @param location
	 *            - Location
	 */

	private static void showWelcome(Player player, Location location) {

		// Create the Holo
		Holo welcomeHolo = HoloController.getInstance().createPersonalHolo(
				player, location, "Hi " + player.getName() + "!",
				"Welcome to my server!");

		// Destroy it
		welcomeHolo.destroy();
	}

	/**
	 * Shows a (ingame) advertisement to the player
	 * 
	 * @param location
	 *            - Location
	 */

	private static void showAdvertisement(Location location) {

		// Create the Holo
		Holo holo = HoloController.getInstance().createHolo(location,
				"Are your frieds already playing here?",
				"Send them our IP: play.server.example");

		// Replace the second line
		holo.updateLine(2, "Thanks for helping us out!");
	}
}
