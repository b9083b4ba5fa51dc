/* Stand-in for the Bukkit API's Chunk: equal when world and coordinates are. */
package org.bukkit;

import java.util.Objects;

/**
 * Lacks getX and getZ, which Bukkit's Chunk interface has.
 */
public final class Chunk {

    private final World world;
    private final int x, z;

    public Chunk(World world, int x, int z) {
        this.world = world;
        this.x = x;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Chunk))
            return false;
        Chunk chunk = (Chunk) other;
        return world == chunk.world && x == chunk.x && z == chunk.z;
    }

    @Override
    public int hashCode() {
        return Objects.hash(world, x, z);
    }
}
