/*
 * Drives RalneVan end to end through the stubs. Each test clears the mod's static maps, the tick
 * listeners, the client's screen and the config folder, then starts the mod with an optional
 * config text. It then feeds key ticks, menu clicks and sendKey calls, and checks the maps and the
 * saved JSON. Zombie and Creeper are registered once for all tests, Zombie first.
 */
package ralneVan;

import static org.junit.jupiter.api.Assertions.*;
import static ralneVan.RalneVan.*;

import java.io.File;
import java.nio.file.*;
import java.util.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;
import net.minecraft.client.main.Main;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;
import org.spongepowered.asm.mixin.injection.callback.*;
import ralneVan.mixin.*;

class RalneVanTest {
    static final class_1299<?> ZOMBIE = new class_1299<>("Zombie"), CREEPER = new class_1299<>("Creeper");
    static final class_3675.class_306 K = class_3675.method_15985(75, 0), L = class_3675.method_15985(76, 0);
    /**
     * The exact JSON the mod writes for Zombie alone on K with no toggle; tests compare the saved
     * file to it character for character.
     */
    static final String ZOMBIE_ON_K = "{\"key.keyboard.k\":[{\"type\":\"zombie\"}]}";
    /**
     * The stubbed client is one shared instance, so reset must clear its open screen.
     */
    final class_310 client = class_310.method_1551();
    /**
     * A fresh folder for each test; reset points the loader's config folder here.
     */
    @TempDir File dir;

    @BeforeAll
    static void registerTypes() {
        class_2378.method_10230(class_2378.field_11145, new class_2960("zombie"), ZOMBIE);
        class_2378.method_10230(class_2378.field_11145, new class_2960("creeper"), CREEPER);
    }

    @BeforeEach
    void reset() {
        // RalneVan's state is static, so everything a previous test set must be cleared before the
        // next start.
        FabricLoader.configDirectory = dir;
        ClientTickEvents.END_CLIENT_TICK.listeners.clear();
        mappedKeys.clear();
        registeredTypes.clear();
        toggledTypes.clear();
        data.clear();
        freeToListen = true;
        client.method_1507(null);
    }

    /**
     * The config file is named by the mod id and sits in the temp folder.
     */
    Path file() { return dir.toPath().resolve(RalneVan.MOD_ID); }

    void start(String config) throws Exception {
        // A null config starts with no file at all, which covers the missing-config path.
        if(config != null) Files.writeString(file(), config);
        new RalneVan().onInitializeClient();
    }

    void tick(int key, boolean pressed) {
        // Sets the binding's pressed state first and then fires the end-tick listeners, the same
        // order the Main stub uses.
        class_304.method_1416(class_3675.method_15985(key, 0), pressed);
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
    }

    List<EntityPanel> openMenu() {
        // A press and then a release of the menu key opens the menu; the rows are then read from
        // the open screen.
        tick(79, true);
        tick(79, false);
        return Main.rows();
    }

    @Test
    void startUpLoadsTheConfigAndSortsTheTypes() throws Exception {
        start("{'key.keyboard.k':[{'type':'zombie','toggled':true},{'type':'creeper'}]}");
        // The file's order is kept per key. Zombie, marked toggled, lands in toggledTypes, while
        // data puts Creeper first, so data is sorted rather than kept in file order.
        assertEquals(List.of(ZOMBIE, CREEPER), mappedKeys.get(K));
        assertEquals(K, registeredTypes.get(CREEPER));
        assertEquals(Set.of(ZOMBIE), toggledTypes.keySet());
        assertEquals(List.of(CREEPER, ZOMBIE), data);
    }

    @Test
    void missingOrBrokenConfigLeavesTheMapsEmpty() throws Exception {
        for(String config : new String[] {null, "{broken"}) {
            // One test covers two starts, so the static state is cleared again before each one.
            reset();
            start(config);
            assertTrue(registeredTypes.isEmpty());
            // Even with no usable config, data still holds both registered types.
            assertEquals(2, data.size());
        }
    }

