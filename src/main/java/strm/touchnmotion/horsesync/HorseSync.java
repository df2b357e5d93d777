/*
 * rideStride lifts the rider's pose by the bob interpolated from previous to latest by
 * partialTick, so {0.0386, 0.0492} at 0.5 gives 0.0439. It skips riders with no sample, and skips
 * all riders when horse_sync, re-read on each render, is not true.
 */
package strm.touchnmotion.horsesync;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.world.entity.player.Player;

import strm.emfcompat.core.EMFCompatCore;
import strm.touchnmotion.stages.BodyStages;

public final class HorseSync {
    /** Per rider: its horse's previous and latest bob. */
    static Map<UUID, float[]> samples = new HashMap<>();

    private static boolean hooked;

    public static void registerHook() {
        // Without this guard a second call would add a second stage and lift the rider twice.
        if (!hooked) {
            hooked = true;
            BodyStages.register(HorseSync::rideStride);
        }
    }

    private static void rideStride(Player rider, PoseStack stack, float partialTick) {
        float[] bob = samples.get(rider.getUUID());
        if (bob != null && Boolean.parseBoolean(EMFCompatCore.options("touch_n_motion").getProperty("horse_sync"))) {
            stack.translate(0, bob[0] + (bob[1] - bob[0]) * partialTick, 0);
        }
    }
}
