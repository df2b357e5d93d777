/*
 * Three client hooks: run seeds horse_sync as true unless the loaded file already set it, tickEnd
 * swings again each listed hand of each listed player found in the level, and leftWorld forgets
 * every working hand.
 */
package strm.touchnmotion;

import net.minecraft.world.entity.player.Player;

import strm.emfcompat.core.EMFCompatCore;
import strm.touchnmotion.net.ClientHands;

public final class ClientInit {
    public static void run() {
        EMFCompatCore.options("touch_n_motion").putIfAbsent("horse_sync", "true");
    }

    public static void tickEnd() {
        ClientHands.WORKING.forEach((uuid, hands) -> {
            Player player = ClientHands.player(uuid);
            if (player != null) {
                hands.forEach(player::swing);
            }
        });
    }

    public static void leftWorld() {
        ClientHands.WORKING.clear();
    }
}
