// Stand-in for Minecraft's KeyBinding: pressed while the host holds its key down.
package net.minecraft;

import java.util.*;

public class class_304 {
    private static final List<class_304> ALL = new ArrayList<>();
    private final class_3675.class_306 key;
    private boolean pressed;
    public class_304(String name, class_3675.class_307 type, int code, String category) {
        key = class_3675.method_15985(code, 0);
        ALL.add(this);
    }
    public boolean method_1434() { return pressed; }
    public static void method_1416(class_3675.class_306 key, boolean pressed) {
        // Sets every binding on the key; Minecraft keeps only one binding per key.
        for (class_304 binding : ALL) if (binding.key.equals(key)) binding.pressed = pressed;
    }
}
