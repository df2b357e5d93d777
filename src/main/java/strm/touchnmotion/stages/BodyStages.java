/*
 * Rider stages run in registration order on a pose pushed by beforeRider and dropped by
 * afterRider, so their transforms reach only what is drawn between the two. The push happens even
 * with no stages, so each beforeRider needs one afterRider.
 */
package strm.touchnmotion.stages;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.player.Player;

public final class BodyStages {
    public interface RiderStage {
        void apply(Player rider, PoseStack stack, float partialTick);
    }

    private static final List<RiderStage> RIDER_STAGES = new ArrayList<>();

    public static void register(RiderStage stage) {
        RIDER_STAGES.add(stage);
    }

    public static void beforeRider(Player player, PoseStack stack, float partialTick) {
        stack.pushPose();
        RIDER_STAGES.forEach(stage -> stage.apply(player, stack, partialTick));
    }

    public static void afterRider(PoseStack stack) {
        stack.popPose();
    }
}
