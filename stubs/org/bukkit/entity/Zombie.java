// Stand-in for the Bukkit API.
package org.bukkit.entity;

public interface Zombie extends LivingEntity {
    LivingEntity getTarget();
    void setTarget(LivingEntity target);
}
