// Stand-in for Minecraft's InputUtil: keys by GLFW code, letters and digits.
package net.minecraft;

public class class_3675 {
    public enum class_307 { field_1668 }
    public record class_306(int code) {
        public String method_1441() { return "key.keyboard." + Character.toLowerCase((char) code); }
        public class_2585 method_27445() { return new class_2585(String.valueOf((char) code)); }
    }
    public static class_306 method_15985(int code, int scanCode) { return new class_306(code); }
    /**
     * Uses only the last letter; Minecraft looks up the full name.
     */
    public static class_306 method_15981(String name) { return new class_306(Character.toUpperCase(name.charAt(name.length() - 1))); }
}
