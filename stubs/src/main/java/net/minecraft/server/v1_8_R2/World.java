/* Stand-in for the Minecraft server's World: the entities really added to it. */
package net.minecraft.server.v1_8_R2;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.craftbukkit.v1_8_R2.CraftWorld;

public class World {

    public final List<EntityLiving> entityList = new ArrayList<>();
    private final CraftWorld world;

    public World(CraftWorld world) {
        this.world = world;
    }

    public CraftWorld getWorld() {
        return world;
    }

    /**
     * Always adds and returns true and spawns nothing for players, unlike Minecraft's world, whose
     * tracker does.
     */
    public boolean addEntity(EntityLiving entity) {
        return entityList.add(entity);
    }

    public void removeEntity(EntityLiving entity) {
        entityList.remove(entity);
    }
}
