// Stand-in for LibGui's WPlainPanel: keeps its children; nothing is drawn.
package io.github.cottonmc.cotton.gui.widget;

import java.util.*;

public class WPlainPanel {
    public void setSize(int width, int height) {}
    public final List<Object> children = new ArrayList<>();
    /**
     * The position and size are ignored here, unlike in LibGui.
     */
    public void add(Object widget, int x, int y, int width, int height) { children.add(widget); }
}
