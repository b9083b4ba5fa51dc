package nl.pelrinix.holograph;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Collections;

import nl.pelrinix.holograph.feature.controller.HoloController;

import org.bukkit.ChatColor;
import org.junit.jupiter.api.Test;

class HoloCommandTest extends ServerTest {

	@Test
	void holoNeedsOpOrAPermissionNode() {
		console("join carol", "as carol holo create x");
		assertEquals(ChatColor.RED + "You don't have permission to execute this command!", player("carol").messages.get(0));
		assertTrue(HoloController.getInstance().getHolos().isEmpty());

		console("perm carol holoapi.command.create", "as carol holo create x");
		assertEquals(1, HoloController.getInstance().getHolos().size());
	}

	@Test
	void consoleIsRefused() {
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
