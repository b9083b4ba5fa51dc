package nl.pelrinix.holograph;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.server.v1_8_R2.PacketPlayOutSpawnEntityLiving;

import nl.pelrinix.holograph.feature.controller.HoloController;

import org.junit.jupiter.api.Test;

class HoloListenerTest extends ServerTest {

	@Test
	void joiningPlayerGetsEveryPublicHoloWithItsKeptIds() {
		console("join alice");
		HoloController controller = HoloController.getInstance();
		List<Object> ids = new ArrayList<>(controller.createHolo(player("alice").getLocation(), "a", "b").getEntityIds());
		ids.addAll(controller.createHolo(player("alice").getLocation().add(50, 0, 0), "c").getEntityIds());

		console("join bob 100 64 100");

		assertEquals(ids, sent("bob", PacketPlayOutSpawnEntityLiving.class).stream().map(spawn -> spawn.id)
				.collect(Collectors.toList()));
	}
}
