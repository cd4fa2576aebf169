/*
 * Keeps three static maps: each key with its list of entity types, each type with its key, and the
 * types that are hidden. onInitializeClient loads these maps from a JSON file, gathers and sorts
 * every entry of field_11145 for the menu, and checks two key bindings at the end of each client
 * tick. sendKey takes raw key codes, passes them to an open ConfigGui, and otherwise flips every
 * type bound to that key. Each change is written back by save, which rebuilds the file from
 * mappedKeys.
 */
package ralneVan;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.github.cottonmc.cotton.gui.client.CottonClientScreen;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Scanner;
import java.util.function.BiConsumer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1299;
import net.minecraft.class_2378;
import net.minecraft.class_2585;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.glfw.GLFW;

public class RalneVan implements ClientModInitializer, Comparator<class_1299<?>> {
    public static Logger LOGGER = LogManager.getLogger();

    private static class_304 settingsBinding;
    private static class_304 toggleAllBinding;

    /**
     * load keeps mappedKeys and registeredTypes as inverse views. If the file lists a type under
     * two keys, it stays in both lists, but registeredTypes keeps only the later key.
     */
    public static HashMap<class_3675.class_306, ArrayList<class_1299<?>>> mappedKeys = new HashMap<>(); 
    public static HashMap<class_1299<?>, class_3675.class_306> registeredTypes = new HashMap<>(); 
    /**
     * A type is hidden when its key is present in this map. Every check uses containsKey, and only
     * true is ever stored.
     */
    public static HashMap<class_1299<?>, Boolean> toggledTypes = new HashMap<>(); 
    private static boolean allToggled = false;

    public static boolean freeToListen = true;
    public static boolean queueFreeToListen = false;
    private static boolean releasedToggleAll = true;

    public static ArrayList<class_1299<?>> data = new ArrayList<>();

    public static ConfigGui configGui = null;
    public static BiConsumer<class_1299<?>, EntityPanel> configurator = (type, entityPanel) -> {
        entityPanel.setEntity(type);
    };

    public static final String MOD_ID = "toggle_entity_render";
    public static final String MOD_NAME = "RalneVan";

    @Override
    public void onInitializeClient() {
        log(Level.INFO, "Initializing");

        load();

        class_2378.field_11145.forEach((c) -> {
            data.add(c);
        });
        // Passing this instance uses compare, so data ends up ordered by display name.
        data.sort(this);

        settingsBinding = new class_304("Show menu", class_3675.class_307.field_1668, GLFW.GLFW_KEY_O, "Toggle entity render");
        toggleAllBinding = new class_304("Toggle all", class_3675.class_307.field_1668, GLFW.GLFW_KEY_J, "Toggle entity render");

        KeyBindingHelper.registerKeyBinding(settingsBinding);
        KeyBindingHelper.registerKeyBinding(toggleAllBinding);

        ClientTickEvents.END_CLIENT_TICK.register((client) -> {
            // A request made through queueFreeToListen only sets freeToListen at the next end of
            // tick, not straight away.
            if(queueFreeToListen) {
                queueFreeToListen = false;
                freeToListen = true;
            }
            
            // Neither binding is handled while field_1755 is non-null, and releasedToggleAll is
            // not reset during those ticks.
            if(class_310.method_1551().field_1755 != null) return;

            if(settingsBinding.method_1434()) {
                configGui = new ConfigGui();
                class_310.method_1551().method_1507(new CottonClientScreen(configGui));
            }
            else if(toggleAllBinding.method_1434()) {
                // This makes toggle-all fire once per press. The flag is cleared here and set
                // again only on a tick where neither binding reads pressed, so holding the key for
                // ten ticks flips allToggled just once.
                if(!releasedToggleAll) return;
                releasedToggleAll = false;

                allToggled = !allToggled;
                String message = "All bound entities are now ";

                if(allToggled) {
                    message += "hidden.";

                    // Only types that have a key are hidden here. Because allToggled is one shared
                    // flag, a press after single-key toggles sets all of them hidden rather than
                    // inverting each one.
                    for (HashMap.Entry<class_1299<?>, class_3675.class_306> entry : registeredTypes.entrySet()) {
                        toggledTypes.put(entry.getKey(), true);
                    }
                }
                else {
                    message += "shown.";
                    toggledTypes.clear();
                }

                save();

                class_310.method_1551().field_1705.method_1743().method_1812(new class_2585(message));
            }
            else {
                releasedToggleAll = true;
            }
        });
    }
 
