/* Stand-in for the Minecraft server's PacketPlayOutEntityDestroy: the ids to drop. */
package net.minecraft.server.v1_8_R2;

public class PacketPlayOutEntityDestroy implements Packet {

    public final int[] ids;

    public PacketPlayOutEntityDestroy(int... ids) {
        this.ids = ids.clone();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("destroy");
        for (int id : ids)
            builder.append(" #").append(id);
        return builder.toString();
    }
}
