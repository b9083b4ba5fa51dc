/*
 * Checks the plug-in's reactions to joins, quits and chunk loads. A joining player is sent every
 * public holo under the ids the holos already hold. An owner who quits gets the destroy of their
 * personal holos, while others get nothing. A loaded chunk sends its public holos and each
 * viewer's own personal ones to the players standing in it.
 */
package nl.pelrinix.holograph;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.server.v1_8_R2.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R2.PacketPlayOutSpawnEntityLiving;

import nl.pelrinix.holograph.feature.controller.Holo;
import nl.pelrinix.holograph.feature.controller.HoloController;
import nl.pelrinix.holograph.util.HoloPackets;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class HoloListenerTest extends ServerTest {

	@Test
	void joiningPlayerGetsEveryPublicHoloWithItsKeptIds() {
		console("join alice");
		HoloController controller = HoloController.getInstance();
		// Ids are gathered in creation order, which bob's spawns must follow; the second holo is
		// 50 blocks away, yet distance does not keep it from him.
		List<Object> ids = new ArrayList<>(controller.createHolo(player("alice").getLocation(), "a", "b").getEntityIds());
		ids.addAll(controller.createHolo(player("alice").getLocation().add(50, 0, 0), "c").getEntityIds());

		console("join bob 100 64 100");

		assertEquals(ids, sent("bob", PacketPlayOutSpawnEntityLiving.class).stream().map(spawn -> spawn.id)
				.collect(Collectors.toList()));
	}

	@Test
	void quittingPlayerLosesOwnPersonalHolosAlone() {
		console("join alice", "join bob", "join carol");
		CraftPlayer alice = player("alice");
		Holo holo = HoloController.getInstance().createPersonalHolo(alice, alice.getLocation(), "a", "b");

		console("quit alice");
		assertArrayEquals(HoloPackets.toIntArray(holo.getEntityIds()),
				((PacketPlayOutEntityDestroy) alice.getHandle().playerConnection.sentPackets.get(2)).ids);
		assertTrue(player("bob").getHandle().playerConnection.sentPackets.isEmpty());
		// carol had no personal holos, so her quit sends no packet and nothing is printed.
		assertEquals("", output(() -> console("quit carol")));
	}

	@Test
	void chunkLoadSendsItsHolosToThePlayersStandingInIt() {
		console("join alice 3 64 3", "join bob 100 64 100");
		HoloController controller = HoloController.getInstance();
		// alice at (3, 64, 3) is in chunk (0, 0); adding 5 gives 8 >> 4 = 0, the same chunk, while
		// 16 more on x gives 24 >> 4 = 1, the next chunk.
		Location inChunk = player("alice").getLocation().add(5, 0, 5);
		List<Object> ids = new ArrayList<>(controller.createHolo(inChunk, "p1", "p2").getEntityIds());
		controller.createHolo(inChunk.clone().add(16, 0, 0), "elsewhere");
		ids.addAll(controller.createPersonalHolo(player("alice"), inChunk, "mine").getEntityIds());
		// bob stands in chunk (6, 6), as 100 >> 4 = 6, so even his own holo in chunk (0, 0) does
		// not reach him.
		controller.createPersonalHolo(player("bob"), inChunk, "bob's");
		player("alice").getHandle().playerConnection.sentPackets.clear();
		player("bob").getHandle().playerConnection.sentPackets.clear();

		console("chunk 0 0");
		assertEquals(Arrays.asList("p1", "p2", "mine"), sent("alice", PacketPlayOutSpawnEntityLiving.class).stream()
				.map(spawn -> spawn.name).collect(Collectors.toList()));
		// the ids the holos keep, so their destroy and updates reach alice
		assertEquals(ids, sent("alice", PacketPlayOutSpawnEntityLiving.class).stream().map(spawn -> spawn.id)
				.collect(Collectors.toList()));
		assertEquals(63.7, sent("alice", PacketPlayOutSpawnEntityLiving.class).get(1).y, 1e-9);
		assertTrue(player("bob").getHandle().playerConnection.sentPackets.isEmpty());
	}
}
