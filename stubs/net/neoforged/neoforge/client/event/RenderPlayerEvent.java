// Stand-in.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

public abstract class RenderPlayerEvent extends Event {
    private final Player player;
    private final PoseStack poseStack;
    private final float partialTick;

    RenderPlayerEvent(Player player, PoseStack poseStack, float partialTick) {
        this.player = player;
        this.poseStack = poseStack;
        this.partialTick = partialTick;
    }

    public Player getEntity() { return player; }
    public PoseStack getPoseStack() { return poseStack; }
    public float getPartialTick() { return partialTick; }

    /**
     * Not cancellable here, unlike NeoForge's Pre, which can skip drawing the player.
     */
    public static class Pre extends RenderPlayerEvent {
        public Pre(Player player, PoseStack stack, float partialTick) { super(player, stack, partialTick); }
    }

    public static class Post extends RenderPlayerEvent {
        public Post(Player player, PoseStack stack, float partialTick) { super(player, stack, partialTick); }
    }
}
