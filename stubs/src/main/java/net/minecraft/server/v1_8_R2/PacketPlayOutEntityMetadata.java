/* Stand-in for the Minecraft server's PacketPlayOutEntityMetadata: the entity's id and the name at index 2. */
package net.minecraft.server.v1_8_R2;

public class PacketPlayOutEntityMetadata implements Packet {

    public final int id;
    public final String name;

    public PacketPlayOutEntityMetadata(int id, DataWatcher watcher, boolean all) {
        this.id = id;
        name = watcher.getString(2);
    }

    @Override
    public String toString() {
        return "metadata #" + id + " \"" + name + "\"";
    }
}
