// Stand-in.
package net.minecraft.world.entity;

public class WalkAnimationState {
    private float speed;
    private float position;

    public void update(float movement, float multiplier) {
        speed += (movement - speed) * multiplier;
        position += speed;
    }

    public float speed() { return speed; }
    public float position() { return position; }
}
