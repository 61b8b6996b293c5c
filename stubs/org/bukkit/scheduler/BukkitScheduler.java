// Stand-in for Bukkit's scheduler: tasks run on the next tick, after the console line (stubs/, see README).
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final List<Runnable> tasks = new ArrayList<>();

	public void runTask(Plugin plugin, Runnable task) {
		tasks.add(task);
	}

	/** The next tick: runs the tasks given so far. */
	public void runTasks() {
		List<Runnable> due = new ArrayList<>(tasks);
		tasks.clear();
		due.forEach(Runnable::run);
	}
}
