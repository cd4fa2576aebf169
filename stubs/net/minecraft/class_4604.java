// Stand-in for Minecraft's Frustum.
package net.minecraft;

public class class_4604 {
}
