/*
 * Runs /holo as console-driven players and checks what reaches each connection and the controller.
 * create splits its text on %n into lines stacked 0.3 apart. remove takes the nearest public holo
 * and reports when none is left. The command needs op or the permission node of the sub-command,
 * the console is refused, and an unknown sub-command gets the usage line.
 */
package nl.pelrinix.holograph;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.server.v1_8_R2.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R2.PacketPlayOutSpawnEntityLiving;

import nl.pelrinix.holograph.feature.controller.Holo;
import nl.pelrinix.holograph.feature.controller.HoloController;
import nl.pelrinix.holograph.util.HoloPackets;

import org.bukkit.ChatColor;
import org.junit.jupiter.api.Test;

class HoloCommandTest extends ServerTest {

	@Test
	void createMakesOneLinePerPercentN() {
		console("join alice 3.5 70 -8.5", "join bob", "op alice", "as alice holo create Hello World%nSecond line");

		for (String name : new String[] { "alice", "bob" }) {
			List<PacketPlayOutSpawnEntityLiving> spawns = sent(name, PacketPlayOutSpawnEntityLiving.class);
			assertEquals(Arrays.asList("Hello World", "Second line"),
					spawns.stream().map(spawn -> spawn.name).collect(Collectors.toList()));
			// The first line sits at alice's y, 70.0, and the second 0.3 below it, 69.7; the 1e-9
			// delta absorbs the floating error of 70 - 0.3.
			assertEquals(70.0, spawns.get(0).y, 1e-9);
			assertEquals(69.7, spawns.get(1).y, 1e-9);
		}
		assertEquals(Arrays.asList("Hello World", "Second line"), HoloController.getInstance().getHolos().get(0).getCustomNames());
	}

	@Test
	void createWithoutTextGivesItsUsage() {
		console("join alice", "op alice", "as alice holo create");
		assertEquals(ChatColor.RED + "Command usage: /holo create <text> ('%n' for new line)", player("alice").messages.get(0));
		assertTrue(HoloController.getInstance().getHolos().isEmpty());
	}

	@Test
	void removeDestroysTheNearestPublicHoloUntilNoneIsLeft() {
		console("join alice 100 64 100", "join bob", "op alice");
		HoloController controller = HoloController.getInstance();
		Holo far = controller.createHolo(player("bob").getLocation(), "far");
		// near is 2 blocks from alice, so remove picks it over far at bob's spot, and its two
		// lines go out in one destroy packet.
		Holo near = controller.createHolo(player("alice").getLocation().add(2, 0, 0), "near", "by");

		console("as alice holo remove");
		for (String name : new String[] { "alice", "bob" }) {
			List<PacketPlayOutEntityDestroy> destroys = sent(name, PacketPlayOutEntityDestroy.class);
			assertEquals(1, destroys.size());
			assertArrayEquals(HoloPackets.toIntArray(near.getEntityIds()), destroys.get(0).ids);
		}
		assertEquals(Collections.singletonList(far), controller.getHolos());

		// The second remove takes far and the third finds none, so that red message is alice's
		// last.
		console("as alice holo remove", "as alice holo remove");
		assertTrue(controller.getHolos().isEmpty());
		assertEquals(ChatColor.RED + "There is no public Holo in this world to remove!",
				player("alice").messages.get(player("alice").messages.size() - 1));
	}

	@Test
	void holoNeedsOpOrAPermissionNode() {
		console("join carol", "as carol holo create x");
		assertEquals(ChatColor.RED + "You don't have permission to execute this command!", player("carol").messages.get(0));
		assertTrue(HoloController.getInstance().getHolos().isEmpty());

		// Without op, the node holoapi.command.create alone lets carol create.
		console("perm carol holoapi.command.create", "as carol holo create x");
		assertEquals(1, HoloController.getInstance().getHolos().size());
	}

	@Test
	void consoleIsRefused() {
		// The refusal is written with the plug-in's prefix, and output catches both streams, so
		// the text ends in the platform's line separator.
		assertEquals("[HoloAPI] This command can only be runned by a in-game Player!" + System.lineSeparator(),
				output(() -> console("holo create x")));
		assertTrue(HoloController.getInstance().getHolos().isEmpty());
	}

	@Test
	void unknownSubCommandGivesTheUsage() {
		console("join dave", "op dave", "as dave holo nothing");
		assertEquals(Collections.singletonList("/holo create <text> ('%n' for new line) | /holo remove"), player("dave").messages);
	}
}
