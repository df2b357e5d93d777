/*
 * Each client tick replaces the rider bob map: for each player on an AbstractHorse it pairs the
 * rider's previous latest bob with a new one from the horse's walk animation. Riders who dismount
 * drop out, and with no level the map empties.
 */
package strm.touchnmotion.horsesync;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;

public final class ClientEventHandler {
    public static void onClientTick() {
        Map<UUID, float[]> samples = new HashMap<>();
        if (Minecraft.getInstance().level != null) {
            for (Player player : Minecraft.getInstance().level.players()) {
                if (player.getVehicle() instanceof AbstractHorse horse) {
                    float bob = (float) Math.cos(horse.walkAnimation.position() * 0.6662F)
                            * horse.walkAnimation.speed() * 0.1F;
                    // A first sample pairs bob with itself: position 0.4 and speed 0.4 give
                    // {0.0386, 0.0386}.
                    float[] last = HorseSync.samples.getOrDefault(player.getUUID(), new float[] {bob, bob});
                    samples.put(player.getUUID(), new float[] {last[1], bob});
                }
            }
        }
        HorseSync.samples = samples;
    }
}
