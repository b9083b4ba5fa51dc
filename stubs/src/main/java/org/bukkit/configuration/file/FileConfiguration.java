/* Stand-in for the Bukkit API's FileConfiguration: nested values under dotted paths, written as YAML through SnakeYAML. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {

    protected Map<String, Object> values = new LinkedHashMap<>();

    public boolean contains(String path) {
        Object node = values;
        for (String key : path.split("\\.")) {
            if (!(node instanceof Map))
                return false;
            node = ((Map<?, ?>) node).get(key);
        }
        return node != null;
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        Map<String, Object> node = values;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++)
            node = (Map<String, Object>) node.computeIfAbsent(keys[i], key -> new LinkedHashMap<String, Object>());
        // A null value stays stored here; Bukkit removes the key.
        node.put(keys[keys.length - 1], value);
    }

    public void save(File file) throws IOException {
        // Bukkit creates missing parent folders first; this does not.
        Files.write(file.toPath(), new Yaml().dump(values).getBytes(StandardCharsets.UTF_8));
    }
}
