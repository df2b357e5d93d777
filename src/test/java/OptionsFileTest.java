/*
 * Checks that values loaded from the file win over ClientInit's putIfAbsent default and that keys
 * it does not seed survive.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import org.junit.jupiter.api.Test;

import strm.emfcompat.core.EMFCompatCore;

class OptionsFileTest {
    @Test
    void optionsInTheFileAreKeptOverTheDefault() throws Exception {
        Path file = Files.createDirectories(Path.of("config")).resolve("touch_n_motion.properties");
        // horse_sync here goes against the true default, and hands is a key ClientInit does not
        // seed.
        Files.writeString(file, "horse_sync=false\nhands=true");
        Example.start();
        Files.delete(file);
        assertEquals(Map.of("horse_sync", "false", "hands", "true"), EMFCompatCore.options("touch_n_motion"));
    }
}
