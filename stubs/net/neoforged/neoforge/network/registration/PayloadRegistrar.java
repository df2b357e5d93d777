// Stand-in.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.DirectionalPayloadHandler;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public record PayloadRegistrar(String version, boolean isOptional) {
    public static final Map<CustomPacketPayload.Type<?>, Registration<?>> REGISTERED = new HashMap<>();

    public record Registration<T>(PayloadRegistrar registrar, StreamCodec<? super FriendlyByteBuf, T> codec,
            DirectionalPayloadHandler<T> handler) {}

    public PayloadRegistrar optional() { return new PayloadRegistrar(version, true); }

    /**
     * Returns void here, unlike NeoForge, which returns the registrar for chaining; registering
     * only fills this static map.
     */
    public <T extends CustomPacketPayload> void playBidirectional(CustomPacketPayload.Type<T> type,
            StreamCodec<? super FriendlyByteBuf, T> codec, DirectionalPayloadHandler<T> handler) {
        REGISTERED.put(type, new Registration<>(this, codec, handler));
    }

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> void deliver(T payload, PacketFlow flow, Player player) {
        var registration = (Registration<T>) REGISTERED.get(payload.type());
        var buf = new FriendlyByteBuf(Unpooled.buffer());
        registration.codec().encode(buf, payload);
        registration.handler().handle(registration.codec().decode(buf), new IPayloadContext(flow, player));
    }
}
