// Stand-in for NeoForge 21.1's ItemModelProvider: writes assets/<modid>/models/item/<name>.json.
package net.neoforged.neoforge.client.model.generators;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
    private final Map<String, ItemModelBuilder> builders = new LinkedHashMap<>();
    private final PackOutput output;
    private final String modid;

    /**
     * The helper is ignored, so parents and textures are not checked to exist as NeoForge's
     * provider does.
     */
    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper helper) {
        this.output = output;
        this.modid = modid;
    }

    protected abstract void registerModels();

    public ItemModelBuilder getBuilder(String path) { return builders.computeIfAbsent(path, p -> new ItemModelBuilder()); }

    @Override
    public void run() throws IOException {
        registerModels();
        for (Map.Entry<String, ItemModelBuilder> model : builders.entrySet()) {
            DataProvider.saveStable(model.getValue().toJson(),
                    output.getOutputFolder().resolve("assets/" + modid + "/models/item/" + model.getKey() + ".json"));
        }
    }
}
