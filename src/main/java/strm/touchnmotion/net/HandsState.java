/*
 * Payload giving a player's working flags for both hands at once. The codec writes the UUID, then
 * the main-hand flag, then the off-hand flag, and reads them back in that order; reordering the
 * writes without the reads would swap the hands.
 */
package strm.touchnmotion.net;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record HandsState(UUID player, boolean mainHand, boolean offHand) implements CustomPacketPayload {
    public static final Type<HandsState> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("touch_n_motion", "hands_state"));
    public static final StreamCodec<FriendlyByteBuf, HandsState> CODEC = StreamCodec.of((buf, pkt) -> {
        buf.writeUUID(pkt.player);
        buf.writeBoolean(pkt.mainHand);
        buf.writeBoolean(pkt.offHand);
    }, buf -> new HandsState(buf.readUUID(), buf.readBoolean(), buf.readBoolean()));

    @Override
    public Type<HandsState> type() {
        return TYPE;
    }
}
