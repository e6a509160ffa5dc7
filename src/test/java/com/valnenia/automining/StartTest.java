/*
 * Checks the mod's start-up and config loading. The first test reads the registered key mappings,
 * the post-tick listeners, one movement table entry and the defaults written to
 * config/automining.json. The second writes the config file itself, clears the loaded options and
 * reloads them.
 */
package com.valnenia.automining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnenia.automining.SettingMenu.widgets.enums.KeyInput;
import com.valnenia.automining.SettingMenu.widgets.enums.Modes;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.stream.Collectors;
import net.minecraft.client.KeyMapping;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class StartTest extends GameTest {
    @Test
    void startRegistersKeysAndTicksAndWritesDefaults() throws Exception {
        // Mapping by name makes the check independent of registration order, and a repeated name
        // would make toMap throw.
        Map<String, Integer> keys = KeyMappingRegistry.MAPPINGS.stream().collect(Collectors.toMap(KeyMapping::getName, KeyMapping::getKey));
        assertEquals(Map.of("key.automining.toggleautoclick", GLFW.GLFW_KEY_N, "key.automining.settings", GLFW.GLFW_KEY_O), keys);
        assertEquals(2, ClientTickEvent.CLIENT_POST.listeners().size());
        assertEquals(90.0, AutoMining.moveMap.get(KeyInput.left));
        String json = Files.readString(gameFolder.resolve("config/automining.json"));
        assertTrue(json.contains("\"mode\": \"simple\""), json);
        assertTrue(json.contains("\"maxDistance\": 5.5"), json);
    }

    @Test
    void loadReadsSavedOptionsAndReplacesEmptyOrBrokenFiles() throws Exception {
        Path file = gameFolder.resolve("config/automining.json");
        Files.writeString(file, "{\"mode\": \"normal\", \"miningRange\": 3.0}");
        // Clearing options first means the assertions can only pass on what loadConfig has just
        // read.
        AutoMining.options = null;
        AutoMining.loadConfig();
        assertEquals(Modes.normal, AutoMining.options.mode());
        assertEquals(3.0, AutoMining.options.getMiningRange());
        // blocks_per_tick is absent from the written file, so the expected 1 has to come from a
        // default.
        assertEquals(1, AutoMining.options.getBlocks_per_tick());

        // An empty file and malformed JSON must both fall back to simple mode and be rewritten;
        // content doubles as the assertion message so a failure names its case.
        for (String content : new String[]{"", "{not json"}) {
            Files.writeString(file, content);
            AutoMining.options = null;
            AutoMining.loadConfig();
            assertEquals(Modes.simple, AutoMining.options.mode(), content);
            assertTrue(Files.readString(file).contains("\"mode\": \"simple\""), content);
        }
    }
}
