/*
 * Sends holo packets to clients that would otherwise miss them, and clears personal holos from the
 * client of a player who is leaving. The constructor registers the handlers, so creating an
 * instance is what turns them on. On join, every global holo is sent; on chunk load, global holos
 * and the player's own personal holos located in that chunk are sent, but only to players standing
 * in it; on quit, destroy packets remove the player's personal holos.
 */
package nl.pelrinix.holograph.feature.controller;

import java.util.Iterator;
import java.util.List;

import net.minecraft.server.v1_8_R2.EntityArmorStand;
import net.minecraft.server.v1_8_R2.EntityLiving;
import net.minecraft.server.v1_8_R2.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R2.PacketPlayOutSpawnEntityLiving;

import nl.pelrinix.holograph.HoloCore;
import nl.pelrinix.holograph.util.HoloPackets;

import org.apache.commons.lang.ArrayUtils;
import org.bukkit.Bukkit;
import org.bukkit.Chunk;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.world.ChunkLoadEvent;

public final class HoloListener implements Listener {

    public HoloListener() {
        Bukkit.getPluginManager().registerEvents(this, HoloCore.getInstance());
    }

    @EventHandler
    private static void onPlayerJoin(PlayerJoinEvent e) {
        // Only global holos are sent here; a joining player gets their personal holos again only
        // through the chunk-load handler.
        Player p = e.getPlayer();
        Holo h;
        EntityLiving el;
        for (Iterator iterator = HoloController.getInstance().getHolos().iterator(); iterator.hasNext();) {
            h = (Holo) iterator.next();
            // Sends one spawn packet per line, with the entity IDs the Holo keeps, so its later
            // updates and destroy reach this player too.
            for (Iterator iterator1 = h.armorStands.values().iterator(); iterator1.hasNext(); ((CraftPlayer) p).getHandle().playerConnection.sendPacket(new PacketPlayOutSpawnEntityLiving(el)))
                el = (EntityLiving) iterator1.next();
        }

    }

    @EventHandler
    private static void onPlayerQuit(PlayerQuitEvent e) {
        Player p = e.getPlayer();
        // For a player with no personal holos, getHolosFor throws and the empty catch ends the
        // handler, so nothing is sent.
        try {
            Holo h;
            // The update clause builds and sends each destroy packet after the body has taken the
            // next holo.
            for (Iterator iterator = HoloController.getInstance().getHolosFor(p).iterator(); iterator.hasNext(); ((CraftPlayer) p).getHandle().playerConnection.sendPacket(new PacketPlayOutEntityDestroy(ArrayUtils.toPrimitive((Integer[])h.getEntityIds().toArray(new Integer[0])))))
                h = (Holo) iterator.next();

        } catch (Exception ex) { }
    }

    @EventHandler
    private static void onChunkLoad(ChunkLoadEvent e) {
        Chunk c = e.getChunk();
        for (Iterator iterator = c.getWorld().getPlayers().iterator(); iterator.hasNext();) {
            Player p;
            // Only players whose current chunk is the loaded chunk are served; a player loading
            // the chunk from elsewhere gets nothing here.
            if ((p = (Player) iterator.next()).getLocation().getChunk().equals(c)) {
                for (Iterator iterator1 = HoloController.getInstance().getHolos().iterator(); iterator1.hasNext();) {
                    Holo h;
                    if ((h = (Holo) iterator1.next()).getLocation().getChunk().equals(c)) {
                        // Sends the stands the Holo keeps, with their entity IDs, so its later
                        // destroy and updateLine reach this player too.
                        EntityArmorStand as;
                        // The update clause sends the packet after the body has taken the stand.
                        for (Iterator iterator2 = h.armorStands.values().iterator(); iterator2.hasNext(); HoloPackets.sendPacket(p, new PacketPlayOutSpawnEntityLiving(as)))
                            as = (EntityArmorStand) iterator2.next();

                    }
                }

                List l;
                // players without personal holos have no entry
                if ((l = (List)HoloController.getInstance().getPlayerHolos().get(p.getUniqueId())) != null)
                    for (Iterator iterator3 = l.iterator(); iterator3.hasNext();) {
                        Holo h;
                        if ((h = (Holo) iterator3.next()).getLocation().getChunk().equals(c)) {
                            // Personal holos are sent the same way, but only to their owner.
                            for (Iterator iterator4 = h.armorStands.values().iterator(); iterator4.hasNext();)
                                HoloPackets.sendPacket(p, new PacketPlayOutSpawnEntityLiving((EntityArmorStand) iterator4.next()));

                        }
                    }
            }

        }

    }
}
