// Stand-in for Minecraft's Registry: values by id, in registration order.
package net.minecraft;

import java.util.*;

public class class_2378<T> implements Iterable<T> {
    public static final class_2378<class_1299<?>> field_11145 = new class_2378<>();
    private final Map<class_2960, T> values = new LinkedHashMap<>();
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        registry.values.put(id, value);
        return value;
    }
    /**
     * An unknown id gives null here; the real entity registry gives the pig.
     */
    public T method_10223(class_2960 id) { return values.get(id); }
    public class_2960 method_10221(T value) {
        for (var entry : values.entrySet()) if (entry.getValue() == value) return entry.getKey();
        return null;
    }
    public Iterator<T> iterator() { return values.values().iterator(); }
}
