// Stand-in for CraftBukkit.
package org.bukkit.craftbukkit.v1_15_R1.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer extends CraftEntity implements Player {
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean online = true;

    public CraftPlayer(World world, String name, Location location) {
        super(world, EntityType.PLAYER, name, location);
    }

    public boolean isOnline() { return online; }
    /**
     * Not Bukkit API, and it fires no quit event, unlike a real disconnect.
     */
    public void quit() { online = false; }
    public PlayerInventory getInventory() { return inventory; }
}
