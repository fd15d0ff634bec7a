// Stand-in for the Bukkit API.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

/**
 * Holds only a few of Bukkit's Entity methods.
 */
public interface Entity {
    String getName();
    String getCustomName();
    void setCustomName(String name);
    boolean isCustomNameVisible();
    void setCustomNameVisible(boolean visible);
    EntityType getType();
    World getWorld();
    Location getLocation();
}
