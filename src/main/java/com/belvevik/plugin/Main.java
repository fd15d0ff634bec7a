package com.belvevik.plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.server.v1_15_R1.EntityInsentient;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftEntity;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityTargetLivingEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

    /**
     * Keyed by a player or a zombie owner; the value is what that key's zombies should target.
     */
    HashMap<Entity, LivingEntity> attackMap = new LinkedHashMap<>();
    /**
     * LinkedHashMap keeps owners in insertion order; re-keying on join moves an owner to the end.
     */
    HashMap<Entity, List<LivingEntity>> zombieMap = new LinkedHashMap<>();
    
	/* 
	 * Logging level of DEBUG, INFO, or ERROR.
	 * DEBUG will log everything, INFO will log info and error, ERROR will just log errors.
	 */
    private Logger logger = new Logger(Logger.Level.INFO);
	
    /*
     * This will follow the player every second that they're online.
     * No need to "follow" players if they're offline.
     */
    public void onEnable()
    {
        logger.info("Enabled Zombie Tame by SampleUser");
        
        Bukkit.getPluginManager().registerEvents(this, this);

        // The period of 20 ticks is one second at the normal 20 ticks per second, with no initial
        // delay.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
            @Override
            public void run() {

            	// runs every second: tamed zombies walk towards their online owner
                
                for (Map.Entry<Entity, List<LivingEntity>> entry : zombieMap.entrySet()) {
                	Entity item = entry.getKey();
                	List<LivingEntity> zombies = entry.getValue();
                	if (item instanceof Player) {
                		Player player = (Player)item;
                
                		if (player.isOnline()) {
                			logger.debug("---- following: " + player);
                			// Casts through CraftEntity to server internals, so this line only
                			// works on the v1_15_R1 server classes imported above.
                			zombies.forEach(zombie -> ((EntityInsentient)((CraftEntity) zombie).getHandle()).getNavigation().a(player.getLocation().getX(), player.getLocation().getY(), player.getLocation().getZ(), 1.5));
                        }
                	}
                }
            }
        }, 0L, 20L);
        
        // runs every second: each owner's zombies target the entity stored for that owner in attackMap
        TimerTask task = new TimerTask() {

            @Override
            public void run() {
                for (Map.Entry<Entity, List<LivingEntity>> entry : zombieMap.entrySet()) {
                	logger.debug("Item : " + entry.getKey() + " Count : " + entry.getValue());
                	logger.debug("1");
                	Entity player = entry.getKey();
            		List<LivingEntity> zombies = entry.getValue();
                    logger.debug("2");
                    if (zombieMap.containsKey(player)) {
                        logger.debug("3");
                    	logger.debug("zombies = " + zombies);
                    	logger.debug("attackMap = " + attackMap);
                    	logger.debug("player = " + player);
                        // With no attackMap entry, get returns null, so setTarget(null) clears the
                        // zombie's target.
                        zombies.forEach(zombie -> ((Zombie) zombie).setTarget(attackMap.get(player)));
                    }
                }
            }
        };
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, task, 0L, 20L);
        
    }
    
    /*
     * When a player joins, their tamed zombies are attached to the new Player object.
     * 
     * The logic handles the following cases:
     * 1. an entry with the same player name already exists: the zombie list is moved to the new player.
     * 2. no entry exists: the zombie list is rebuilt from the zombies in the world named after the player.
     * 
     */
    @EventHandler
    public void onJoin(PlayerJoinEvent pje ) {
    	
    	logger.debug("player joined");
    	
    	Player player = pje.getPlayer();
        logger.debug("player = " + player);
        
    	// drop the stored attacker for this player, otherwise zombies would keep targeting it
    	for (Entity p : attackMap.keySet()) {
            // The match is by name because the stored key may be a Player object from an earlier
            // session.
            if (player.getName().equals(p.getName())) {
                // Removing inside the keySet loop is only valid because the loop breaks right
                // after.
                attackMap.remove(p);
                break;
            }
        }

    	Entity oldZombieMapPlayer = null;
    	logger.debug("size of zombie map: " + zombieMap.keySet().size());
        for (Entity p : zombieMap.keySet()) {
            if (player.getName().equals(p.getName())) {
            	oldZombieMapPlayer = p;
                break;
            }
        }
        
    	if (oldZombieMapPlayer != null) {
    		
            // the player already has zombies; keep them but key them by the current player object
    		List<LivingEntity> myZombies = zombieMap.get(oldZombieMapPlayer);
    		zombieMap.remove(oldZombieMapPlayer);
    		zombieMap.put(player, myZombies);
    	
	        // zombies would follow the players automatically, so no reason to rebuild.
    		
    		logger.debug("********following again");
	        myZombies.forEach(zombie -> logger.debug("Following again!"));
	
    	} else {
        	
    		// let's run through all the entities in the world
    		player.getWorld().getEntities().forEach(entity -> {
            	// endsWith works on the raw name because the colour code is only a prefix;
            	// startsWith needs stripColor first. For example, "Ann" tames a zombie named AQUA
            	// + "Ann's Zombie", which strips to "Ann's Zombie".
            	if ((entity.getType().name().equals("ZOMBIE"))
            			&& (entity.getCustomName() != null)
            			&& (entity.getCustomName().endsWith("'s Zombie"))
            			&& (ChatColor.stripColor(entity.getCustomName()).startsWith(player.getName() + "'s"))) {
            		
            		// at this point, we know the zombie is tamed by this player
            	    logger.debug("found a tamed zombie!");

            	    if (!zombieMap.containsKey(player)) {
                        zombieMap.put(player, new ArrayList<>());
               	    }
                    
                    logger.debug("added " + entity.getName() + " to myzombies");
                    zombieMap.get(player).add((LivingEntity) entity);

                    Bukkit.getLogger().fine("this is a test at fine level");

                    
            	}
    		});
        
    	}
    }
    
    // when a player is hit, store who hit them; when a tamed zombie's owner-keyed entry is the damager,
    // store what it hit. The timer task uses this to pick the zombies' targets.
    @EventHandler
    public void onAttacked(EntityDamageByEntityEvent e) {
        Entity victim = e.getEntity();
        // The damager is stored even when it is a tamed zombie or another player.
        if (victim instanceof Player && e.getDamager() instanceof LivingEntity) { // this is the player guy
            LivingEntity damager = (LivingEntity) e.getDamager();
            attackMap.put(victim, damager);
        }
        
        // Keys of zombieMap are owners, so this records what an owner hit. If one owner hits
        // another player, both branches run, and each entry then points at the other.
        if (zombieMap.containsKey(e.getDamager()) && victim instanceof LivingEntity) {
            Entity attacker = e.getDamager();
            LivingEntity target = (LivingEntity) e.getEntity();
            attackMap.put(attacker, target);
        }
    }

    // tamed zombies never target players: cancel the targeting event.
    @EventHandler
    public void onAttack(EntityTargetLivingEntityEvent event) {
    	String name = event.getEntity().getCustomName();
    	if (name != null) {
	        String pattern = "^(.+)'"; // captures the text before the apostrophe (the owner part of the name)
	        Pattern r = Pattern.compile(pattern);
	        Matcher m = r.matcher(name);
	
	        logger.debug("in onAttack()");
	        logger.debug(name);
	        
	        // The name check relies on the format written in onTouch.
	        if (name.endsWith("'s Zombie")) {
	        	logger.debug("  It's a tamed Zombie");

		        logger.debug("1");
	        	if (event.getTarget() instanceof Player) {
			        logger.debug("2");
			        // The greedy match needs at least one character before an apostrophe. Any name
			        // ending in "'s Zombie" passes, except exactly "'s Zombie".
			        if (m.find()) {
				        logger.debug("3");
				        logger.debug("Cancelling event");
				        event.setCancelled(true);
			        }
			    }
	        }
    	}
    }
    
    // right-clicking a zombie while holding rotten flesh tames it for the player.
    @EventHandler
    public void onTouch(PlayerInteractEntityEvent e) {
        logger.debug("in onTouch()");
        
        Player player = e.getPlayer();
        Entity entity = e.getRightClicked();
        
        if (player.getInventory().getItemInMainHand().getType().name().equalsIgnoreCase("Rotten_Flesh") &&
                e.getRightClicked().getName().equalsIgnoreCase("Zombie")) {
        	
        	logger.debug("  Taming!");
            // The join rebuild and onAttack both parse this exact format, so changing the text
            // breaks re-linking zombies after a restart.
            e.getRightClicked().setCustomName(ChatColor.AQUA + player.getName() + "'s Zombie");
            e.getRightClicked().setCustomNameVisible(true);
            player.getInventory().getItemInMainHand().setAmount(player.getInventory().getItemInMainHand().getAmount() - 1);

            // The list is created only on the first tame, so later tames append to it.
            if (!zombieMap.containsKey(player)) {
                zombieMap.put(player, new ArrayList<>());
            }
            
            logger.debug("*************" + player);
            logger.debug("*************" + entity);
            zombieMap.get(player).add((LivingEntity) entity);
        }
    }
}
