/* Stand-in for the Bukkit API's Player. */
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;

public interface Player extends LivingEntity, CommandSender {

    String getName();

    UUID getUniqueId();

    boolean isOp();

    boolean hasPermission(String node);
}
