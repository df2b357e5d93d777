/*
 * Runs Example.main once with standard output captured and compares its lines, then drives the
 * config, hands and horse code directly. The tests share static state with main and with each
 * other: the players, the options cache, ClientHands.WORKING, the rider samples and the registered
 * stage.
 */
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static net.neoforged.neoforge.network.registration.PayloadRegistrar.REGISTERED;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.world.entity.animal.horse.AbstractHorse;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import strm.emfcompat.core.EMFCompatCore;
import strm.touchnmotion.horsesync.HorseSync;
import strm.touchnmotion.net.ClientHands;
import strm.touchnmotion.net.HandsAct;
import strm.touchnmotion.net.HandsState;
import strm.touchnmotion.net.HandsWork;

class ExampleTest {
    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();

    @BeforeAll
    static void runExample() throws Exception {
        System.setOut(new PrintStream(OUT));
        Example.main(new String[0]);
        Files.delete(Path.of("config/touch_n_motion.properties"));
    }

    @Test
    void eachJobDoesItsPartAsTheGameDrivesIt() {
        // Steve's line comes from two horse updates: bobs of about 0.0386 and 0.0492, drawn at
        // partialTick 0.5 as 0.0386 + 0.0106 × 0.5 ≈ 0.0439. Steve swings null because the server
        // relayed the HandsWork under Alex's UUID.
        assertEquals("""
                hands: Alex swings null before the server tick, OFF_HAND after; Steve swings null
                horse sync: Steve rides, drawn 0.0439 up, then 0.0; Alex walks, 0.0000 up, then 0.0
                config: [horse_sync: ON, Done], pressed: horse_sync: OFF, Done: Mods, horse_sync=false
                logged out: Alex swings null
                """, OUT.toString());
    }

    @Test
    void onAServerThePayloadsAreRegisteredButNoConfigScreen() {
        FMLEnvironment.dist = Dist.DEDICATED_SERVER;
        // main already registered the payloads; clearing lets the assertion count only this start.
        REGISTERED.clear();
        var server = Example.start();
        assertEquals(Set.of(HandsAct.TYPE, HandsWork.TYPE, HandsState.TYPE), REGISTERED.keySet());
        REGISTERED.values().forEach(r -> assertEquals(new PayloadRegistrar("3", true), r.registrar()));
        assertTrue(server.getCustomExtension(IConfigScreenFactory.class).isEmpty());
    }

    @Test
    void workingHandsAreKeptPerPlayerAndDroppedWhenNone() {
        var alex = Example.ALEX.getUUID();
        // State (true, true) gives {MAIN, OFF}, and the OFF stop leaves {MAIN}; Steve's stop
        // creates and drops an empty set; the act for an unknown UUID finds no player and changes
        // nothing.
        ClientHands.receive(new HandsState(alex, true, true));
        ClientHands.receive(new HandsWork(alex, OFF_HAND, false));
        ClientHands.receive(new HandsWork(Example.STEVE.getUUID(), MAIN_HAND, false));
        ClientHands.receive(new HandsAct(UUID.randomUUID(), OFF_HAND));
        assertEquals(Map.of(alex, Set.of(MAIN_HAND)), ClientHands.WORKING);
    }

    @Test
    void aRiderMovesOnceAndOnlyWithHorseSyncOnUntilItGetsOff() {
        var horse = new AbstractHorse(UUID.randomUUID());
        var options = EMFCompatCore.options("touch_n_motion");
        options.setProperty("horse_sync", "true");
        horse.walkAnimation.update(1F, 0.4F);
        Example.STEVE.startRiding(horse);
        // Two ticks flush the old pair: after main Steve holds {0.0492, 0.0492}, the first tick
        // gives {0.0492, 0.0386} and the second {0.0386, 0.0386}, so any partialTick draws 0.0386.
        Example.tick();
        Example.tick();
        // Registers at most once; two stages would each lift Steve and draw 0.0772.
        HorseSync.registerHook();
        assertEquals("0.0386 up, then 0.0", Example.render(Example.STEVE));
        options.setProperty("horse_sync", "false");
        assertEquals("0.0000 up, then 0.0", Example.render(Example.STEVE));
        options.setProperty("horse_sync", "true");
        // Dismounting alone keeps the sample; the next tick rebuilds the map without Steve, so
        // nothing lifts him even with the option back on.
        Example.STEVE.stopRiding();
        Example.tick();
        assertEquals("0.0000 up, then 0.0", Example.render(Example.STEVE));
    }
}
