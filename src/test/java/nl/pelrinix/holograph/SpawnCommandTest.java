/*
 * Runs /spawnholo and steps the server with the console's tick command. The plain command shows a
 * three-line holo to everyone, one block above the sender. From tick 20 it updates lines one and
 * two every 10 ticks, until the holo is destroyed at tick 800, after which later players do not
 * get it. "spawnholo true" shows a two-line personal holo to the sender alone.
 */
package nl.pelrinix.holograph;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.server.v1_8_R2.Packet;
import net.minecraft.server.v1_8_R2.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R2.PacketPlayOutEntityMetadata;
import net.minecraft.server.v1_8_R2.PacketPlayOutSpawnEntityLiving;

import nl.pelrinix.holograph.feature.controller.Holo;
import nl.pelrinix.holograph.feature.controller.HoloController;
import nl.pelrinix.holograph.util.HoloPackets;

import org.junit.jupiter.api.Test;

class SpawnCommandTest extends ServerTest {

	@Test
	void publicHoloReachesEveryoneUpdatesLinesOneAndTwoFromTick20AndIsDestroyedAtTick800() {
		console("join alice 0.5 64 0.5", "join bob 40 64 40", "as alice spawnholo");
		Holo holo = HoloController.getInstance().getHolos().get(0);

		for (String name : new String[] { "alice", "bob" }) {
			List<PacketPlayOutSpawnEntityLiving> spawns = sent(name, PacketPlayOutSpawnEntityLiving.class);
			assertEquals(3, spawns.size());
			// The first line is 1 above alice's y of 64 and the third 0.6 lower, 64.4, so lines
			// stand 0.3 apart.
			assertEquals(65.0, spawns.get(0).y, 1e-9);
			assertEquals(64.4, spawns.get(2).y, 1e-9);
		}
		int lineOne = sent("bob", PacketPlayOutSpawnEntityLiving.class).get(0).id;
		int lineTwo = sent("bob", PacketPlayOutSpawnEntityLiving.class).get(1).id;

		// 19 ticks send nothing; the 20th sends each line's first update, and 9 more, up to tick
		// 29, add none.
		console("tick 19");
		assertTrue(sent("bob", PacketPlayOutEntityMetadata.class).isEmpty());
		console("tick 1");
		assertEquals(2, sent("bob", PacketPlayOutEntityMetadata.class).size());
		console("tick 9");
		assertEquals(2, sent("bob", PacketPlayOutEntityMetadata.class).size());
		// 771 more reaches tick 800; the extra 100 ticks let the checks below show that the
		// destroy stays the last packet.
		console("tick 771", "tick 100");

		for (String name : new String[] { "alice", "bob" }) {
			List<PacketPlayOutEntityMetadata> updates = sent(name, PacketPlayOutEntityMetadata.class);
			// lines one and two each updated once a run, at ticks 20, 30, ... 800
			assertEquals(79, updates.stream().filter(update -> update.id == lineOne).count());
			assertEquals(79, updates.stream().filter(update -> update.id == lineTwo).count());
			assertEquals(2 * 79, updates.size());
			List<Packet> packets = player(name).getHandle().playerConnection.sentPackets;
			assertArrayEquals(HoloPackets.toIntArray(holo.getEntityIds()),
					((PacketPlayOutEntityDestroy) packets.get(packets.size() - 1)).ids);
		}
		// carol joins after the destroy where the holo stood, and the chunk load sends her
		// nothing, so the holo is no longer offered to new viewers.
		console("join carol 0.5 64 0.5", "chunk 0 0");
		assertTrue(player("carol").getHandle().playerConnection.sentPackets.isEmpty());
	}

	@Test
	void personalHoloReachesTheSenderAlone() {
		console("join alice", "join bob", "as bob spawnholo true");
		assertEquals(2, sent("bob", PacketPlayOutSpawnEntityLiving.class).size());
		assertEquals("Hi bob!", sent("bob", PacketPlayOutSpawnEntityLiving.class).get(0).name);

		console("tick 800");
		// One run of 800 ticks gives the same 79 updates per line as the stepped runs, then one
		// destroy.
		assertEquals(2 * 79, sent("bob", PacketPlayOutEntityMetadata.class).size());
		assertEquals(1, sent("bob", PacketPlayOutEntityDestroy.class).size());
		assertTrue(player("alice").getHandle().playerConnection.sentPackets.isEmpty());
	}
}
