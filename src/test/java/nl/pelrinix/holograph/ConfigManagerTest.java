/*
 * Checks the config manager against a real data folder: a holos.yml written first is read back, a
 * missing settings.yml is created on first request, and asking for the same type again gives the
 * same ConfigFile.
 */
package nl.pelrinix.holograph;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import nl.pelrinix.holograph.config.ConfigFile;
import nl.pelrinix.holograph.config.ConfigManager;
import nl.pelrinix.holograph.config.ConfigType;

import org.junit.jupiter.api.Test;

class ConfigManagerTest extends ServerTest {

	@Test
	void readsAnExistingFileAndCreatesAMissingOneOncePerType() throws IOException {
		File folder = HoloCore.getInstance().getDataFolder();
		folder.mkdirs();
		try {
			Files.write(new File(folder, "holos.yml").toPath(), "holos:\n  spawn: [Hi]\n".getBytes(StandardCharsets.UTF_8));

			ConfigManager manager = ConfigManager.getInstance();
			assertTrue(manager.getConfigFile(ConfigType.SERIALIZED_HOLOS).getConfig().contains("holos.spawn"));
			ConfigFile settings = manager.getConfigFile(ConfigType.SETTINGS);
			assertTrue(new File(folder, "settings.yml").isFile());
			assertSame(settings, manager.getConfigFile(ConfigType.SETTINGS));
		} finally {
			// Runs even when an assertion fails, so later tests start without these files; the
			// folder holds only files, so one level of deletes empties it before it is removed.
			for (File file : folder.listFiles())
				file.delete();
			folder.delete();
		}
	}
}
