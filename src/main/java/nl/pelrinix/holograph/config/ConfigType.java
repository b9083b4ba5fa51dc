package nl.pelrinix.holograph.config;

/**
 * Store type name for the files
 * 
 */
public enum ConfigType {
	
	// File names
	SERIALIZED_HOLOS("holos"), SETTINGS("settings");

	// Name
	String value;

	/**
	 * Creates a new ConfigType with property the type name
	 * 
	 * @param value
	 */
	ConfigType(String value) {
		// The value is the file name without .yml, e.g. SETTINGS maps to settings.yml.
		this.value = value;
	}

	/**
	 * Returns the file name of the type
	 * 
	 * @return name
	 */
	public final String getValue() {
		return value;
	}
}
