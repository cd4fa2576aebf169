// Stand-in for Minecraft's ChatHud: prints each line.
package net.minecraft;

public class class_338 {
    public void method_1812(class_2585 text) { System.out.println("[chat] " + text.getString()); }
}
