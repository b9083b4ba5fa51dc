/* Stand-in for the Bukkit API's LivingEntity. */
package org.bukkit.entity;

import org.bukkit.Location;

public interface LivingEntity {

    int getEntityId();

    Location getLocation();
}
