/*
 * Hooks the start of the entity render check. Any entity whose type is a key in
 * RalneVan.toggledTypes is reported as not to be drawn. Only the key's presence counts; the stored
 * value is never read.
 */
package ralneVan.mixin;

import net.minecraft.class_1297;
import net.minecraft.class_4604;
import net.minecraft.class_898;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.*;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import ralneVan.RalneVan;

@Mixin(class_898.class)
public class EntityRenderDispatcherMixin {
    // A hidden type is not drawn; else the game decides.
    @Inject(method = "method_3950", at = @At("HEAD"), cancellable = true)
    public void shouldRender(class_1297 entity, class_4604 frustum, double x, double y, double z, CallbackInfoReturnable<Boolean> info) {
        if(RalneVan.toggledTypes.containsKey(entity.method_5864())) info.setReturnValue(false);
    }
}
