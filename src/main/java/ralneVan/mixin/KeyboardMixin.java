/*
 * Hooks the start of the game's key callback and hands each fresh press, with its key and scan
 * code, to RalneVan.sendKey. Nothing is cancelled, so the game's own key handling still runs.
 */
package ralneVan.mixin;

import net.minecraft.class_309;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ralneVan.RalneVan;

@Mixin(class_309.class)
public class KeyboardMixin {
    // A press, not a release or a repeat, goes to the mod.
    @Inject(method = "method_1466", at = @At("HEAD"))
    public void onKey(long window, int key, int scancode, int action, int modifiers, CallbackInfo info) {
        if(action == GLFW.GLFW_PRESS) RalneVan.sendKey(key, scancode);
    }
}
