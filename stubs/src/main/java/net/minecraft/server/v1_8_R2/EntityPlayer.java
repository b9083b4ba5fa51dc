/* Stand-in for the Minecraft server's EntityPlayer: a named player with its connection. */
package net.minecraft.server.v1_8_R2;

import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;

public class EntityPlayer extends EntityLiving {

    private final String name;
    /**
     * Made with the player, so never null; Minecraft's player gets its connection at login.
     */
    public final PlayerConnection playerConnection = new PlayerConnection(this);

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
        bukkitEntity = new CraftPlayer(this);
    }

    public String getName() {
        return name;
    }

    @Override
    public CraftPlayer getBukkitEntity() {
        return (CraftPlayer) bukkitEntity;
    }
}