    private void load() {
        File configFile = new File(FabricLoader.getInstance().getConfigDirectory(), MOD_ID);
        // If the file is absent, all maps stay empty.
        if(!configFile.exists()) return;

        try {
            // The lines are joined without separators, and JSON treats newlines between tokens
            // only as whitespace.
            String content = "";
            Scanner scanner = new Scanner(configFile);
            while (scanner.hasNextLine()) {
                content += scanner.nextLine();
            }
            scanner.close();

            JsonObject readData = new JsonParser().parse(content).getAsJsonObject();
            Iterator<HashMap.Entry<String, JsonElement>> i = readData.entrySet().iterator();
            while (i.hasNext()) {
                var entry = i.next();
                // Each property name is a key's string from method_1441 in save, read back with
                // method_15981. Its value is an array of objects, each with a type id and an
                // optional toggled property.
                var key = class_3675.method_15981(entry.getKey());
                var typeArray = new ArrayList<class_1299<?>>();
                var entityList = entry.getValue().getAsJsonArray();
                mappedKeys.put(key, typeArray);

                for (int c = 0; c < entityList.size(); c++) {
                    JsonObject entityData = entityList.get(c).getAsJsonObject();
                    class_1299<?> entityType = class_2378.field_11145.method_10223(new class_2960(entityData.get("type").getAsString()));
                    
                    registeredTypes.put(entityType, key);
                    typeArray.add(entityType);

                    // Only the presence of the property counts, so "toggled": false still marks
                    // the type hidden.
                    if(entityData.has("toggled")) {
                        toggledTypes.put(entityType, true);
                    }
                }
            }
        } catch(Exception e) {
            // On any failure the file is renamed with a ".broken" suffix, so the next load finds
            // no file. Entries read before the failure stay in the maps.
            e.printStackTrace();
            configFile.renameTo(new File(configFile + ".broken"));
        }
    }

    public static void log(Level level, String message) {
        LOGGER.log(level, "[RalneVan] " + message);
    }

    @Override
    public int compare(class_1299<?> type1, class_1299<?> type2) {
        // This uses String.compareTo, which is case-sensitive: "Bat" sorts before "Cat", and every
        // uppercase initial sorts before any lowercase one.
        return type1.method_5897().getString().compareTo(type2.method_5897().getString());
    }

    public static void sendKey(int key, int scanCode) {
        class_3675.class_306 keyObject = class_3675.method_15985(key, scanCode);

        // configGui receives every key, even while field_1755 is set. Toggling below needs
        // field_1755 to be null and the key to be bound.
        if(configGui != null) configGui.sendKey(keyObject);

        if(class_310.method_1551().field_1755 != null) return;
        if(!mappedKeys.containsKey(keyObject)) return;


        ArrayList<class_1299<?>> foundTypes = mappedKeys.get(keyObject);
        // Each bound type flips on its own, so a key bound to one hidden and one shown type swaps
        // them. Each type gets its own chat line and its own save.
        for (int c = 0; c < foundTypes.size(); c++) {
            var type = foundTypes.get(c);
            var message = type.method_5897().getString() + " is now ";

            if(toggledTypes.containsKey(type)) {
                message += "shown.";
                toggledTypes.remove(type);
            }
            else {
                message += "hidden.";
                toggledTypes.put(type, true);
            }

            class_310.method_1551().field_1705.method_1743().method_1812(new class_2585(message));
            save();
        }
    }

    public static void save() {
        JsonObject root = new JsonObject();

        // Only types found in mappedKeys are written, so a hidden type that is in no key list is
        // not saved and shows again after the next load.
        for (HashMap.Entry<class_3675.class_306, ArrayList<class_1299<?>>> entry : mappedKeys.entrySet()) {
            var keyArray = new JsonArray();
            var types = entry.getValue();
            
            for (int i = 0; i < types.size(); i++) {
                var entityObject = new JsonObject();
                var type = types.get(i);

                entityObject.addProperty("type", class_2378.field_11145.method_10221(type).toString());
                
                if(toggledTypes.containsKey(type)) {
                    entityObject.addProperty("toggled", true);
                }

                keyArray.add(entityObject);
            }
            root.add(entry.getKey().method_1441(), keyArray);
        }

        var configFile = new File(FabricLoader.getInstance().getConfigDirectory(), MOD_ID);
        try {
            configFile.createNewFile();
            // FileWriter truncates the file, so each save replaces the whole file. A write error
            // is only printed, and the maps in memory are left unchanged.
            FileWriter writer = new FileWriter(configFile.getAbsolutePath());
            writer.write(root.toString());
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
