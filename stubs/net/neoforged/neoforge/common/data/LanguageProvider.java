// Stand-in for NeoForge 21.1's LanguageProvider: writes assets/<modid>/lang/<locale>.json.
package net.neoforged.neoforge.common.data;

import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public abstract class LanguageProvider implements DataProvider {
    private final Map<String, String> data = new TreeMap<>();
    private final PackOutput output;
    private final String modid;
    private final String locale;

    public LanguageProvider(PackOutput output, String modid, String locale) {
        this.output = output;
        this.modid = modid;
        this.locale = locale;
    }

    protected abstract void addTranslations();

    /**
     * A repeated key silently replaces the earlier text here, where NeoForge's provider throws
     * IllegalStateException.
     */
    public void add(String key, String value) { data.put(key, value); }
    public void add(Item key, String name) { add(key.getDescriptionId(), name); }
    public void add(Block key, String name) { add(key.getDescriptionId(), name); }

    @Override
    public void run() throws IOException {
        addTranslations();
        DataProvider.saveStable(GSON.toJsonTree(data), output.getOutputFolder().resolve("assets/" + modid + "/lang/" + locale + ".json"));
    }
}
