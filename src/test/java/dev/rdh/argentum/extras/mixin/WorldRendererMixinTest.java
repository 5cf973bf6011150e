/*
 * Checks that each setting changes one frame's recorded GL calls as expected, by running the
 * stubbed game with the mod's mixins applied. Main.load installs the mixins once before all tests.
 * Before each test, reset copies every public field of a fresh Config onto the shared CONFIG, so
 * settings from one test do not carry into the next. Each test sets some fields, then compares
 * Main.draw with GAME, the unmodified frame, edited by string replacement.
 */
package dev.rdh.argentum.extras.mixin;

import static dev.rdh.argentum.extras.ArgentumExtras.CONFIG;
import static org.junit.Assert.*;

import dev.rdh.argentum.extras.ArgentumExtras;
import java.nio.file.Files;
import net.minecraft.client.main.Main;
import org.junit.*;

public class WorldRendererMixinTest {
    // the game's own calls
    private static final String REST = "glLineWidth 2.0\noutline\nclouds 3.0 128.0 -3..4";
    /**
     * This is the display-list sky pass, then the buffer sky pass, then outline and clouds, in the
     * order Main.draw calls them.
     */
    private static final String GAME = "list 1\nsunrise\ncolour 1.0\nlist 2\nlist 3\nlist 4\n"
            + "buffer sky\nsunrise\ncolour 1.0\nbuffer stars\nbuffer dark sky\nlist 4\n" + REST;

    @BeforeClass
    public static void load() throws Exception {
        Main.load();
    }

    @Before
    public void reset() throws Exception {
        for (var field : ArgentumExtras.Config.class.getFields()) {
            field.set(CONFIG, field.get(new ArgentumExtras.Config()));
        }
    }

    @Test
    public void sky() {
        CONFIG.sky = false;
        // With the sky off, only the colour calls, lists 2 and 3 and the star buffer remain.
        assertEquals("colour 1.0\nlist 2\nlist 3\ncolour 1.0\nbuffer stars\n" + REST, Main.draw(1920));
    }

    @Test
    public void sunAndMoon() {
        CONFIG.sunAndMoon = false;
        assertEquals(GAME.replace("colour 1.0", "colour 0.0"), Main.draw(1920));
    }

    @Test
    public void stars() {
        CONFIG.stars = false;
        assertEquals(GAME.replace("list 2\n", "").replace("buffer stars\n", ""), Main.draw(1920));
    }

    @Test
    public void lowerSky() {
        CONFIG.lowerSky = false;
        assertEquals(GAME.replace("list 4\n", ""), Main.draw(1920));
    }

    @Test
    public void smoothBlockOutlines() {
        CONFIG.smoothBlockOutlines = true;
        assertEquals(GAME.replace("outline", "glEnable 2848\nglHint 3154 4354\noutline\nglDisable 2848"), Main.draw(1920));
    }

    @Test
    public void blockOutlineWidth() {
        CONFIG.blockOutlineWidth = 3;
        assertEquals(GAME.replace("2.0", "3.0"), Main.draw(3840));
        CONFIG.scaledBlockOutlineWidth = true;
        // With scaling on, the width doubles at 3840 pixels wide, twice 1920, but stays 3.0 at
        // 1280 rather than dropping.
        assertEquals(GAME.replace("2.0", "6.0"), Main.draw(3840));
        assertEquals(GAME.replace("2.0", "3.0"), Main.draw(1280));
    }

    @Test
    public void clouds() {
        CONFIG.cloudSpeed = 50;
        CONFIG.cloudHeightOffset = 10;
        CONFIG.cloudRenderDistance = 384;
        // Speed 50 halves the offset from 100 ticks × 0.03 = 3.0 to 1.5. The height offset adds 10
        // to 128, giving 138. The distance shifts the tile range from -3..4 to -4..3.
        assertEquals(GAME.replace("3.0 128.0 -3..4", "1.5 138.0 -4..3"), Main.draw(1920));
    }

    @Test
    public void settingsFile() throws Exception {
        var file = Files.createTempFile(null, null);
        Files.writeString(file, "sky=false\nblockOutlineWidth=3.5\ncloudSpeed=50\n");
        var config = ArgentumExtras.load(file);
        // stars is absent from the file, so it keeps its default of true.
        assertEquals("false 3.5 50 true", config.sky + " " + config.blockOutlineWidth + " " + config.cloudSpeed + " " + config.stars);
        Files.delete(file);
        // Once the file is gone, load falls back to the defaults.
        assertTrue(ArgentumExtras.load(file).sky);
    }
}
