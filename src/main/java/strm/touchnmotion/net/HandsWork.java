/*
 * Payload saying whether one hand of one player started or stopped working. The codec writes UUID,
 * hand and then the flag and reads them in that order; on the client the hand is added to, or
 * dropped from, that player's working set.
 */
package strm.touchnmotion.net;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;

public record HandsWork(UUID player, InteractionHand hand, boolean working) implements CustomPacketPayload {
    public static final Type<HandsWork> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("touch_n_motion", "hands_work"));
    public static final StreamCodec<FriendlyByteBuf, HandsWork> CODEC = StreamCodec.of((buf, pkt) -> {
        buf.writeUUID(pkt.player);
        buf.writeEnum(pkt.hand);
        buf.writeBoolean(pkt.working);
    }, buf -> new HandsWork(buf.readUUID(), buf.readEnum(InteractionHand.class), buf.readBoolean()));

    @Override
    public Type<HandsWork> type() {
        return TYPE;
    }
}
