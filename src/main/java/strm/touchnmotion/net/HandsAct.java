/*
 * Payload naming a player and a hand for a single swing. The codec writes the UUID, then the hand
 * through writeEnum, and decodes them in that same order; TYPE carries its id,
 * touch_n_motion:hands_act.
 */
package strm.touchnmotion.net;

import java.util.UUID;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;

public record HandsAct(UUID player, InteractionHand hand) implements CustomPacketPayload {
    public static final Type<HandsAct> TYPE =
            new Type<>(ResourceLocation.fromNamespaceAndPath("touch_n_motion", "hands_act"));
    public static final StreamCodec<FriendlyByteBuf, HandsAct> CODEC = StreamCodec.of((buf, pkt) -> {
        buf.writeUUID(pkt.player);
        buf.writeEnum(pkt.hand);
    }, buf -> new HandsAct(buf.readUUID(), buf.readEnum(InteractionHand.class)));

    @Override
    public Type<HandsAct> type() {
        return TYPE;
    }
}
