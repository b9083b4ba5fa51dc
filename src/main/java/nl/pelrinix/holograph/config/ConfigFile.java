package nl.pelrinix.holograph.config;

import java.io.File;
import java.io.IOException;
import java.util.List;

import nl.pelrinix.holograph.HoloCore;
import nl.pelrinix.holograph.feature.controller.Holo;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * Manages YML ConfigFile operations
 * 
 */
public class ConfigFile {

	/**
	 * The path is the plugin data folder plus the type value and .yml, e.g. holos.yml for
	 * SERIALIZED_HOLOS.
	 */
	private File file;
	private FileConfiguration config;

	/**
	 * Creates a new ConfigFile manager
	 * 
	 * @param configType
	 */

	protected ConfigFile(ConfigType configType) {

		// Create file Object
		file = new File(HoloCore.getInstance().getDataFolder() + File.separator
				+ configType.getValue() + ".yml");

		// File does not exist
		if (!file.exists()) {
			try {
				file.createNewFile();
			} catch (IOException e) {
				// Only the stack trace is printed. Loading still goes ahead, and a missing file
				// yields an empty configuration.
				e.printStackTrace();
			}
		}

		// Load configuration
		config = YamlConfiguration.loadConfiguration(file);
	}

	/**
	 * Gets the configuration
	 * 
	 * @return configuration
	 */

	public final FileConfiguration getConfig() {
		return config;
	}

	/**
	 * Saves the file
	 */
	
	private void save() {
		try {
			config.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Saves and reloads the file
	 */
	
	private void saveAndReload(boolean save) {

		// With save false this only rereads the file, discarding unsaved changes in memory.
		if (save) {

			// Save the file before reloading!
			try {
				config.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		// Reload the file
		config = YamlConfiguration.loadConfiguration(file);
	}
	
	/**
	 * Deletes the ConfigFile Object
	 */

	@SuppressWarnings("unused")
	private void delete() {
		file.delete();
	}

	/**
	 * Leaves file and config null, so getConfig returns null for an instance made this way.
	 */
	public ConfigFile() {
	}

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
		// holos.1.5;;64.0;;-3.0;;0.0;;90.0;;world. Pitch comes before yaw. Only the configuration
		// in memory changes; nothing here writes the file.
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
