/*
 * Wires up the client-only side. ClientInit.run() is called right away, the horse-sync hook waits
 * for client setup, and a config screen is exposed to the mod list. Game-bus listeners then
 * forward logout, end-of-tick and player-render events to static handlers.
 */
package strm.touchnmotion.neoforge;

import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.common.NeoForge;

import strm.emfcompat.core.client.ConfigScreen;
import strm.touchnmotion.ClientInit;
import strm.touchnmotion.horsesync.ClientEventHandler;
import strm.touchnmotion.horsesync.HorseSync;
import strm.touchnmotion.stages.BodyStages;

final class NeoForgeClient {
    private NeoForgeClient() {}

    static void run(IEventBus modEventBus, ModContainer container) {
        ClientInit.run();
        // Deferred to FMLClientSetupEvent instead of running now, while the mod constructor is
        // still executing.
        modEventBus.addListener((FMLClientSetupEvent e) -> HorseSync.registerHook());
        container.registerExtensionPoint(IConfigScreenFactory.class,
                (mc, parent) -> new ConfigScreen(parent, "touch_n_motion"));
        NeoForge.EVENT_BUS.addListener((ClientPlayerNetworkEvent.LoggingOut e) -> ClientInit.leftWorld());
        NeoForge.EVENT_BUS.addListener((ClientTickEvent.Post e) -> ClientInit.tickEnd());
        NeoForge.EVENT_BUS.addListener((ClientTickEvent.Post e) -> ClientEventHandler.onClientTick());
        // LOWEST on Pre and HIGHEST on Post make beforeRider run after higher-priority Pre
        // listeners and afterRider ahead of lower-priority Post ones, keeping the pair as close
        // around the player render as the bus allows.
        NeoForge.EVENT_BUS.addListener(EventPriority.LOWEST,
                (RenderPlayerEvent.Pre e) -> BodyStages.beforeRider(e.getEntity(), e.getPoseStack(), e.getPartialTick()));
        NeoForge.EVENT_BUS.addListener(EventPriority.HIGHEST,
                (RenderPlayerEvent.Post e) -> BodyStages.afterRider(e.getPoseStack()));
    }
}
