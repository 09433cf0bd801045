// Stand-in for Minecraft, not its code.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;
import net.minecraft.server.packs.resources.ResourceManager;

/** Its text is its key's value in the assets' lang/en_us.json files, or the key itself, formatted with its arguments. */
public class TranslatableComponent implements Component {
    private static Map<String, String> language;
    private final String key;
    private final Object[] args;

    public TranslatableComponent(String key, Object... args) {
        this.key = key;
        this.args = args;
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            // Only en_us files are read, so the game's chosen language plays no part.
            for (Path file : ResourceManager.listResources("assets", "*/lang/en_us.json")) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
        return language;
    }

    @Override
    public String getString() {
        String value = language().getOrDefault(key, key);
        try {
            // String.format here accepts any specifier, while Minecraft's translation handles only
            // %s, %1$s-style and %% placeholders.
            return String.format(value, args);
        } catch (IllegalFormatException e) {
            return value;
        }
    }
}
