package nl.pelrinix.holograph.feature.settings;

/**
 * Who sees a Holo: its owner alone, or every online player
 * 
 */
public enum HoloSettings {
	PERSONAL, GLOBAL;
}
