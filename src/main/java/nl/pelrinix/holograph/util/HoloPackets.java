/*
 * Wraps the raw connection calls that Holo and HoloListener use to reach clients, either one
 * player or every player gathered from each loaded world. It also converts entity-ID lists into
 * the int arrays that destroy packets need, and serves as the bulk teardown point that walks
 * HoloController's registries. Locations can also be written as a ';;'-separated string.
 */
package nl.pelrinix.holograph.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import net.minecraft.server.v1_8_R2.EntityLiving;
import net.minecraft.server.v1_8_R2.Packet;

import nl.pelrinix.holograph.feature.controller.Holo;
import nl.pelrinix.holograph.feature.controller.HoloController;

import org.apache.commons.lang.ArrayUtils;
import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftLivingEntity;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public final class HoloPackets {

    private static List getOnlinePlayers() {
        List list = new ArrayList();
        List worlds = Bukkit.getWorlds();
        World w;
        for (Iterator iterator = worlds.iterator(); iterator.hasNext(); list.addAll(w.getPlayers()))
            w = (World)iterator.next();
        return list;
    }

    /**
     * Scans the living entities of every loaded world and returns the server-side handles of those
     * whose ID appears in ids. The list must hold Integer values for contains to match. The result
     * follows world and entity order, not the order of ids, and IDs with no match are simply left
     * out.
     */
    public static List findEntitiesByIds(List ids) {
        List list = new ArrayList();
        World w;
        LivingEntity e;
        for (Iterator iterator = Bukkit.getWorlds().iterator(); iterator.hasNext();) {
            w = (World) iterator.next();
            Iterator iterator1 = w.getLivingEntities().iterator();
            while (iterator1.hasNext()) {
                e = (LivingEntity) iterator1.next();
                if (ids.contains(e.getEntityId()))
                    list.add(((CraftLivingEntity) e).getHandle());
            }
        }

        return list;
    }

    @SneakyThrows
    private static EntityLiving findEntityById(Integer id) {
        World w;
        LivingEntity e;
        for (Iterator iterator = Bukkit.getWorlds().iterator(); iterator.hasNext();) {
            w = (World) iterator.next();
            for (Iterator iterator1 = w.getLivingEntities().iterator(); iterator1.hasNext();) {
                e = (LivingEntity) iterator1.next();
                if (id == e.getEntityId())
                    return ((CraftLivingEntity) e).getHandle();
            }

        }
        throw new Exception("No Holo found with this ID!");
    }

    /**
     * Each element must be an Integer; an empty list gives an empty array.
     */
    public static int[] toIntArray(List list) {
        return ArrayUtils.toPrimitive((Integer[])list.toArray(new Integer[0]));
    }

    public static void sendPacket(Player p, Packet packet) {
        ((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet);
    }

    /**
     * Collects the players of all loaded worlds first, and then sends the same packet to each of
     * them.
     */
    public static void broadcastPacket(Packet packet) {
        List players = new ArrayList();
        World w;
        for (Iterator iterator = Bukkit.getWorlds().iterator(); iterator.hasNext(); players.addAll(w.getPlayers()))
            w = (World) iterator.next();

        Player p;
        for (Iterator iterator1 = players.iterator(); iterator1.hasNext(); ((CraftPlayer) p).getHandle().playerConnection.sendPacket(packet))
            p = (Player) iterator1.next();

    }

    /**
     * Sends destroy packets for every global holo and then for each player's personal holos. A
     * personal holo whose owner is offline is not cleared. The registries themselves are left
     * unchanged.
     */
    public static void destroyAll() {
        Holo h;
        for (Iterator iterator = HoloController.getInstance().getHolos().iterator(); iterator.hasNext(); h.destroy())
            h = (Holo) iterator.next();

        Iterator iterator1 = HoloController.getInstance().getPlayerHolos().entrySet().iterator();
        while (iterator1.hasNext()) {
            Map.Entry e = (Map.Entry) iterator1.next();
            for (Iterator iterator2 = ((ArrayList)e.getValue()).iterator(); iterator2.hasNext(); h.destroy())
                h = (Holo) iterator2.next();

        }
    }

    // Format: x;;y;;z;;pitch;;yaw;;world
    public static String locationToString(Location loc) {
        // Example: x 1.5, y 64.0, z -3.0, pitch 0.0, yaw 90.0 in world "world" gives
        // "1.5;;64.0;;-3.0;;0.0;;90.0;;world".
        return loc.getX() + ";;" + loc.getY() + ";;" + loc.getZ() + ";;" + loc.getPitch() + ";;" + loc.getYaw() + ";;" + loc.getWorld().getName();
    }

    private static Location parseLocation(String loc) {
        String arrSplit[] = loc.split(";;");
        double x = Double.parseDouble(arrSplit[0]);
        double y = Double.parseDouble(arrSplit[1]);
        double z = Double.parseDouble(arrSplit[2]);
        float pitch = Float.parseFloat(arrSplit[3]);
        float yaw = Float.parseFloat(arrSplit[4]);
        String world = arrSplit[5];
        return new Location(Bukkit.getWorld(world), x, y, z, yaw, pitch);
    }
}
