/*
 * Drives a zombie-taming plugin through stub events. Main is enabled once, and each test builds
 * players and zombies, fires events through the static plugin manager, and reads back names,
 * targets and positions. Taming goes through tamed(), a right-click on a zombie with rotten flesh
 * in hand. Movement and retargeting are checked after one scheduler round, in which every
 * registered task runs once. loggerLevels checks Logger's level filter by capturing standard
 * output.
 */
package com.belvevik.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftZombie;
import org.bukkit.entity.EntityType;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.BeforeClass;
import org.junit.Test;

public class MainTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own world.
     */
    private final World world = new World();

    @BeforeClass
    public static void enable() {
        // Runs once for the class, so whatever it registers with the static stub manager and
        // scheduler serves every test.
        new Main().onEnable();
    }

    private static void call(Object event) {
        Bukkit.getPluginManager().callEvent(event);
    }

    private CraftPlayer player(String name) {
        // Players stand at x 1 and zombies at x 9, so a zombie reading x 1 after a round has
        // walked to its owner.
        return new CraftPlayer(world, name, new Location(1, 2, 3));
    }

    private CraftZombie zombie() {
        return new CraftZombie(world, new Location(9, 9, 9));
    }

    private CraftEntity boat() {
        // Its location is null, so it serves events that involve something other than a zombie.
        return new CraftEntity(world, EntityType.BOAT, "Boat", null);
    }

    private CraftZombie tamed(CraftPlayer owner) {
        // Two pieces, so tame() can see one used up.
        owner.getInventory().setItemInMainHand(new ItemStack(Material.ROTTEN_FLESH, 2));
        CraftZombie zombie = zombie();
        call(new PlayerInteractEntityEvent(owner, zombie));
        return zombie;
    }

    private static double x(CraftZombie zombie) {
        return zombie.getLocation().getX();
    }

    @Test
    public void tame() {
        CraftPlayer tom = player("Tom");
        CraftZombie zombie = zombie();
        // Tom's hand still holds the default empty stack, so this click leaves the zombie unnamed.
        call(new PlayerInteractEntityEvent(tom, zombie));
        assertNull(zombie.getCustomName());
        call(new PlayerInteractEntityEvent(tom, boat()));

        zombie = tamed(tom);
        assertEquals("\u00a7bTom's Zombie", zombie.getCustomName());
        assertTrue(zombie.isCustomNameVisible());
        assertEquals(1, tom.getInventory().getItemInMainHand().getAmount());
    }

    @Test
    public void follow() {
        CraftZombie annZombie = tamed(player("Ann"));
        CraftPlayer bob = player("Bob");
        CraftZombie bobZombie = tamed(bob);
        // Bob goes offline, so after one round only Ann's zombie walks from x 9 to her x 1.
        bob.quit();
        Bukkit.getScheduler().runTasks();
        assertEquals(1, x(annZombie), 0);
        assertEquals(9, x(bobZombie), 0);
    }

    @Test
    public void defend() {
        CraftPlayer cid = player("Cid");
        CraftZombie zombie = tamed(cid);
        CraftZombie attacker = zombie();
        call(new EntityDamageByEntityEvent(attacker, cid));
        Bukkit.getScheduler().runTasks();
        assertEquals(attacker, zombie.getTarget());
        CraftZombie hit = zombie();
        // Damage Cid deals switches the target to the zombie he hit, and the boat hit after it
        // leaves that target in place.
        call(new EntityDamageByEntityEvent(cid, hit));
        call(new EntityDamageByEntityEvent(cid, boat()));
        Bukkit.getScheduler().runTasks();
        assertEquals(hit, zombie.getTarget());
    }

    @Test
    public void neverTurnOnPlayers() {
        CraftPlayer dan = player("Dan");
        CraftZombie zombie = tamed(dan);
        CraftZombie wild = zombie();
        // This name is not in the tamed form, so this zombie keeps its targeting of Dan.
        wild.setCustomName("Zed's pet");
        EntityTargetLivingEntityEvent tamedTargets = new EntityTargetLivingEntityEvent(zombie, dan);
        EntityTargetLivingEntityEvent wildTargets = new EntityTargetLivingEntityEvent(wild, dan);
        call(tamedTargets);
        call(wildTargets);
        assertTrue(tamedTargets.isCancelled());
        assertFalse(wildTargets.isCancelled());
    }

    @Test
    public void rejoin() {
        CraftZombie eveZombie = tamed(player("Eve"));
        // Eve rejoins as a new player object at x 7, and her zombie follows that one.
        call(new PlayerJoinEvent(new CraftPlayer(world, "Eve", new Location(7, 7, 7))));
        CraftZombie fayZombie = zombie();
        // Never tamed by a click, only given the tamed name, yet it is expected to follow Fay
        // after she joins.
        fayZombie.setCustomName("\u00a7bFay's Zombie");
        call(new PlayerJoinEvent(player("Fay")));
        Bukkit.getScheduler().runTasks();
        assertEquals(7, x(eveZombie), 0);
        assertEquals(1, x(fayZombie), 0);
    }

    @Test
    public void loggerLevels() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        // Relies on values() giving DEBUG, INFO, ERROR, the order the expected string lists.
        for (Logger.Level level : Logger.Level.values()) {
            Logger logger = new Logger(level);
            logger.debug(level + " d");
            logger.info(level + " i");
            logger.error(level + " e");
        }
        // Restored before asserting, so a failure report still reaches the console.
        System.setOut(out);
        assertEquals(String.format("DEBUG d%nDEBUG i%nDEBUG e%nINFO i%nINFO e%nERROR e%n"), printed.toString());
    }
}
