/*
 * Wraps the target's method_4177 in matching HEAD and RETURN hooks. At HEAD it opens a
 * CapeAndElytra layer on the pose stack and adds a per-player turn to the player's field_6283 and
 * field_6220. At RETURN it subtracts the same turn and closes the layer, so both fields end where
 * they started.
 */
package strm.touchnmotion.mixin.legacy;

import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;
import net.minecraft.class_972;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import strm.touchnmotion.cape.CapeAndElytra;

@Mixin(class_972.class)
public abstract class CapeTurnMixin {

    /**
     * Kept between the two hooks so RETURN subtracts exactly the amount HEAD added, e.g. 90 plus
     * 15 gives 105 while rendering, then 90 again.
     */
    @Unique
    private float touchnmotion$turned;

    /**
     * Result of beginLayer, passed back to endLayer so the close matches the open.
     */
    @Unique
    private boolean touchnmotion$carried;

    @Inject(method = "method_4177(Lnet/minecraft/class_4587;Lnet/minecraft/class_4597;ILnet/minecraft/class_742;FFFFFF)V", at = @At("HEAD"))
    private void touchnmotion$turn(class_4587 stack, class_4597 buffer, int light, class_742 player,
            float limb, float swing, float wobble, float bob, float headYaw, float headPitch,
            CallbackInfo ci) {
        // Runs before the turn is read, so the layer is open for the whole call.
        touchnmotion$carried = CapeAndElytra.beginLayer(stack, player.method_5667());
        touchnmotion$turned = CapeAndElytra.turned(player.method_5667());
        // Both fields get the same offset, keeping their difference unchanged while shifting the
        // pair together.
        player.field_6283 += touchnmotion$turned;
        player.field_6220 += touchnmotion$turned;
    }

    @Inject(method = "method_4177(Lnet/minecraft/class_4587;Lnet/minecraft/class_4597;ILnet/minecraft/class_742;FFFFFF)V", at = @At("RETURN"))
    private void touchnmotion$unturn(class_4587 stack, class_4597 buffer, int light, class_742 player,
            float limb, float swing, float wobble, float bob, float headYaw, float headPitch,
            CallbackInfo ci) {
        // Undone before endLayer, the reverse of the order used at HEAD.
        player.field_6283 -= touchnmotion$turned;
        player.field_6220 -= touchnmotion$turned;
        touchnmotion$turned = 0f;
        CapeAndElytra.endLayer(stack, touchnmotion$carried);
        touchnmotion$carried = false;
    }
}
