// Stand-in for the Bukkit API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<Runnable> tasks = new ArrayList<>();

    /**
     * Delay and period are ignored, and tasks run only when runTasks is called.
     */
    public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
        tasks.add(task);
        return tasks.size();
    }

    // one round of the server: each task runs once
    public void runTasks() {
        tasks.forEach(Runnable::run);
    }
}
