package nl.pelrinix.holograph.command;

import java.util.List;

import nl.pelrinix.holograph.feature.controller.Holo;
import nl.pelrinix.holograph.feature.controller.HoloController;

import org.bukkit.Bukkit;

/**
 * Sync delayed task for the Holo that is created by the SpawnCommand
 *
 */
final class RemoveHoloTask implements Runnable {
	
	private int taskId;
	private Holo holo;
	private SpawnCommand owner;
	
	RemoveHoloTask(SpawnCommand owner, int taskId, Holo holo){
		this.taskId = taskId;
		this.holo = holo;
	}
	
	@Override
	public final void run() {
		// The repeating update is cancelled first, so it never runs against the destroyed Holo.
		Bukkit.getScheduler().cancelTask(taskId);
		holo.destroy();
		// Unregistered too, so players who join or load its chunk later don't get it again
		HoloController.getInstance().getHolos().remove(holo);
		for (Object holos : HoloController.getInstance().getPlayerHolos().values())
			((List<?>) holos).remove(holo);
	}
}
