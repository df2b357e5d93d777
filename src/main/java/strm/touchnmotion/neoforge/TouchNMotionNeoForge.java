/*
 * Mod entry point: the constructor registers the hands payload channels on the mod bus, ticks
 * HandsNet after each server tick, and on the client distribution also installs the client-only
 * listeners. Each of the three payload types is registered in both directions. The client side
 * hands the packet to ClientHands.receive, and the server side passes it to HandsNet.onServer
 * along with the sending player.
 */
package strm.touchnmotion.neoforge;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.DirectionalPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import strm.touchnmotion.net.ClientHands;
import strm.touchnmotion.net.HandsAct;
import strm.touchnmotion.net.HandsNet;
import strm.touchnmotion.net.HandsState;
import strm.touchnmotion.net.HandsWork;

@Mod("touch_n_motion")
public class TouchNMotionNeoForge {
    public TouchNMotionNeoForge(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(TouchNMotionNeoForge::registerChannels);
        // Registered on every distribution, since a client also runs an integrated server whose
        // ticks drive HandsNet too.
        NeoForge.EVENT_BUS.addListener((ServerTickEvent.Post e) -> HandsNet.tick());

        // The dist check keeps NeoForgeClient and the client event types it references off a
        // dedicated server.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            NeoForgeClient.run(modEventBus, modContainer);
        }
    }

    /** Регистрирует пакеты рук (версия протокола "3"): клиент принимает, сервер обрабатывает от игрока. */
    private static void registerChannels(RegisterPayloadHandlersEvent event) {
        // optional() lets a connection go ahead even when the other side has not registered these
        // payloads.
        PayloadRegistrar registrar = event.registrar("3").optional();
        registrar.playBidirectional(
                HandsState.TYPE, HandsState.CODEC,
                new DirectionalPayloadHandler<>(
                        (pkt, ctx) -> ClientHands.receive(pkt),
                        (pkt, ctx) -> {
                            // Packets whose context player is not a ServerPlayer are ignored.
                            if (ctx.player() instanceof ServerPlayer sp) HandsNet.onServer(sp, pkt);
                        }));
        registrar.playBidirectional(
                HandsAct.TYPE, HandsAct.CODEC,
                new DirectionalPayloadHandler<>(
                        (pkt, ctx) -> ClientHands.receive(pkt),
                        (pkt, ctx) -> {
                            if (ctx.player() instanceof ServerPlayer sp) HandsNet.onServer(sp, pkt);
                        }));
        registrar.playBidirectional(
                HandsWork.TYPE, HandsWork.CODEC,
                new DirectionalPayloadHandler<>(
                        (pkt, ctx) -> ClientHands.receive(pkt),
                        (pkt, ctx) -> {
                            if (ctx.player() instanceof ServerPlayer sp) HandsNet.onServer(sp, pkt);
                        }));
    }
}
