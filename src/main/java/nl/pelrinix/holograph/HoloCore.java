/*
 * Bukkit plugin entry point that stores itself in a static field, then builds the controller
 * singleton, listener and both command executors, and logs a startup banner. The field must be set
 * first, because the command constructors fetch their commands through getInstance. On disable it
 * destroys every public Holo, then each Holo in every player's list in the controller's map.
 */
package nl.pelrinix.holograph;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import nl.pelrinix.holograph.command.HoloCommand;
import nl.pelrinix.holograph.command.SpawnCommand;
import nl.pelrinix.holograph.feature.controller.Holo;
import nl.pelrinix.holograph.feature.controller.HoloController;
import nl.pelrinix.holograph.feature.controller.HoloListener;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main class for the HoloAPI
 * 
 */
public class HoloCore extends JavaPlugin {

	/**
	 * Stays null until onEnable runs, so getInstance returns null before then.
	 */
	private static HoloCore instance;

	@Override
	public void onEnable() {

		// Create instance
		instance = this;

		// Create instances
		HoloController.getInstance();
		new HoloListener();
		new HoloCommand();
		new SpawnCommand();

		// Log a startup message
		Bukkit.getLogger().info("==============================");
		Bukkit.getLogger().info("");
		Bukkit.getLogger().info("    HoloAPI is succesfully");
		Bukkit.getLogger().info("           enabled!");
		Bukkit.getLogger().info("");
		Bukkit.getLogger().info("    Thanks for purchasing!");
		Bukkit.getLogger().info("");
		Bukkit.getLogger().info("==============================");
	}

	@Override
	public void onDisable() {

		// Remove all Holos from the memory and from the view
		for (Holo holo : HoloController.getInstance().getHolos()) {
			holo.destroy();
		}

		for (Iterator<?> iterator = HoloController.getInstance()
				.getPlayerHolos().entrySet().iterator(); iterator
				.hasNext();) {

			Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iterator.next();

			// Each map value is cast to ArrayList of Holo, so a value of another list type would
			// throw here.
			for (Holo holo : (ArrayList<Holo>) entry.getValue()) {
				holo.destroy();
			}
		}

	}

	public static HoloCore getInstance() {
		return instance;
	}
}
