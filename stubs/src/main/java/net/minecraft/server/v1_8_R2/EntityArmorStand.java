/* Stand-in for the Minecraft server's EntityArmorStand. */
package net.minecraft.server.v1_8_R2;

public class EntityArmorStand extends EntityLiving {

    private boolean gravity = true, arms, basePlate = true;

    public EntityArmorStand(World world) {
        super(world);
    }

    /**
     * Only stored here; Minecraft's armor stand also writes it into the DataWatcher.
     */
    public void setGravity(boolean gravity) {
        this.gravity = gravity;
    }

    public void setArms(boolean arms) {
        this.arms = arms;
    }

    public void setBasePlate(boolean basePlate) {
        this.basePlate = basePlate;
    }
}
