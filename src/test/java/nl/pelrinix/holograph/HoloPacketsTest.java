/*
 * Checks the HoloPackets helpers: finding server entities by id, sending each holo's destroy to
 * its viewers while keeping it registered, and writing a location as text joined by ";;".
 */
package nl.pelrinix.holograph;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import net.minecraft.server.v1_8_R2.PacketPlayOutEntityDestroy;

import nl.pelrinix.holograph.feature.controller.HoloController;
import nl.pelrinix.holograph.util.HoloPackets;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.junit.jupiter.api.Test;

class HoloPacketsTest extends ServerTest {

	@Test
	void findEntitiesByIdsGivesTheServerEntitiesAndLeavesUnknownIdsOut() {
		console("join alice", "join bob");
		// bob's id plus 1000 belongs to no entity, so only bob comes back.
		int id = player("bob").getEntityId();

		assertEquals(Collections.singletonList(player("bob").getHandle()),
				HoloPackets.findEntitiesByIds(Arrays.asList(id, id + 1000)));
	}

	@Test
	void destroyAllSendsEachHoloToItsViewersAndKeepsThemRegistered() {
		console("join alice", "join bob");
		HoloController controller = HoloController.getInstance();
		controller.createHolo(player("alice").getLocation(), "public", "two");
		controller.createPersonalHolo(player("alice"), player("alice").getLocation(), "alice's");

		HoloPackets.destroyAll();

		// alice sees the public holo and her own, so two destroys; bob sees only the public one,
		// with its two ids.
		assertEquals(2, sent("alice", PacketPlayOutEntityDestroy.class).size());
		assertEquals(2, sent("bob", PacketPlayOutEntityDestroy.class).get(0).ids.length);
		assertEquals(1, sent("bob", PacketPlayOutEntityDestroy.class).size());
		assertEquals(1, controller.getHolos().size());
		assertEquals(1, controller.getHolosFor(player("alice")).size());
	}

	@Test
	void locationToStringWritesXYZPitchYawAndWorld() {
		// The order is x, y, z, pitch, yaw, world, so the constructor's yaw 90 and pitch 0 come
		// out as 0.0, then 90.0.
		assertEquals("1.5;;64.0;;-3.0;;0.0;;90.0;;world",
				HoloPackets.locationToString(new Location(Bukkit.getWorld("world"), 1.5, 64, -3, 90, 0)));
	}
}
