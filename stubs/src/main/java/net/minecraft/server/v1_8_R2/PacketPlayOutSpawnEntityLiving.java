/* Stand-in for the Minecraft server's PacketPlayOutSpawnEntityLiving: id, name and place of the entity. */
package net.minecraft.server.v1_8_R2;

public class PacketPlayOutSpawnEntityLiving implements Packet {

    public final int id;
    public final String name;
    public final double x, y, z;

    public PacketPlayOutSpawnEntityLiving(EntityLiving entity) {
        id = entity.getId();
        name = entity.getCustomName();
        x = entity.locX;
        y = entity.locY;
        z = entity.locZ;
    }

    @Override
    public String toString() {
        return "spawn #" + id + " \"" + name + "\" " + x + " " + y + " " + z;
    }
}
