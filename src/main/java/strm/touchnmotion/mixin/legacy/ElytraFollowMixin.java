/*
 * Wraps the target's method_17161 in HEAD and RETURN hooks that open and close a CapeAndElytra
 * layer on the pose stack. It does this only for class_1657 entities, keyed by their method_5667
 * value. Other entities pass through with the flag false.
 */
package strm.touchnmotion.mixin.legacy;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_979;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import strm.touchnmotion.cape.CapeAndElytra;

@Mixin(class_979.class)
public abstract class ElytraFollowMixin {

    /**
     * Carries the beginLayer result from the HEAD hook to the RETURN hook.
     */
    @Unique
    private boolean touchnmotion$carried;

    @Inject(method = "method_17161(Lnet/minecraft/class_4587;Lnet/minecraft/class_4597;ILnet/minecraft/class_1309;FFFFFF)V", at = @At("HEAD"))
    private void touchnmotion$carry(class_4587 stack, class_4597 buffer, int light, class_1309 entity,
            float limb, float swing, float wobble, float bob, float headYaw, float headPitch,
            CallbackInfo ci) {
        // The && short-circuits, so beginLayer runs only when the entity is a class_1657. Any
        // other entity leaves the flag false without touching the stack.
        touchnmotion$carried = entity instanceof class_1657 player && CapeAndElytra.beginLayer(stack,
                player.method_5667());
    }

    @Inject(method = "method_17161(Lnet/minecraft/class_4587;Lnet/minecraft/class_4597;ILnet/minecraft/class_1309;FFFFFF)V", at = @At("RETURN"))
    private void touchnmotion$uncarry(class_4587 stack, class_4597 buffer, int light, class_1309 entity,
            float limb, float swing, float wobble, float bob, float headYaw, float headPitch,
            CallbackInfo ci) {
        // Called on every return, including the false case, so endLayer decides whether anything
        // must be undone.
        CapeAndElytra.endLayer(stack, touchnmotion$carried);
        touchnmotion$carried = false;
    }
}
