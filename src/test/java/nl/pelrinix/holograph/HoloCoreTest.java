/*
 * Checks the plug-in's life cycle. The enable log, captured once in ServerTest, reports success. A
 * created holo sends one spawn per line to every online player, 0.3 apart, with the ids the holo
 * keeps. Disabling sends public holos' destroys to all and personal ones only to owners still
 * online.
 */
package nl.pelrinix.holograph;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.server.v1_8_R2.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R2.PacketPlayOutSpawnEntityLiving;

import nl.pelrinix.holograph.feature.controller.Holo;
import nl.pelrinix.holograph.feature.controller.HoloController;

import org.apache.commons.lang.ArrayUtils;
import org.bukkit.Bukkit;
import org.junit.jupiter.api.Test;

class HoloCoreTest extends ServerTest {

	@Test
	void enablesAndCreatedHoloReachesEveryOnlinePlayer() {
		// ENABLE_OUTPUT is also the failure message, so a failed check shows the whole enable log.
		assertTrue(ENABLE_OUTPUT.contains("HoloAPI is succesfully"), ENABLE_OUTPUT);
		console("join alice 10.5 64 3.5", "join bob");

		Holo holo = HoloController.getInstance().createHolo(player("alice").getLocation(), "a", "b");

		for (String name : new String[] { "alice", "bob" }) {
			List<PacketPlayOutSpawnEntityLiving> spawns = sent(name, PacketPlayOutSpawnEntityLiving.class);
			assertEquals(2, spawns.size());
			assertEquals("a", spawns.get(0).name);
			assertEquals("b", spawns.get(1).name);
			assertEquals(64.0, spawns.get(0).y, 1e-9);
			assertEquals(63.7, spawns.get(1).y, 1e-9);
			assertEquals(holo.getEntityIds(), Arrays.asList(spawns.get(0).id, spawns.get(1).id));
		}
	}

	@Test
	void disableDestroysPublicHolosForEveryoneAndPersonalOnesForTheirOnlineOwner() {
		console("join alice", "join bob", "join carol");
		HoloController controller = HoloController.getInstance();
		Holo open = controller.createHolo(player("alice").getLocation(), "public");
		Holo own = controller.createPersonalHolo(player("alice"), player("alice").getLocation(), "alice's");
		controller.createPersonalHolo(player("carol"), player("carol").getLocation(), "carol's");
		// carol quits before the disable, so no one is left to get the destroy of her personal
		// holo.
		console("quit carol");

		Bukkit.getPluginManager().disablePlugins();

		// alice gets the public destroy first, then her own, each as one packet holding that
		// holo's ids.
		assertEquals(Arrays.asList(open.getEntityIds(), own.getEntityIds()), destroyedIds("alice"));
		assertEquals(Arrays.asList(open.getEntityIds()), destroyedIds("bob"));
	}

	private static List<List<Integer>> destroyedIds(String name) {
		return sent(name, PacketPlayOutEntityDestroy.class).stream()
				.map(destroy -> Arrays.asList(ArrayUtils.toObject(destroy.ids))).collect(Collectors.toList());
	}
}
