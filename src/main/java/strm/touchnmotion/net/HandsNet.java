/*
 * Server-side relay: each hands payload is queued as a resend to players tracking its sender,
 * carrying the sender's UUID instead of the one the client named, so Alex naming Steve relays as
 * Alex. tick sends the queue in arrival order and empties it, so relays wait for a server tick.
 */
package strm.touchnmotion.net;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;

public final class HandsNet {
    private static final List<Runnable> WAITING = new ArrayList<>();

    public static void onServer(ServerPlayer sender, HandsAct pkt) {
        WAITING.add(() -> PacketDistributor.sendToPlayersTrackingEntity(sender,
                new HandsAct(sender.getUUID(), pkt.hand())));
    }

    public static void onServer(ServerPlayer sender, HandsWork pkt) {
        WAITING.add(() -> PacketDistributor.sendToPlayersTrackingEntity(sender,
                new HandsWork(sender.getUUID(), pkt.hand(), pkt.working())));
    }

    public static void onServer(ServerPlayer sender, HandsState pkt) {
        WAITING.add(() -> PacketDistributor.sendToPlayersTrackingEntity(sender,
                new HandsState(sender.getUUID(), pkt.mainHand(), pkt.offHand())));
    }

    public static void tick() {
        WAITING.forEach(Runnable::run);
        WAITING.clear();
    }
}
