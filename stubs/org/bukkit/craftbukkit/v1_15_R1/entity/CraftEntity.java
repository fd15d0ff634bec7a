// Stand-in for CraftBukkit.
package org.bukkit.craftbukkit.v1_15_R1.entity;

import net.minecraft.server.v1_15_R1.EntityInsentient;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Entity;

public class CraftEntity implements Entity {
    private final World world;
    private final EntityType type;
    private final String name;
    private Location location;
    private String customName;
    private boolean customNameVisible;

    public CraftEntity(World world, EntityType type, String name, Location location) {
        this.world = world;
        this.type = type;
        this.name = name;
        this.location = location;
        world.getEntities().add(this);
    }

    public String getName() { return customName != null ? customName : name; }
    public String getCustomName() { return customName; }
    public void setCustomName(String name) { customName = name; }
    public boolean isCustomNameVisible() { return customNameVisible; }
    public void setCustomNameVisible(boolean visible) { customNameVisible = visible; }
    public EntityType getType() { return type; }
    public World getWorld() { return world; }
    public Location getLocation() { return location; }
    public void teleport(Location location) { this.location = location; }
    /**
     * Here every entity, boats and players included, gives a new EntityInsentient, while
     * CraftBukkit returns the entity's own handle.
     */
    public EntityInsentient getHandle() { return new EntityInsentient(this); }
}
