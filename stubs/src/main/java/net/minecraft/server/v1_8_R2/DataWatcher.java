/* Stand-in for the Minecraft server's DataWatcher: an entity's values by index. */
package net.minecraft.server.v1_8_R2;

import java.util.HashMap;
import java.util.Map;

public class DataWatcher {

    private final Map<Integer, Object> values = new HashMap<>();

    public void watch(int index, Object value) {
        values.put(index, value);
    }

    public String getString(int index) {
        return (String) values.get(index);
    }
}
