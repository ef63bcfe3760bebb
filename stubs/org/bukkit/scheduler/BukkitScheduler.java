// Stand-in for Bukkit's BukkitScheduler: tasks run on the tick they come due, when the host advances the ticks.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private static class Task {
		Plugin plugin;
		Runnable runnable;
		long next, period;
	}

	private final Map<Integer, Task> tasks = new LinkedHashMap<Integer, Task>();
	private int lastId = 0;
	private long currentTick = 0;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable runnable, long delay) {
		return scheduleSyncRepeatingTask(plugin, runnable, delay, -1);
	}

	// a delay of 0 runs on the next tick; a period below 0 runs once
	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable runnable, long delay, long period) {
		Task task = new Task();
		task.plugin = plugin;
		task.runnable = runnable;
		task.next = currentTick + Math.max(1, delay);
		task.period = period;
		tasks.put(++lastId, task);
		return lastId;
	}

	public void cancelTask(int id) {
		tasks.remove(id);
	}

	public void cancelTasks(Plugin plugin) {
		tasks.values().removeIf(task -> task.plugin == plugin);
	}

	// advances one tick and runs the tasks due; tasks scheduled meanwhile wait for a later tick
	public void tick() {
		currentTick++;
		for(Map.Entry<Integer, Task> e : new ArrayList<Map.Entry<Integer, Task>>(tasks.entrySet())) {
			Task task = e.getValue();
			if(task.next > currentTick || tasks.get(e.getKey()) != task) continue;
			if(task.period < 0) tasks.remove(e.getKey());
			else task.next = currentTick + Math.max(1, task.period);
			// Only RuntimeException is caught here; CraftBukkit logs any Throwable a task throws.
			try {
				task.runnable.run();
			} catch(RuntimeException ex) {
				Logger.getLogger("Minecraft").log(Level.WARNING, "Task " + e.getKey() + " threw", ex);
			}
		}
	}
}
