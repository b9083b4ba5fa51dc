/* Stand-in for the Bukkit API's Location. */
package org.bukkit;

public class Location implements Cloneable {

    private final World world;
    private double x, y, z;
    private final float yaw, pitch;

    public Location(World world, double x, double y, double z, float yaw, float pitch) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public World getWorld() {
        return world;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getYaw() {
        return yaw;
    }

    public float getPitch() {
        return pitch;
    }

    public Location add(double x, double y, double z) {
        this.x += x;
        this.y += y;
        this.z += z;
        return this;
    }

    public double distanceSquared(Location other) {
        // Two null worlds pass here and give a distance, and a null other throws
        // NullPointerException; Bukkit's Location throws IllegalArgumentException in both cases.
        if (other.world != world)
            throw new IllegalArgumentException("Cannot measure distance between worlds");
        return (x - other.x) * (x - other.x) + (y - other.y) * (y - other.y) + (z - other.z) * (z - other.z);
    }

    /** The chunk (floor(x) >> 4, floor(z) >> 4) of this world. */
    public Chunk getChunk() {
        return new Chunk(world, (int) Math.floor(x) >> 4, (int) Math.floor(z) >> 4);
    }

    @Override
    public Location clone() {
        try {
            return (Location) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }
}
