/*
 * Client-side handling of the hands payloads, keyed by player UUID: HandsAct swings once if the
 * player is in the level, HandsWork edits one hand in that player's working set, and HandsState
 * replaces the set. The receive methods leave no empty set in WORKING, which ClientInit.tickEnd
 * reads.
 */
package strm.touchnmotion.net;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

public final class ClientHands {
    public static final Map<UUID, Set<InteractionHand>> WORKING = new HashMap<>();

    public static Player player(UUID uuid) {
        ClientLevel level = Minecraft.getInstance().level;
        return level == null ? null : level.getPlayerByUUID(uuid);
    }

    public static void receive(HandsAct pkt) {
        Player player = player(pkt.player());
        if (player != null) {
            player.swing(pkt.hand());
        }
    }

    public static void receive(HandsWork pkt) {
        // The set is made even for a false flag; the emptiness check below drops it again, so
        // Steve, MAIN_HAND, false leaves no entry.
        Set<InteractionHand> hands = WORKING.computeIfAbsent(pkt.player(), p -> EnumSet.noneOf(InteractionHand.class));
        if (pkt.working()) {
            hands.add(pkt.hand());
        } else {
            hands.remove(pkt.hand());
        }
        if (hands.isEmpty()) {
            WORKING.remove(pkt.player());
        }
    }

    public static void receive(HandsState pkt) {
        WORKING.remove(pkt.player());
        receive(new HandsWork(pkt.player(), InteractionHand.MAIN_HAND, pkt.mainHand()));
        receive(new HandsWork(pkt.player(), InteractionHand.OFF_HAND, pkt.offHand()));
    }
}
