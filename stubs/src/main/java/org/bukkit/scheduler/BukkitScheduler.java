/* Stand-in for the Bukkit API's BukkitScheduler: sync tasks on ticks that pass only when told, due tasks in the order of their ids. */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.java.JavaPlugin;

public final class BukkitScheduler {

    private static final class Task {
        final Runnable runnable;
        final long period;
        long nextTick;

        Task(Runnable runnable, long nextTick, long period) {
            this.runnable = runnable;
            this.nextTick = nextTick;
            this.period = period;
        }
    }

    private final Map<Integer, Task> tasks = new TreeMap<>();
    private long currentTick;
    private int taskIds;

    public int scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        return scheduleSyncRepeatingTask(plugin, task, delay, -1);
    }

    /** A period below 1 runs the task once. */
    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.put(++taskIds, new Task(task, currentTick + Math.max(delay, 1), period));
        return taskIds;
    }

    public void cancelTask(int taskId) {
        tasks.remove(taskId);
    }

    /** Lets ticks pass, running each task that is due and still scheduled. */
    public void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            currentTick++;
            for (Map.Entry<Integer, Task> entry : new ArrayList<>(tasks.entrySet())) {
                Task task = entry.getValue();
                if (task.nextTick != currentTick || tasks.get(entry.getKey()) != task)
                    continue;
                if (task.period > 0)
                    task.nextTick += task.period;
                else
                    tasks.remove(entry.getKey());
                task.runnable.run();
            }
        }
    }
}
