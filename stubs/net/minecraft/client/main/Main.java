// Stand-in for the game's start: loads the mod and plays the game's side from commands (see README).
package net.minecraft.client.main;

import io.github.cottonmc.cotton.gui.client.CottonClientScreen;
import io.github.cottonmc.cotton.gui.widget.WPlainPanel;
import java.util.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.*;
import org.spongepowered.asm.mixin.injection.callback.*;
import ralneVan.*;
import ralneVan.mixin.*;

public class Main {
    public static void main(String[] args) {
        // Each argument registers an entity type written as id=name, whereas Minecraft's Main
        // reads launch options instead.
        for (String arg : args) {
            String[] type = arg.split("=", 2);
            class_2378.method_10230(class_2378.field_11145, new class_2960(type[0]), new class_1299<>(type[1]));
        }
        new RalneVan().onInitializeClient();
        class_310 client = class_310.method_1551();
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String[] command = in.nextLine().split(" ", 2);
            switch (command[0]) {
                case "key" -> {
                    int code = Integer.parseInt(command[1]);
                    for (int action = 1; action >= 0; action--) {
                        new KeyboardMixin().onKey(0, code, 0, action, 0, new CallbackInfo("method_1466", false));
                        class_304.method_1416(class_3675.method_15985(code, 0), action == 1);
                        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
                    }
                }
                case "click" -> rows().stream().filter(row -> row.entityType.method_5897().getString().equals(command[1])).forEach(row -> row.button.onClick());
                case "close" -> client.method_1507(null);
                case "look" -> {
                    rows().forEach(row -> System.out.println("[menu] " + row.label.getText().getString() + " [" + row.button.getLabel().getString() + "]"));
                    for (class_1299<?> type : class_2378.field_11145) {
                        var info = new CallbackInfoReturnable<Boolean>("method_3950", true, true);
                        new EntityRenderDispatcherMixin().shouldRender(new class_1297(type), null, 0, 0, 0, info);
                        System.out.println("[world] " + type.method_5897().getString() + (info.getReturnValue() ? " rendered" : " hidden"));
                    }
                }
            }
        }
    }

    /**
     * This method has no counterpart in Minecraft's Main; it reads the open menu's rows for the
     * commands and the tests.
     */
    public static List<EntityPanel> rows() {
        if (!(class_310.method_1551().field_1755 instanceof CottonClientScreen screen)) return List.of();
        return ((WPlainPanel) screen.description.getRootPanel().children.get(0)).children.stream().map(row -> (EntityPanel) row).toList();
    }
}
