/*
 * Creates one data pack and registers six providers on it: recipes, block tags, item tags, English
 * and Japanese translations, and item models. Each provider is passed as a constructor reference,
 * so the framework builds it with its own output and lookup arguments.
 */
package com.dorretia.honeycombtools.data;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

/**
 * Fabric data-generation entrypoint.
 */
public final class HDataGen implements DataGeneratorEntrypoint
{
    @Override
    public void onInitializeDataGenerator(FabricDataGenerator dataGen)
    {
        var pack = dataGen.createPack();
        pack.addProvider(HFabricRecipeProvider::new);
        pack.addProvider(HFabricBlockTagsProvider::new);
        pack.addProvider(HFabricItemTagsProvider::new);
        pack.addProvider(HFabricLanguageProvider.En::new);
        pack.addProvider(HFabricLanguageProvider.Ja::new);
        pack.addProvider(HFabricModelProvider::new);
    }
}
