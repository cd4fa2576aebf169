// Stand-in for LibGui's WButton; onClick() is the host's click.
package io.github.cottonmc.cotton.gui.widget;

import net.minecraft.class_2585;

/**
 * Clicks run the handler directly, without LibGui's click sound.
 */
public class WButton {
    private class_2585 label;
    private Runnable onClick;
    public WButton(class_2585 label) { this.label = label; }
    public void setLabel(class_2585 label) { this.label = label; }
    public class_2585 getLabel() { return label; }
    public void setOnClick(Runnable onClick) { this.onClick = onClick; }
    public void onClick() { if (onClick != null) onClick.run(); }
}
