/*
 * Hooks one render method of class_1007 at its start and at its end, handing the same pose stack
 * to BodyStages both times. beforeRider also gets the player and partial tick, while afterRider
 * gets only the stack, so the two calls are meant to run as a pair around each render.
 */
package strm.touchnmotion.mixin.fabric.legacy;

import net.minecraft.class_1007;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_742;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import strm.touchnmotion.stages.BodyStages;

/**
 * Wraps the player render call so the rider stage is entered before the
 * player is rendered and left again once rendering returns.
 */
@Mixin(class_1007.class)
public class PlayerRenderEventsMixin {
    /**
     * At HEAD, beforeRider sees the stack before the method changes it. Yaw, buffers and light are
     * taken only because the handler must match the target's signature.
     */
    @Inject(method = "method_4215(Lnet/minecraft/class_742;FFLnet/minecraft/class_4587;Lnet/minecraft/class_4597;I)V", at = @At("HEAD"))
    private void touchnmotion$beforePlayer(class_742 player, float yaw, float partialTick, class_4587 stack, class_4597 buffers, int light, CallbackInfo ci){ BodyStages.beforeRider(player, stack, partialTick); }

    /**
     * A RETURN injection runs before each return instruction, so afterRider runs after the player
     * has been drawn on every path that returns normally.
     */
    @Inject(method = "method_4215(Lnet/minecraft/class_742;FFLnet/minecraft/class_4587;Lnet/minecraft/class_4597;I)V", at = @At("RETURN"))
    private void touchnmotion$afterPlayer(class_742 player, float yaw, float partialTick, class_4587 stack, class_4597 buffers, int light, CallbackInfo ci){ BodyStages.afterRider(stack); }
}
