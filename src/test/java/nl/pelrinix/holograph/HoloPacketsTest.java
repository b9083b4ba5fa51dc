package nl.pelrinix.holograph;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import nl.pelrinix.holograph.util.HoloPackets;

import org.junit.jupiter.api.Test;

class HoloPacketsTest extends ServerTest {

	@Test
	void findEntitiesByIdsGivesTheServerEntitiesAndLeavesUnknownIdsOut() {
		console("join alice", "join bob");
		int id = player("bob").getEntityId();

		assertEquals(Collections.singletonList(player("bob").getHandle()),
				HoloPackets.findEntitiesByIds(Arrays.asList(id, id + 1000)));
	}
}
