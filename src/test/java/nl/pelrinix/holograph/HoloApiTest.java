/*
 * Drives HoloController and Holo directly and checks the packets each connection recorded. A
 * player with no personal holos makes getHolosFor throw. updateLine renames one line, with one
 * metadata packet per viewer and in the holo's names. An out-of-range line, or a personal holo
 * whose owner has left, changes nothing and sends nothing.
 */
package nl.pelrinix.holograph;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.List;

import net.minecraft.server.v1_8_R2.PacketPlayOutEntityMetadata;
import net.minecraft.server.v1_8_R2.PacketPlayOutSpawnEntityLiving;

import nl.pelrinix.holograph.feature.controller.Holo;
import nl.pelrinix.holograph.feature.controller.HoloController;

import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.junit.jupiter.api.Test;

class HoloApiTest extends ServerTest {

	@Test
	void getHolosForThrowsForAPlayerWithoutPersonalHolos() {
		console("join alice");
		assertThrows(Exception.class, () -> HoloController.getInstance().getHolosFor(player("alice")));
	}

	@Test
	void updateLineRenamesOneLineForItsViewers() {
		console("join alice", "join bob");
		Holo holo = HoloController.getInstance().createHolo(player("alice").getLocation(), "a", "b");

		holo.updateLine(2, "new");
		for (String name : new String[] { "alice", "bob" }) {
			List<PacketPlayOutEntityMetadata> updates = sent(name, PacketPlayOutEntityMetadata.class);
			assertEquals(1, updates.size());
			assertEquals(sent(name, PacketPlayOutSpawnEntityLiving.class).get(1).id, updates.get(0).id);
			assertEquals("new", updates.get(0).name);
		}
		assertEquals(Arrays.asList("a", "new"), holo.getCustomNames());
	}

	@Test
	void updateLineOfAnUnknownLineOrAnOfflineOwnerChangesNothing() {
		console("join alice", "join bob");
		CraftPlayer alice = player("alice");
		Holo open = HoloController.getInstance().createHolo(alice.getLocation(), "a");
		Holo own = HoloController.getInstance().createPersonalHolo(alice, alice.getLocation(), "mine");
		console("quit alice");

		open.updateLine(3, "x");
		own.updateLine(1, "x");

		assertEquals(Arrays.asList("a"), open.getCustomNames());
		assertEquals(Arrays.asList("mine"), own.getCustomNames());
		assertTrue(sent("bob", PacketPlayOutEntityMetadata.class).isEmpty());
		// Alice's three packets are the spawns of "a" and "mine" and the destroy of "mine" when
		// she quit, so no update was sent after that.
		assertEquals(3, alice.getHandle().playerConnection.sentPackets.size());
	}
}
