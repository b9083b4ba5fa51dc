/* Stand-in for the Minecraft server's PlayerConnection: records each packet for its player and prints one line. */
package net.minecraft.server.v1_8_R2;

import java.util.ArrayList;
import java.util.List;

public class PlayerConnection {

    public final EntityPlayer player;
    public final List<Packet> sentPackets = new ArrayList<>();

    public PlayerConnection(EntityPlayer player) {
        this.player = player;
    }

    public void sendPacket(Packet packet) {
        sentPackets.add(packet);
        System.out.println(player.getName() + " <- " + packet);
    }
}
