/* Stand-in for the Bukkit API's PlayerJoinEvent: called once the player is in its world. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {

    public PlayerJoinEvent(Player player) {
        super(player);
    }
}
