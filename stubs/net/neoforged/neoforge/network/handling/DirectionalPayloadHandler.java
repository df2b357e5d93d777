// Stand-in.
package net.neoforged.neoforge.network.handling;

import java.util.function.BiConsumer;

import net.minecraft.network.protocol.PacketFlow;

public record DirectionalPayloadHandler<T>(BiConsumer<T, IPayloadContext> client, BiConsumer<T, IPayloadContext> server) {
    public void handle(T payload, IPayloadContext context) {
        (context.flow() == PacketFlow.CLIENTBOUND ? client : server).accept(payload, context);
    }
}
