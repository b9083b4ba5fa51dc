/* Stand-in for the Minecraft server's Packet: what a packet carries is kept from the moment it is made. */
package net.minecraft.server.v1_8_R2;

public interface Packet {
}
