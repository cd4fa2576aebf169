/*
 * Builds the menu that binds keys to entity types, with one list row per entry of RalneVan.data.
 * Binding takes two steps: a row's click arms startCheck, and the next sendKey stores the key for
 * that row. The shared flag RalneVan.freeToListen lets only one row wait at a time.
 */
package ralneVan;

import io.github.cottonmc.cotton.gui.client.LightweightGuiDescription;
import io.github.cottonmc.cotton.gui.widget.WListPanel;
import io.github.cottonmc.cotton.gui.widget.WPlainPanel;

import java.util.ArrayList;

import net.minecraft.class_2585;
import net.minecraft.class_3675;

public class ConfigGui extends LightweightGuiDescription {
    /**
     * The row waiting for a key, or null when no row is waiting.
     */
    private EntityPanel awaitingKey = null;

    public ConfigGui() {
        WPlainPanel root = new WPlainPanel();
        setRootPanel(root);
        root.add(new WListPanel<>(RalneVan.data, EntityPanel::new, RalneVan.configurator), 0, 0, 300, 200);
    }

    public void startCheck(EntityPanel panel) {
        if(!RalneVan.freeToListen) return;
        RalneVan.freeToListen = false;
        awaitingKey = panel;
        panel.button.setLabel(new class_2585("Press a key"));
    }

    public void sendKey(class_3675.class_306 key) {
        if(awaitingKey == null) return;
        var type = awaitingKey.entityType;

        // The type leaves the list of the key it had, so it stands under one key only.
        var oldKey = RalneVan.registeredTypes.put(type, key);
        if(oldKey != null) RalneVan.mappedKeys.get(oldKey).remove(type);
        RalneVan.mappedKeys.computeIfAbsent(key, k -> new ArrayList<>()).add(type);

        awaitingKey.setEntity(type);
        awaitingKey = null;
        // Listening does not reopen at once: the tests show a new click works only after the next
        // client tick.
        RalneVan.queueFreeToListen = true;
        RalneVan.save();
    }
}
