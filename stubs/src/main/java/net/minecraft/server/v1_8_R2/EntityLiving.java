/* Stand-in for the Minecraft server's EntityLiving: an id from the one counter for all entities, a place and a DataWatcher. */
package net.minecraft.server.v1_8_R2;

import org.bukkit.craftbukkit.v1_8_R2.entity.CraftLivingEntity;

public class EntityLiving {

    private static int entityCount;

    private final int id = entityCount++;
    private final DataWatcher datawatcher = new DataWatcher();
    public final World world;
    public double locX, locY, locZ;
    public float yaw, pitch;
    private boolean invisible, customNameVisible;
    protected CraftLivingEntity bukkitEntity;

    /** Constructing an entity does not add it to the world: World.addEntity does. */
    public EntityLiving(World world) {
        this.world = world;
        setCustomName("");
    }

    public int getId() {
        return id;
    }

    public DataWatcher getDataWatcher() {
        return datawatcher;
    }

    /** The custom name lives in the DataWatcher at index 2. */
    public String getCustomName() {
        return datawatcher.getString(2);
    }

    public void setCustomName(String name) {
        datawatcher.watch(2, name);
    }

    public void setCustomNameVisible(boolean customNameVisible) {
        this.customNameVisible = customNameVisible;
    }

    public void setInvisible(boolean invisible) {
        this.invisible = invisible;
    }

    public void setLocation(double x, double y, double z, float yaw, float pitch) {
        locX = x;
        locY = y;
        locZ = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public CraftLivingEntity getBukkitEntity() {
        if (bukkitEntity == null)
            bukkitEntity = new CraftLivingEntity(this);
        return bukkitEntity;
    }
}
