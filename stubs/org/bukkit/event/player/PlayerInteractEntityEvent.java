// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

public class PlayerInteractEntityEvent {
    private final Player player;
    private final Entity clicked;

    /**
     * No getHand or cancelling, unlike Bukkit's event.
     */
    public PlayerInteractEntityEvent(Player who, Entity clicked) {
        this.player = who;
        this.clicked = clicked;
    }

    public Player getPlayer() { return player; }
    public Entity getRightClicked() { return clicked; }
}
