package strm.touchnmotion.mixin.legacy;

import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Invokes the scale method of the living entity renderer.
 */
@Mixin(class_922.class)
public interface LivingEntityRendererScaleInvoker {
    /**
     * Cast a renderer instance to this interface to call its method_4042 directly.
     */
    @Invoker("method_4042")
    void touchnmotion$scale(class_1309 livingEntity, class_4587 matrixStack, float scale);
}
