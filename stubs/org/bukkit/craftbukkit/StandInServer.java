// The stand-in server's start.
package org.bukkit.craftbukkit;

import java.util.Properties;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftZombie;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {
    public static void main(String[] args) throws Exception {
        Properties description = new Properties(); // plugin.yml's "key: value" lines read as properties
        description.load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        Class<?> main = Class.forName(description.getProperty("main"));
        ((JavaPlugin) main.getDeclaredConstructor().newInstance()).onEnable();

        World world = new World();
        CraftPlayer alice = new CraftPlayer(world, "Alice", new Location(10, 64, -3));
        alice.getInventory().setItemInMainHand(new ItemStack(Material.ROTTEN_FLESH, 2));
        CraftZombie zombie = new CraftZombie(world, new Location(20, 64, 5));
        Bukkit.getPluginManager().callEvent(new PlayerJoinEvent(alice));
        Bukkit.getPluginManager().callEvent(new PlayerInteractEntityEvent(alice, zombie));
        // Unlike a real server, nothing ticks on its own: tasks run only on this call.
        Bukkit.getScheduler().runTasks();

        System.out.println("zombie: " + ChatColor.stripColor(zombie.getName()));
        System.out.println("rotten flesh left: " + alice.getInventory().getItemInMainHand().getAmount());
        System.out.println("zombie walked to: " + zombie.getLocation());
    }
}
