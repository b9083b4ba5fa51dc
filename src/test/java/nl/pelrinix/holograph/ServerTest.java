package nl.pelrinix.holograph;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.server.v1_8_R2.Packet;

import nl.pelrinix.holograph.feature.controller.HoloController;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.Main;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.junit.jupiter.api.BeforeEach;

/**
 * Loads the plug-in once per JVM from its plugin.yml, as the stand-in's console main does, and
 * starts each test with an empty world and no holos.
 */
abstract class ServerTest {

	static final String ENABLE_OUTPUT = output(() -> {
		try {
			Main.createWorld();
			Bukkit.getPluginManager().loadPlugin(ServerTest.class.getClassLoader());
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	});

	@BeforeEach
	void emptyServer() {
		Main.createWorld().getHandle().entityList.clear();
		HoloController.getInstance().getHolos().clear();
		HoloController.getInstance().getPlayerHolos().clear();
	}

	/** Runs console lines, such as "join alice" or "as alice holo remove". */
	static void console(String... lines) {
		for (String line : lines)
			Main.run(line);
	}

	/** What the lines print on standard output and standard error. */
	static String output(Runnable lines) {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		System.setErr(System.out);
		try {
			lines.run();
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		return buffer.toString();
	}

	static CraftPlayer player(String name) {
		return (CraftPlayer) Bukkit.getPlayer(name);
	}

	/** The packets of one kind that the player was sent. */
	static <T extends Packet> List<T> sent(String name, Class<T> kind) {
		return player(name).getHandle().playerConnection.sentPackets.stream().filter(kind::isInstance)
				.map(kind::cast).collect(Collectors.toList());
	}
}
