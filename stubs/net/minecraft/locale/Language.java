// Stand-in for Minecraft 1.21.1's Language: reads the assets/*/lang/<code>.json files on the classpath.
package net.minecraft.locale;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Language {
    /** Stand-in: where the selected language code comes from (the client's options once a client exists). */
    public static Supplier<String> selectedCode = () -> "en_us";
    private static final Map<String, Language> LOADED = new HashMap<>();

    private final Map<String, String> entries = new HashMap<>();

    public static Language getInstance() {
        return LOADED.computeIfAbsent(selectedCode.get(), Language::load);
    }

    public String getOrDefault(String key) {
        return entries.getOrDefault(key, key);
    }

    private static Language load(String code) {
        Language lang = new Language();
        // Only namespaces with a registered item are searched, and no en_us fallback is loaded for
        // another code, unlike Minecraft, which reads every namespace and fills missing keys from
        // en_us.
        for (String ns : BuiltInRegistries.ITEM.keySet().stream().map(ResourceLocation::getNamespace).distinct().toList()) {
            try {
                Enumeration<URL> urls = Language.class.getClassLoader().getResources("assets/" + ns + "/lang/" + code + ".json");
                while (urls.hasMoreElements()) {
                    try (Reader r = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                        JsonObject json = JsonParser.parseReader(r).getAsJsonObject();
                        json.entrySet().forEach(e -> lang.entries.put(e.getKey(), e.getValue().getAsString()));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return lang;
    }
}
