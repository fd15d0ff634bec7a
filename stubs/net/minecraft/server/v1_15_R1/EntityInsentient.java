// Stand-in for the Minecraft server's internals.
package net.minecraft.server.v1_15_R1;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_15_R1.entity.CraftEntity;

public class EntityInsentient {
    private final CraftEntity bukkitEntity;

    public EntityInsentient(CraftEntity bukkitEntity) {
        this.bukkitEntity = bukkitEntity;
    }

    // with no path finding here, the mob arrives at once
    public NavigationAbstract getNavigation() {
        return (x, y, z, speed) -> {
            bukkitEntity.teleport(new Location(x, y, z));
            return true;
        };
    }
}
