/*
 * Keeps every holo created through it in one shared instance: global holos in a list, and personal
 * holos in per-player lists keyed by UUID. The create methods build the Holo, which sends its own
 * spawn packets, and then record it so that HoloListener and HoloPackets.destroyAll can reach it
 * later.
 */
package nl.pelrinix.holograph.feature.controller;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class HoloController {
    private static HoloController instance;
    private Map playerHolos;
    private List globalHolos;

    public HoloController() {
        playerHolos = new HashMap();
        globalHolos = new ArrayList();
    }

    /**
     * The first call creates the instance, and every later call returns that same one.
     */
    public static HoloController getInstance() {
        if (instance == null)
            instance = new HoloController();
        return instance;
    }

    /**
     * The owner's list is created on their first personal holo; each later one is appended, with
     * no check for duplicates.
     */
    public final Holo createPersonalHolo(Player player, Location location, String... lines) {
        Holo h = new Holo(location, player, lines);
        if (!playerHolos.containsKey(player.getUniqueId()))
            playerHolos.put(player.getUniqueId(), new ArrayList());
        ((ArrayList)playerHolos.get(player.getUniqueId())).add(h);
        return h;
    }

    public final Holo createHolo(Location location, String... lines) {
        Holo h = new Holo(location, lines);
        globalHolos.add(h);
        return h;
    }

    /**
     * This returns the live list and not a copy, so changes made by callers affect the registry.
     */
    public final List<Holo> getHolos() {
        return globalHolos;
    }

    public final Map getPlayerHolos() {
        return playerHolos;
    }

    /**
     * Throws an undeclared checked exception when the player never had a personal holo;
     * HoloListener.onPlayerQuit catches it.
     */
    @SneakyThrows
    public final List getHolosFor(Player player) {
        if (!playerHolos.containsKey(player.getUniqueId()))
            throw new Exception("This player doesn't have any Holo's!");
        return (List)playerHolos.get(player.getUniqueId());
    }

}
