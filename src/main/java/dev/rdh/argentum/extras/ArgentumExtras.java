/*
 * Reads the mod's settings once into the shared CONFIG from a properties file in the working
 * directory's config folder. Keys missing from the file take the defaults set by Config's field
 * initialisers.
 */
package dev.rdh.argentum.extras;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

public class ArgentumExtras {
    /**
     * This runs during class initialisation, so a file that cannot be read surfaces as an
     * ExceptionInInitializerError the first time this class is used.
     */
    public static final Config CONFIG = load(Path.of("config", "argentum-extras.properties"));

    public static class Config {
        public boolean sky = true, sunAndMoon = true, stars = true, lowerSky = true;
        public boolean smoothBlockOutlines, scaledBlockOutlineWidth;
        public float blockOutlineWidth = 2, cloudHeightOffset;
        public int cloudSpeed = 100, cloudRenderDistance;
    }

    // key=value lines; a missing file or key keeps the default
    public static Config load(Path file) {
        var properties = new Properties();
        if (Files.exists(file)) {
            try (var reader = Files.newBufferedReader(file)) {
                properties.load(reader);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        var gson = new Gson();
        // The Properties become a JSON object of strings. Gson builds Config through its
        // no-argument constructor, so the initialisers run, then parses each string into its
        // field's type, e.g. cloudSpeed=50 becomes int 50. Unknown keys are ignored, and a
        // malformed number throws.
        return gson.fromJson(gson.toJsonTree(properties), Config.class);
    }
}
