// Stand-in for the Bukkit API.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;

public class EntityTargetLivingEntityEvent {
    private final Entity entity;
    private final LivingEntity target;
    private boolean cancelled;

    /**
     * No reason and no setTarget, unlike Bukkit, so listeners can only cancel.
     */
    public EntityTargetLivingEntityEvent(Entity entity, LivingEntity target) {
        this.entity = entity;
        this.target = target;
    }

    public Entity getEntity() { return entity; }
    public LivingEntity getTarget() { return target; }
    public boolean isCancelled() { return cancelled; }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}
