/*
 * Checks that client initialisation loads config/lagnotifier.json, leaves settings missing from
 * the file at their defaults, and then writes the file back with every setting.
 */
package xyz.ellevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;

import xyz.ellevio.config.LagNotifierConfig;

class SettingsTest {
    @Test
    void fileIsReadBackAndWrittenWithEverySetting() throws Exception {
        Path file = Path.of("config", "lagnotifier.json");
        Files.createDirectories(file.getParent());
        // Only enabled and position.x are set here, so position.y and prefixText must come from
        // the defaults.
        Files.writeString(file, "{\"enabled\": false, \"position\": {\"x\": 50}}");

        new LagNotifierClient().onInitializeClient();
        LagNotifierConfig config = LagNotifierClient.getConfig();
        assertFalse(config.enabled);
        assertEquals(50, config.position.x);
        assertEquals(5, config.position.y);
        assertEquals("Time since last tick: ", config.display.prefixText);
        String written = Files.readString(file);
        // prefixText was absent from the file, so finding it shows initialisation wrote back every
        // setting, not just the ones it read.
        assertTrue(written.contains("\"prefixText\": \"Time since last tick: \""), written);
        assertTrue(written.contains("\"x\": 50"), written);
        Files.delete(file);
    }
}
