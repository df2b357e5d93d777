/*
 * Hooks the target class's method_3888 right after its call to method_2819 on a model. It looks up
 * the boat's entry in the shadowed field_27758 map by the boat's method_47885 key and hands the
 * pair's second element, the model, together with the boat to ChestInBow.place.
 */
package strm.touchnmotion.mixin.legacy;

import com.mojang.datafixers.util.Pair;

import java.util.Map;

import net.minecraft.class_1690;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4595;
import net.minecraft.class_4597;
import net.minecraft.class_881;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import strm.touchnmotion.ride.ChestInBow;

@Mixin(class_881.class)
public abstract class BoatChestMixin {

    /**
     * Read-only view of the target's own map; only the model half of each pair is used here.
     */
    @Shadow
    @Final
    private Map<class_1690.class_1692, Pair<class_2960, class_4595<class_1690>>> field_27758;

    /**
     * Shift AFTER places the hook after method_2819 returns, so ChestInBow.place acts on the model
     * once that call has run.
     */
    @Inject(method = "method_3888(Lnet/minecraft/class_1690;FFLnet/minecraft/class_4587;Lnet/minecraft/class_4597;I)V",
            at = @At(value = "INVOKE",
                    target = "Lnet/minecraft/class_4595;method_2819(Lnet/minecraft/class_1297;FFFFF)V",
                    shift = At.Shift.AFTER))
    private void emfcompat$chestInBow(class_1690 boat, float yaw, float partialTick, class_4587 stack,
            class_4597 buffer, int light, CallbackInfo ci) {
        ChestInBow.place(field_27758.get(boat.method_47885()).getSecond(), boat);
    }
}
