// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
    /**
     * Static here, while Bukkit's getters ask the running server.
     */
    private static final PluginManager pluginManager = new PluginManager();
    private static final BukkitScheduler scheduler = new BukkitScheduler();

    public static PluginManager getPluginManager() { return pluginManager; }
    public static BukkitScheduler getScheduler() { return scheduler; }
    public static Logger getLogger() { return Logger.getLogger("Minecraft"); }
}
