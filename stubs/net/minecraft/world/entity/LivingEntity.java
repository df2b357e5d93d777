// Stand-in.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.world.InteractionHand;

public class LivingEntity extends Entity {
    public final WalkAnimationState walkAnimation = new WalkAnimationState();
    public boolean swinging;
    public InteractionHand swingingArm;

    public LivingEntity(UUID uuid) { super(uuid); }

    /**
     * Unlike Minecraft's, there is no mid-swing check or timer.
     */
    public void swing(InteractionHand hand) { swinging = true; swingingArm = hand; }
}
