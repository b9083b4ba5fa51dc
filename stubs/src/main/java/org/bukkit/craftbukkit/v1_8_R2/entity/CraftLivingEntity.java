/* Stand-in for CraftBukkit's CraftLivingEntity: the Bukkit view of a server entity, its handle. */
package org.bukkit.craftbukkit.v1_8_R2.entity;

import net.minecraft.server.v1_8_R2.EntityLiving;

import org.bukkit.Location;
import org.bukkit.entity.LivingEntity;

/**
 * Wraps one server entity: getEntityId reads the handle's id, and each getLocation call builds a
 * new Location from its fields.
 */
public class CraftLivingEntity implements LivingEntity {

    protected final EntityLiving entity;

    public CraftLivingEntity(EntityLiving entity) {
        this.entity = entity;
    }

    public EntityLiving getHandle() {
        return entity;
    }

    @Override
    public int getEntityId() {
        return entity.getId();
    }

    @Override
    public Location getLocation() {
        return new Location(entity.world.getWorld(), entity.locX, entity.locY, entity.locZ, entity.yaw, entity.pitch);
    }
}
