// NeoForge's part, and no more: starts the mod and drives each job once, as the game would.
import static net.neoforged.neoforge.common.NeoForge.EVENT_BUS;

import com.mojang.blaze3d.vertex.PoseStack;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.ClientPlayerNetworkEvent;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderPlayerEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import strm.touchnmotion.net.HandsWork;
import strm.touchnmotion.neoforge.TouchNMotionNeoForge;

/**
 * Plays the game's side: a shared client, two players and helpers that post setup, tick and render
 * events, while main prints one line per job for ExampleTest to compare.
 */
public class Example {
    static final Minecraft MC = Minecraft.getInstance();
    static final Player ALEX = new Player(UUID.randomUUID());
    static final Player STEVE = new Player(UUID.randomUUID());

    /**
     * Posts client setup before payload registration, then installs a fresh level holding both
     * players so ClientHands.player can find them; the container is returned for the config screen
     * lookup.
     */
    static ModContainer start() {
        var modBus = BusBuilder.builder().build();
        var container = new ModContainer();
        new TouchNMotionNeoForge(modBus, container);
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
        MC.level = new ClientLevel();
        MC.level.players().addAll(List.of(ALEX, STEVE));
        return container;
    }

    static void tick() {
        EVENT_BUS.post(new ClientTickEvent.Post());
    }

    static String render(Player player) {
        var stack = new PoseStack();
        EVENT_BUS.post(new RenderPlayerEvent.Pre(player, stack, 0.5F));
        // m31 is the y translation of the top pose: read after Pre it holds the rider's lift, and
        // after Post the pushed pose is gone, so it reads 0.0.
        String drawn = String.format("%.4f up, then ", stack.last().pose().m31());
        EVENT_BUS.post(new RenderPlayerEvent.Post(player, stack, 0.5F));
        return drawn + stack.last().pose().m31();
    }

    public static void main(String[] args) throws Exception {
        var container = start();
        // Alex's server player sends a HandsWork naming Steve; HandsNet relays it under the
        // sender's UUID, so Alex's off hand ends up working, and only after the server tick below.
        PayloadRegistrar.deliver(new HandsWork(STEVE.getUUID(), InteractionHand.OFF_HAND, true),
                PacketFlow.SERVERBOUND, new ServerPlayer(ALEX.getUUID()));
        tick();
        System.out.print("hands: Alex swings " + ALEX.swingingArm + " before the server tick, ");
        EVENT_BUS.post(new ServerTickEvent.Post());
        var horse = new AbstractHorse(UUID.randomUUID());
        STEVE.startRiding(horse);
        for (int i = 0; i < 2; i++) {
            // Each update moves speed 40% of the way to 1, giving 0.4 then 0.64 and position 0.4
            // then 1.04; the tick after each records the bob.
            horse.walkAnimation.update(1F, 0.4F);
            tick();
        }
        System.out.println(ALEX.swingingArm + " after; Steve swings " + STEVE.swingingArm);
        System.out.println("horse sync: Steve rides, drawn " + render(STEVE) + "; Alex walks, " + render(ALEX));

        MC.setScreen(container.getCustomExtension(IConfigScreenFactory.class).get()
                .createScreen(MC, new Screen(Component.literal("Mods")) {}));
        var buttons = MC.screen.children();
        System.out.print("config: " + buttons.stream().map(b -> b.getMessage().getString()).toList());
        // Buttons follow the sorted option names with Done last, so index 0 is horse_sync and
        // index 1 is Done.
        buttons.get(0).onPress();
        System.out.print(", pressed: " + buttons.get(0).getMessage().getString());
        buttons.get(1).onPress();
        // Index 1 skips the timestamp comment that Properties.store writes first.
        System.out.println(", Done: " + MC.screen.getTitle().getString() + ", "
                + Files.readAllLines(Path.of("config/touch_n_motion.properties")).get(1));

        EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggingOut());
        // swingingArm keeps its last value, so it is cleared here to show that no tick after
        // logout swings Alex again.
        ALEX.swingingArm = null;
        EVENT_BUS.post(new ServerTickEvent.Post());
        tick();
        System.out.println("logged out: Alex swings " + ALEX.swingingArm);
    }
}
