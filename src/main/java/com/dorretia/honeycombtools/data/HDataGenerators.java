/*
 * Registers the mod's recipe, block-tag, item-tag, language and item-model providers when data
 * generation gathers providers. Recipes and tags are added only when server data is included, and
 * language and models only when client data is included. The block-tag provider must be added
 * before the item-tag provider, because the item tags read its contents.
 */
package com.dorretia.honeycombtools.data;

import com.dorretia.honeycombtools.HoneycombTools;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * NeoForge data-generation entry point: adds the mod's providers to the data run. The language
 * provider runs once per locale, and the item tags are fed the block tags' contents.
 */
@EventBusSubscriber(modid = HoneycombTools.MOD_ID, bus = EventBusSubscriber.Bus.MOD)
public final class HDataGenerators {
    private HDataGenerators() {}

    @SubscribeEvent
    public static void gatherData(GatherDataEvent event) {
        DataGenerator gen = event.getGenerator();
        PackOutput out = gen.getPackOutput();
        CompletableFuture<HolderLookup.Provider> lookup = event.getLookupProvider();
        ExistingFileHelper helper = event.getExistingFileHelper();

        // Each provider is added with the include flag of its side, so a run for one side skips
        // the other side's files.
        gen.addProvider(event.includeServer(), new HRecipeProvider(out, lookup));
        // addProvider returns the provider itself, which is what makes its contentsGetter
        // available on the next line.
        HBlockTagsProvider blockTags = gen.addProvider(event.includeServer(), new HBlockTagsProvider(out, lookup, helper));
        // Passing the block tags' contents lets item tags copy block tags rather than list the
        // entries again.
        gen.addProvider(event.includeServer(), new HItemTagsProvider(out, lookup, blockTags.contentsGetter(), helper));
        // One provider instance per locale; the ja_jp one below writes the second language file.
        gen.addProvider(event.includeClient(), new HLanguageProvider(out, "en_us"));
        gen.addProvider(event.includeClient(), new HLanguageProvider(out, "ja_jp"));
        gen.addProvider(event.includeClient(), new HItemModelProvider(out, helper));
    }
}
