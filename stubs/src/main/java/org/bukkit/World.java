/* Stand-in for the Bukkit API's World. */
package org.bukkit;

import java.util.List;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public interface World {

    String getName();

    /** The world's players and the entities really added to it. */
    List<LivingEntity> getLivingEntities();

    List<Player> getPlayers();
}
