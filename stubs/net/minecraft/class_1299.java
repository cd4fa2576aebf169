// Stand-in for Minecraft's EntityType: its display name.
package net.minecraft;

public class class_1299<T> {
    private final class_2585 name;
    public class_1299(String name) { this.name = new class_2585(name); }
    public class_2585 method_5897() { return name; }
}
