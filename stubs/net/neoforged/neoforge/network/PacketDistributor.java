// Stand-in.
package net.neoforged.neoforge.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class PacketDistributor {
    public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload) {
        // Ignores the entity and delivers once to the local player, not to each tracking player.
        PayloadRegistrar.deliver(payload, PacketFlow.CLIENTBOUND, Minecraft.getInstance().player);
    }
}