    @Test
    void menuListsEveryTypeAndAClickThenAKeyBindsItAndSaves() throws Exception {
        start(null);
        var rows = openMenu();
        assertEquals(List.of("Creeper Unbound", "Zombie Unbound"), rows.stream()
                .map(row -> row.label.getText().getString() + " " + row.button.getLabel().getString()).toList());
        // Row 1 is Zombie, because the rows follow the sorted data.
        rows.get(1).button.onClick();
        sendKey(75, 0);
        assertEquals(List.of(ZOMBIE), mappedKeys.get(K));
        assertEquals("K", rows.get(1).button.getLabel().getString());
        assertEquals(ZOMBIE_ON_K, Files.readString(file()));
        assertTrue(toggledTypes.isEmpty(), "the menu is open: the key toggles nothing");
    }

    @Test
    void secondClickWaitsForTheTickAfterTheBindAndRebindingLeavesTheOldKey() throws Exception {
        start(null);
        var rows = openMenu();
        // Zombie's click arms listening; Creeper's click is ignored while Zombie waits.
        rows.get(1).button.onClick();
        rows.get(0).button.onClick();
        sendKey(75, 0);
        // After the bind, a second click is still ignored because no tick has passed, so the L
        // press binds nothing and only Zombie stays registered.
        rows.get(0).button.onClick();
        sendKey(76, 0);
        assertEquals(Set.of(ZOMBIE), registeredTypes.keySet());

        // This tick reopens listening, and it reports the key as released so nothing is toggled.
        tick(76, false);
        rows.get(1).button.onClick();
        sendKey(76, 0);
        // Rebinding Zombie to L leaves K's list empty but still present, because the old list is
        // emptied, not removed.
        assertEquals(List.of(), mappedKeys.get(K));
        assertEquals(L, registeredTypes.get(ZOMBIE));
    }

    @Test
    void boundKeyPressedThroughTheKeyboardFlipsEachOfItsTypesAndSaves() throws Exception {
        start("{'key.keyboard.k':[{'type':'zombie'},{'type':'creeper','toggled':true}]}");
        // Action 1 and then 0 are a GLFW press and a release; only the press reaches the mod, so
        // each type flips exactly once.
        for(int action = 1; action >= 0; action--) new KeyboardMixin().onKey(0, 75, 0, action, 0, new CallbackInfo("method_1466", false));
        assertEquals(Set.of(ZOMBIE), toggledTypes.keySet());
        // The saved file keeps the key's type order and writes toggled only for types now hidden.
        assertEquals("{\"key.keyboard.k\":[{\"type\":\"zombie\",\"toggled\":true},{\"type\":\"creeper\"}]}", Files.readString(file()));
    }

    @Test
    void toggleAllActsOncePerPress() throws Exception {
        start(ZOMBIE_ON_K);
        tick(74, true);
        // Holding the toggle-all key across two ticks acts once; it acts again only after a
        // release.
        tick(74, true);
        assertEquals(Set.of(ZOMBIE), toggledTypes.keySet());
        tick(74, false);
        tick(74, true);
        tick(74, false);
        assertTrue(toggledTypes.isEmpty());
        // Two toggles bring Zombie back, and the saved file matches the starting config.
        assertEquals(ZOMBIE_ON_K, Files.readString(file()));
    }

    @Test
    void renderHandlerHidesOnlyHiddenTypes() {
        toggledTypes.put(ZOMBIE, true);
        for(var type : List.of(ZOMBIE, CREEPER)) {
            // Each callback starts with true, the game's own answer, so Creeper stays rendered
            // when the hook sets nothing.
            var info = new CallbackInfoReturnable<Boolean>("method_3950", true, true);
            new EntityRenderDispatcherMixin().shouldRender(new class_1297(type), null, 0, 0, 0, info);
            assertEquals(type == CREEPER, info.getReturnValue());
        }
    }
}
