// Stand-in for Minecraft's EntityRenderDispatcher, a mixin target.
package net.minecraft;

public class class_898 {
}
