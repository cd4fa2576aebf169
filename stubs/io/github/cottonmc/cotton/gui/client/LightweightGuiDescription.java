// Stand-in for LibGui's LightweightGuiDescription: holds a root panel.
package io.github.cottonmc.cotton.gui.client;

import io.github.cottonmc.cotton.gui.widget.WPlainPanel;

public class LightweightGuiDescription {
    private WPlainPanel rootPanel;
    public void setRootPanel(WPlainPanel panel) { rootPanel = panel; }
    public WPlainPanel getRootPanel() { return rootPanel; }
}
