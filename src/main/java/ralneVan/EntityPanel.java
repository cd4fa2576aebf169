/*
 * A row widget that pairs a label with a button. setEntity shows a type's name and, if
 * RalneVan.registeredTypes holds a key for it, that key's name. A click hands this panel to
 * RalneVan.configGui.
 */
package ralneVan;

import io.github.cottonmc.cotton.gui.widget.WButton;
import io.github.cottonmc.cotton.gui.widget.WLabel;
import io.github.cottonmc.cotton.gui.widget.WPlainPanel;

import net.minecraft.class_1299;
import net.minecraft.class_2585;

public class EntityPanel extends WPlainPanel {
    public WLabel label;
    public WButton button;
    public class_1299<?> entityType = null;

    public EntityPanel() {
        this.label = new WLabel("");
        this.button = new WButton(new class_2585("Unbound"));
        this.add(this.label, 2, 9, 1800, 18);
        this.add(this.button, 144, 2, 72, 18);
        this.setSize(100, 18);

        this.button.setOnClick(new Runnable() {
            @Override
            public void run() {
                // Clicks before setEntity has run are ignored, so startCheck only ever receives a
                // panel that carries a type.
                if(entityType == null) return;
                RalneVan.configGui.startCheck(EntityPanel.this);
            }
        });
    }

    public void setEntity(class_1299<?> entityType) {
        this.entityType = entityType;
        this.label.setText(new class_2585(entityType.method_5897().getString()));

        // For a type with no key, the button text is left as it was, which on a new panel is
        // "Unbound".
        if(!RalneVan.registeredTypes.containsKey(entityType)) return;
        this.button.setLabel(new class_2585(RalneVan.registeredTypes.get(entityType).method_27445().getString()));
    }
}
