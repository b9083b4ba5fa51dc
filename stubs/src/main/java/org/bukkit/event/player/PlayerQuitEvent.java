/* Stand-in for the Bukkit API's PlayerQuitEvent: called while the player is still in its world. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent extends PlayerEvent {

    public PlayerQuitEvent(Player player) {
        super(player);
    }
}
