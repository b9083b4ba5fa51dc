/*
 * Shows a multi-line floating text by turning each line into an invisible, gravity-free armor
 * stand whose visible custom name is the text, and sends it to clients as spawn, metadata and
 * destroy packets. The view mode decides who gets those packets: only the owner for personal
 * holos, or every player in every loaded world for global ones. The stand map is the shared state:
 * getEntityIds feeds destroy, updateLine renames a stand in place, and HoloListener reads the map
 * directly to spawn the same stands again for players who missed them.
 */
package nl.pelrinix.holograph.feature.controller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.server.v1_8_R2.DataWatcher;
import net.minecraft.server.v1_8_R2.EntityArmorStand;
import net.minecraft.server.v1_8_R2.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R2.PacketPlayOutEntityMetadata;
import net.minecraft.server.v1_8_R2.PacketPlayOutSpawnEntityLiving;

import nl.pelrinix.holograph.feature.settings.HoloSettings;
import nl.pelrinix.holograph.util.HoloPackets;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_8_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Holo {
    /**
     * Keyed by 1-based line number, so the first line is key 1, matching updateLine's index.
     * HoloListener sends these same stands to players who join or load their chunk.
     */
    Map armorStands;
    /**
     * Position of the top line; HoloListener compares its chunk with a loaded chunk to decide
     * whether to send this holo.
     */
    private Location location;
    /**
     * Empty for global holos; personal holos look their owner up by this name each time a packet
     * is sent.
     */
    private String ownerName;
    private HoloSettings viewMode;

    /**
     * Builds a personal holo, whose spawn packets go only to the given player.
     */
    protected Holo(Location l, Player player, String lines[]) {
        armorStands = new HashMap();
        ownerName = "";
        ownerName = player.getName();
        location = l;
        viewMode = HoloSettings.PERSONAL;
        // Works on a copy so that stepping down per line leaves the stored top position unchanged.
        Location loc = location.clone();
        int i = 0;
        for (String line : lines) {
            i++;
            EntityArmorStand stand = new EntityArmorStand(((CraftWorld)l.getWorld()).getHandle());
            stand.setGravity(false);
            stand.setArms(false);
            stand.setBasePlate(false);
            stand.setInvisible(true);
            stand.setCustomNameVisible(true);
            stand.setCustomName(line);
            // Worked example: three lines at y 64.0 are placed at 64.0, 63.7 and 63.4.
            stand.setLocation(loc.getX(), loc.getY(), loc.getZ(), 0.0F, 0.0F);
            armorStands.put(i, stand);
            // each following line sits a bit lower
            loc.add(0.0D, -0.3D, 0.0D);
            PacketPlayOutSpawnEntityLiving packet = new PacketPlayOutSpawnEntityLiving(stand);
            ((CraftPlayer)player).getHandle().playerConnection.sendPacket(packet);
        }

    }

    /**
     * Builds a global holo with no owner. The spawn packets reach only the players online right
     * now, and later joiners get the stands from HoloListener.
     */
    protected Holo(Location l, String lines[]) {
        armorStands = new HashMap();
        ownerName = "";
        location = l;
        viewMode = HoloSettings.GLOBAL;
        Location loc = location.clone();
        int i = 0;
        for (String line : lines) {
            i++;
            EntityArmorStand stand = new EntityArmorStand(((CraftWorld)l.getWorld()).getHandle());
            stand.setGravity(false);
            stand.setArms(false);
            stand.setBasePlate(false);
            stand.setInvisible(true);
            stand.setCustomNameVisible(true);
            stand.setCustomName(line);
            stand.setLocation(loc.getX(), loc.getY(), loc.getZ(), 0.0F, 0.0F);
            armorStands.put(i, stand);
            loc.add(0.0D, -0.3D, 0.0D);
            PacketPlayOutSpawnEntityLiving packet = new PacketPlayOutSpawnEntityLiving(stand);
            HoloPackets.broadcastPacket(packet);
        }

    }

    public final Location getLocation() {
        return location;
    }

    /**
     * Returns the stands' entity IDs in the map's iteration order. Spawn packets carry these IDs,
     * so destroy and metadata packets built from them refer to the same client-side entities.
     */
    public final List getEntityIds() {
        List list = new ArrayList();
        Iterator iterator = armorStands.values().iterator();
        do {
            if (!iterator.hasNext())
                break;
            EntityArmorStand stand = (EntityArmorStand) iterator.next();
            list.add(stand.getBukkitEntity().getEntityId());
        } while (true);
        return list;
    }

    /**
     * Same map order as getEntityIds.
     */
    public final List getCustomNames() {
        List list = new ArrayList();
        Map.Entry entry;
        for (Iterator iterator = armorStands.entrySet().iterator(); iterator.hasNext(); list.add(((EntityArmorStand)entry.getValue()).getCustomName()))
            entry = (Map.Entry) iterator.next();

        return list;
    }

    private void destroyFor(Player player) {
        PacketPlayOutEntityDestroy packet = new PacketPlayOutEntityDestroy(HoloPackets.toIntArray(getEntityIds()));
        HoloPackets.sendPacket(player, packet);
    }

    /**
     * Sends a single destroy packet that lists the IDs of every line. A personal holo is cleared
     * only if its owner is online under that name. The holo stays in HoloController's lists, and
     * the result is true in every case.
     */
    public final boolean destroy() {
        PacketPlayOutEntityDestroy packet = new PacketPlayOutEntityDestroy(HoloPackets.toIntArray(getEntityIds()));
        switch (viewMode) {
        case PERSONAL:
            Player player;
            if (ownerName != "" && (player = Bukkit.getPlayer(ownerName)) != null)
                HoloPackets.sendPacket(player, packet);
            break;
        case GLOBAL:
            HoloPackets.broadcastPacket(packet);
            break;
        default:
            break;
        }
        return true;
    }

    /**
     * The index is 1-based. An unknown or null index makes the map return null, and the exception
     * that follows is swallowed, so updateLine(4, ...) on a three-line holo does nothing. Because
     * the stand's own name changes, any later spawn packet for it shows the new text.
     */
    public final void updateLine(Integer index, String message) {
        try {
            EntityArmorStand stand = (EntityArmorStand)armorStands.get(index);
            DataWatcher watcher = stand.getDataWatcher();
            // An offline owner skips the update before the name changes
            if (viewMode == HoloSettings.PERSONAL && Bukkit.getPlayer(ownerName) == null)
                return;
            // watcher index 2 holds the custom name
            watcher.watch(2, message);
            PacketPlayOutEntityMetadata packet = new PacketPlayOutEntityMetadata(stand.getBukkitEntity().getEntityId(), watcher, true);
            switch (viewMode) {
            case PERSONAL:
                // The owner was checked above to be online, so this lookup finds them.
                HoloPackets.sendPacket(Bukkit.getPlayer(ownerName), packet);
                break;
            case GLOBAL:
                HoloPackets.broadcastPacket(packet);
                break;
            default:
                break;
            }
        } catch (Exception ex) {
        }
    }
}
