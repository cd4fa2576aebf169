package ralneVan.mixin;

import net.minecraft.class_309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ralneVan.RalneVan;

@Mixin(class_309.class)
public class KeyboardMixin {
    // A press (1), not a release (0) or a repeat (2), goes to the mod.
    @Inject(method = "method_1466", at = @At("HEAD"))
    public void onKey(long window, int key, int scancode, int action, int modifiers, CallbackInfo info) {
        if(action == 1) RalneVan.sendKey(key, scancode);
    }
}
