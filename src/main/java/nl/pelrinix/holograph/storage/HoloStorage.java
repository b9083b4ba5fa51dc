package nl.pelrinix.holograph.storage;

import java.util.List;

import nl.pelrinix.holograph.config.ConfigFile;
import nl.pelrinix.holograph.config.ConfigManager;
import nl.pelrinix.holograph.config.ConfigType;
import nl.pelrinix.holograph.feature.controller.Holo;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;

/**
 * Stores Holo data in the holos configuration
 */

public final class HoloStorage {
	
	/**
	 * Loads Holo objects from configuration
	 * 
	 * @return holos
	 */

	private static List<?> loadHolos() {
		return null;
	}

	/**
	 * Saves a Holo to the configuration
	 * 
	 * @param holo
	 *            - Holo
	 * @return Success
	 */

	@SuppressWarnings("unused")
	private static boolean saveHolo(Holo holo) {

		// Instance
		ConfigFile configFile = ConfigManager.getInstance().getConfigFile(
				ConfigType.SERIALIZED_HOLOS);

		// Configuration
		FileConfiguration configuration = configFile.getConfig();

		configuration.contains("holos");

		// Key is the serialized location of the Holo
		Location location = holo.getLocation();
		// Key example: x 1.5, y 64.0, z -3.0, pitch 0.0, yaw 90.0 in world "world" gives
		// holos.1.5;;64.0;;-3.0;;0.0;;90.0;;world, with the Holo's custom names as value. Only the
		// configuration in memory changes; the file is not written here.
		configuration.set("holos." + location.getX() + ";;"
				+ location.getY() + ";;"
				+ location.getZ() + ";;"
				+ location.getPitch() + ";;"
				+ location.getYaw() + ";;"
				+ location.getWorld().getName(),
				holo.getCustomNames());

		return true;
	}
}
