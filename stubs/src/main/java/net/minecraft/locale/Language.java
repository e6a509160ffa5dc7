// Stand-in for the game's Language: English texts, from the game's few keys used and each loaded mod's en_us.json.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Language {
    private static final Language INSTANCE = new Language();
    /**
     * Only this game key is known; every other game key reads back as itself.
     */
    private final Map<String, String> texts = new HashMap<>(Map.of("options.generic_value", "%s: %s"));

    public static Language getInstance() {
        return INSTANCE;
    }

    /** Host side: loads assets/NAMESPACE/lang/en_us.json from the class path. */
    public void load(String namespace) {
        try (InputStream in = Language.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json")) {
            if (in != null) {
                texts.putAll(new Gson().<Map<String, String>>fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), new TypeToken<Map<String, String>>() { }.getType()));
            }
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    public String getOrDefault(String key) {
        return texts.getOrDefault(key, key);
    }

    public FormattedCharSequence getVisualOrder(FormattedText text) {
        // No bidirectional reordering or styles, unlike the game.
        return text::getString;
    }
}
