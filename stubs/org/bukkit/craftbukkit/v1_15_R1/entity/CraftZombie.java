// Stand-in for CraftBukkit.
package org.bukkit.craftbukkit.v1_15_R1.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Zombie;

public class CraftZombie extends CraftEntity implements Zombie {
    private LivingEntity target;

    public CraftZombie(World world, Location location) {
        super(world, EntityType.ZOMBIE, "Zombie", location);
    }

    public LivingEntity getTarget() { return target; }
    /**
     * Only stores the target, while Bukkit also steers the mob's AI.
     */
    public void setTarget(LivingEntity target) { this.target = target; }
}
