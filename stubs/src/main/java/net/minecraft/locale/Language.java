// Stand-in for Minecraft's Language: en_us translations read from each namespace's lang file.
package net.minecraft.locale;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public final class Language {

    private static final Language INSTANCE = new Language();

    private final Map<String, String> translations = new HashMap<>();
    private final Set<String> loadedNamespaces = new HashSet<>();

    public static Language getInstance() { return INSTANCE; }

    /** A key such as block.aldenor.transmutation_table is looked up in assets/aldenor/lang/en_us.json; a missing one reads as the key. */
    public synchronized String getOrDefault(String key) {
        String[] parts = key.split("\\.");
        // Loads only the lang file named by the key's second dot-separated part, on first use; the
        // game's Language holds every loaded translation up front.
        if (parts.length > 1 && loadedNamespaces.add(parts[1])) load(parts[1]);
        return translations.getOrDefault(key, key);
    }

    private void load(String namespace) {
        try (InputStream in = Language.class.getClassLoader().getResourceAsStream("assets/" + namespace + "/lang/en_us.json")) {
            if (in == null) return;
            Map<String, String> map = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, String>>() {}.getType());
            translations.putAll(map);
        } catch (Exception e) {
            throw new IllegalStateException("Bad lang file for " + namespace, e);
        }
    }
}
