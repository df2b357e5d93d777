/*
 * Caches one Properties per mod id for the process's lifetime; options hands every caller the same
 * live object, so edits show at once but reach disk only through save.
 */
package strm.emfcompat.core;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/** Each mod's options, in config/<modId>.properties, loaded on first use. */
public final class EMFCompatCore {
    private static final Map<String, Properties> OPTIONS = new HashMap<>();

    public static Properties options(String modId) {
        return OPTIONS.computeIfAbsent(modId, id -> {
            Properties options = new Properties();
            // No file gives an empty set; if reading throws, computeIfAbsent records nothing and
            // the next call reads the file again.
            if (Files.exists(file(id))) {
                try (var in = Files.newBufferedReader(file(id))) {
                    options.load(in);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
            return options;
        });
    }

    public static void save(String modId) {
        try {
            Files.createDirectories(file(modId).getParent());
            try (var out = Files.newBufferedWriter(file(modId))) {
                // store also writes a timestamp comment before the entries, so the first entry
                // lands on the file's second line.
                options(modId).store(out, null);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Path file(String modId) {
        return Path.of("config", modId + ".properties");
    }
}
