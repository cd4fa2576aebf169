// Stand-in for LibGui's CottonClientScreen: a screen holding a description.
package io.github.cottonmc.cotton.gui.client;

import net.minecraft.class_437;

public class CottonClientScreen extends class_437 {
    public final LightweightGuiDescription description;
    public CottonClientScreen(LightweightGuiDescription description) { this.description = description; }
}
