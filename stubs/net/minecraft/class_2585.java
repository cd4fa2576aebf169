// Stand-in for Minecraft's LiteralText.
package net.minecraft;

/**
 * Holds no style or appended siblings.
 */
public class class_2585 {
    private final String text;
    public class_2585(String text) { this.text = text; }
    public String getString() { return text; }
}
