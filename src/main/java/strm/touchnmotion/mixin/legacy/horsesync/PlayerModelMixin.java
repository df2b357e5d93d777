/*
 * After the target model's method_17087 returns, this mixin either clears or saves a riding pose
 * under the "horse_riding" source in PoseManager. It ignores entities that are not class_742, and
 * clears the source when EMFCompatCore reports the local first-person view, when HorseSync or its
 * riding animation is off, or when the vehicle is not a class_1496. Otherwise RidingPose.apply
 * poses the model and snapshots of the posed parts are saved: legs always, and body, arms and
 * optionally head only when no other source holds arm poses.
 */
package strm.touchnmotion.mixin.legacy.horsesync;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1309;
import net.minecraft.class_1496;
import net.minecraft.class_572;
import net.minecraft.class_591;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import strm.emfcompat.core.EMFCompatCore;
import strm.emfcompat.core.PoseManager;
import strm.emfcompat.core.PoseSnapshot;
import strm.touchnmotion.horsesync.HorseSync;
import strm.touchnmotion.horsesync.RidingPose;

@Mixin(value = class_591.class, priority = 2500)
public class PlayerModelMixin {
    /**
     * Passed to every PoseManager call here so these poses are saved, cleared and excluded from
     * the arm check as one source.
     */
    private static final String SOURCE = "horse_riding";

    /**
     * Injecting at RETURN means RidingPose writes after the target method's own code has run.
     */
    @Inject(method = "method_17087", at = @At("RETURN"))
    private void horsesync$applyRidingPose(class_1309 entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, CallbackInfo ci) {
        if (!(entity instanceof class_742 player)) {
            return;
        }

        if (EMFCompatCore.isLocalPlayerInFirstPerson(player.method_5667())) {
            // Clearing rather than only returning keeps an earlier saved riding pose from
            // persisting once this case applies.
            PoseManager.clearPoses(player.method_5667(), SOURCE);
            return;
        }

        if (!HorseSync.isEnabled() || !HorseSync.isRidingAnimation() || !(player.method_5854() instanceof class_1496 horse)) {
            PoseManager.clearPoses(player.method_5667(), SOURCE);
            return;
        }

        // The cast through Object is needed because the mixin class is not a class_572 at compile
        // time.
        class_572<?> model = (class_572<?>) (Object) this;
        // Upper body is only posed when no other source already controls the arms.
        boolean upperBody = !PoseManager.hasArmPoseExcept(player.method_5667(), SOURCE);
        RidingPose.apply(model, horse.field_42108.method_48569(), horse.field_42108.method_48566(), upperBody);

        Map<String, PoseSnapshot> parts = new HashMap<>();
        parts.put("left_leg", new PoseSnapshot(model.field_3397));
        parts.put("right_leg", new PoseSnapshot(model.field_3392));
        // Uses the same flag passed to RidingPose.apply, so only parts it posed are snapshotted.
        if (upperBody) {
            parts.put("body", new PoseSnapshot(model.field_3391));
            parts.put("left_arm", new PoseSnapshot(model.field_27433));
            parts.put("right_arm", new PoseSnapshot(model.field_3401));
            if (RidingPose.capturesHead()) {
                parts.put("head", new PoseSnapshot(model.field_3398));
            }
        }
        PoseManager.savePoses(player.method_5667(), SOURCE, null, null, parts);
    }
}
