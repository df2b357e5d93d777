package strm.touchnmotion.mixin.legacy;

import net.minecraft.class_1268;
import net.minecraft.class_1309;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_572;
import net.minecraft.class_583;
import net.minecraft.class_742;
import net.minecraft.class_922;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import strm.touchnmotion.ModelSpace;
import strm.touchnmotion.blockuse.BlockUse;
import strm.touchnmotion.create.ejector.EjectorLaunch;
import strm.touchnmotion.interaction.InteractionRuntime;

/**
 * Hooks the living-entity render right before the model's animation setup
 * call, adjusting the player's swing state for that call and restoring it
 * when render returns.
 */
@Mixin(class_922.class)
public class TouchNMotionRenderMixin {

    @Unique
    private class_742 emfcompat$quieted;

    @Unique
    private float emfcompat$attackAnim;

    @Unique
    private float emfcompat$oAttackAnim;

    @Unique
    private class_742 emfcompat$moved;

    @Unique
    private class_1268 emfcompat$swingingArm;

    /**
     * This runs just before method_2819, so the model reads the changed swing state and crouch
     * flag during setup. Only the swing changes are put back at RETURN.
     */
    @Inject(method = "method_4054(Lnet/minecraft/class_1309;FFLnet/minecraft/class_4587;Lnet/minecraft/class_4597;I)V",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_583;method_2819(Lnet/minecraft/class_1297;FFFFF)V"))
    private void emfcompat$animationAdditionsBeforeAnimating(class_1309 mob, float bodyRot, float partial,
            class_4587 poseStack, class_4597 buffers, int light, CallbackInfo ci) {
        ModelSpace.before(mob, poseStack, partial, player -> {
            emfcompat$quietSwing(player);
            emfcompat$swingOnHand(player);

            // Force the crouch pose once if the ejector asks for it and the model isn't crouching yet.
            if (EjectorLaunch.wantsCrouch(player)) {
                class_583<?> model = ((class_922<?, ?>) (Object) this).method_4038();
                // Because field_3400 is checked first, dropForCrouch shifts poseStack only when
                // this hook turns the flag on, and at most once per call.
                if (model instanceof class_572<?> humanoid && !humanoid.field_3400) {
                    humanoid.field_3400 = true;
                    EjectorLaunch.dropForCrouch(poseStack);
                }
            }
        });
    }

    /**
     * While the player's swing is quieted, zeroes the swing progress the model
     * is about to consume. The previous values are saved and restored at the
     * method return.
     */
    @Unique
    private void emfcompat$quietSwing(class_742 player) {
        if (!BlockUse.quietsSwing(player.method_5667())) {
            return;
        }

        // A non-null emfcompat$quieted marks that field_6251 and field_6229 must be written back
        // at RETURN.
        emfcompat$quieted = player;
        emfcompat$attackAnim = player.field_6251;
        emfcompat$oAttackAnim = player.field_6229;
        player.field_6251 = 0.0F;
        player.field_6229 = 0.0F;
        ((class_922<?, ?>) (Object) this).method_4038().field_3447 = 0.0F;
    }

    /**
     * Swaps the swinging hand to the other one for the animation setup when
     * the player swings the other arm; the original hand is restored at the
     * method return.
     */
    @Unique
    private void emfcompat$swingOnHand(class_742 player) {
        // Quieting wins. A player whose swing was quieted in this call never also gets the arm
        // swap.
        if (emfcompat$quieted == player || !InteractionRuntime.swingsOtherArm(player)) {
            return;
        }

        emfcompat$moved = player;
        emfcompat$swingingArm = player.field_6266;
        // A field_5808 value becomes field_5810, and any other value becomes field_5808.
        player.field_6266 = player.field_6266 == class_1268.field_5808
                ? class_1268.field_5810 : class_1268.field_5808;
    }

    @Inject(method = "method_4054(Lnet/minecraft/class_1309;FFLnet/minecraft/class_4587;Lnet/minecraft/class_4597;I)V",
            at = @At("RETURN"))
    private void emfcompat$restoreSwing(class_1309 mob, float bodyRot, float partial, class_4587 poseStack,
            class_4597 buffers, int light, CallbackInfo ci) {
        // The arm restore does not return early, so the quieted swing values below are still
        // restored after it.
        class_742 moved = emfcompat$moved;
        if (moved != null) {
            emfcompat$moved = null;
            moved.field_6266 = emfcompat$swingingArm;
        }

        class_742 player = emfcompat$quieted;
        // A null here means the swing was not quieted in this render, so there is nothing to write
        // back.
        if (player == null) {
            return;
        }

        emfcompat$quieted = null;
        player.field_6251 = emfcompat$attackAnim;
        player.field_6229 = emfcompat$oAttackAnim;
    }
}
