/* Stand-in for CraftBukkit's CraftPlayer: name, offline-mode UUID, op, permission nodes and chat. */
package org.bukkit.craftbukkit.v1_8_R2.entity;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.server.v1_8_R2.EntityPlayer;

import org.bukkit.entity.Player;

public class CraftPlayer extends CraftLivingEntity implements Player {

    private boolean op;
    private final Set<String> permissions = new HashSet<>();
    public final List<String> messages = new ArrayList<>();

    public CraftPlayer(EntityPlayer entity) {
        super(entity);
    }

    @Override
    public EntityPlayer getHandle() {
        return (EntityPlayer) entity;
    }

    @Override
    public String getName() {
        return getHandle().getName();
    }

    @Override
    public UUID getUniqueId() {
        // Always the offline-mode id from the name; online-mode servers give the account's id.
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + getName()).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** Nodes that no plug-in declares default to ops, as on the server. */
    @Override
    public boolean hasPermission(String node) {
        return op || permissions.contains(node);
    }

    public void addPermission(String node) {
        permissions.add(node);
    }

    @Override
    public void sendMessage(String message) {
        // Kept and printed here, not sent to a client.
        messages.add(message);
        System.out.println(getName() + " <- chat: " + message);
    }
}
