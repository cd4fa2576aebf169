// Stand-in for LibGui's WLabel.
package io.github.cottonmc.cotton.gui.widget;

import net.minecraft.class_2585;

/**
 * Holds only text, without LibGui's color or alignment.
 */
public class WLabel {
    private class_2585 text;
    public WLabel(String text) { this.text = new class_2585(text); }
    public void setText(class_2585 text) { this.text = text; }
    public class_2585 getText() { return text; }
}
