/* Stand-in for CraftBukkit's CraftWorld: a named world around the server's World. */
package org.bukkit.craftbukkit.v1_8_R2;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.v1_8_R2.EntityLiving;

import org.bukkit.World;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class CraftWorld implements World {

    private final String name;
    /**
     * Bukkit's CraftWorld is handed its server world; this one makes its own.
     */
    private final net.minecraft.server.v1_8_R2.World handle = new net.minecraft.server.v1_8_R2.World(this);

    public CraftWorld(String name) {
        this.name = name;
    }

    public net.minecraft.server.v1_8_R2.World getHandle() {
        return handle;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public List<LivingEntity> getLivingEntities() {
        List<LivingEntity> list = new ArrayList<>();
        for (EntityLiving entity : handle.entityList)
            list.add(entity.getBukkitEntity());
        return list;
    }

    @Override
    public List<Player> getPlayers() {
        List<Player> list = new ArrayList<>();
        for (LivingEntity entity : getLivingEntities())
            if (entity instanceof Player)
                list.add((Player) entity);
        return list;
    }
}
