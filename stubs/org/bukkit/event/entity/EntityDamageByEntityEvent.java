// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

public class EntityDamageByEntityEvent {
    private final Entity damager;
    private final Entity damaged;

    /**
     * No damage cause, amount or cancelling, unlike Bukkit's event.
     */
    public EntityDamageByEntityEvent(Entity damager, Entity damaged) {
        this.damager = damager;
        this.damaged = damaged;
    }

    public Entity getDamager() { return damager; }
    public Entity getEntity() { return damaged; }
}
