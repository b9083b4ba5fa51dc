package nl.pelrinix.holograph.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Manages ConfigFiles
 * 
 */
public final class ConfigManager {

	// Instance
	private static ConfigManager instance;

	/**
	 * Returns instance of ConfigManager
	 * 
	 * @return instance
	 */

	public static ConfigManager getInstance() {
		// Created on the first call and reused afterwards.
		return instance == null ? (instance = new ConfigManager()) : instance;
	}

	private Map<ConfigType, ConfigFile> configFiles = new HashMap<ConfigType, ConfigFile>();

	/**
	 * Retrieves a configuration of a configfile
	 * 
	 * @param type
	 *            - ConfigType
	 * @return ConfigFile
	 */

	public final ConfigFile getConfigFile(ConfigType type) {

		// ConfigFile initialized?
		if (!configFiles.containsKey(type)) {

			// One ConfigFile per type. Its file is created and read from disk only on the first
			// request for that type.
			ConfigFile configFile = new ConfigFile(type);
			configFiles.put(type, configFile);
		}

		// Return object
		return configFiles.get(type);
	}
}
