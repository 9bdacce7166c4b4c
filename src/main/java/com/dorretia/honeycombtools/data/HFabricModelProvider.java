/*
 * Writes flat item model JSON files directly rather than through a model generator. method_10319
 * calls writeModel for four fixed items and for a pickaxe, shovel and axe of every tier and
 * material pair. Each call adds one write future to a shared list, and a combined future completes
 * once all writes finish. writeModel builds a parent reference plus a single layer0 texture and
 * resolves the file path under the output folder.
 */
package com.dorretia.honeycombtools.data;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.dorretia.honeycombtools.item.HanikamuMaterial;
import com.dorretia.honeycombtools.item.HanikamuTier;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.minecraft.class_2405;
import net.minecraft.class_7403;

/**
 * Flat item models (item JSONs with textures): handheld for the tools,
 * generated for the honeycomb items and the guide book.
 */
public final class HFabricModelProvider implements class_2405
{
    /**
     * Pretty printing keeps the files readable. Disabling HTML escaping keeps characters such as =
     * and < literal instead of unicode escapes.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    private final FabricDataOutput output;

    public HFabricModelProvider(FabricDataOutput output)
    {
        this.output = output;
    }

    @Override
    public CompletableFuture<?> method_10319(class_7403 cache)
    {
        // Collects the futures that writeModel appends, so no write is left untracked.
        List<CompletableFuture<?>> futures = new ArrayList<>();
        writeModel(cache, futures, "guide_book", "item/generated");
        writeModel(cache, futures, "good_honeycomb", "item/generated");
        writeModel(cache, futures, "quality_honeycomb", "item/generated");
        writeModel(cache, futures, "supreme_honeycomb", "item/generated");

        for (HanikamuTier tier : HanikamuTier.values())
        {
            for (HanikamuMaterial mat : HanikamuMaterial.values())
            {
                // Item ids are tier suffix, underscore, material suffix. For example "good" and
                // "iron" give good_iron_pickaxe, which must match the registered item ids.
                String prefix = tier.idSuffix() + "_" + mat.idSuffix();
                writeModel(cache, futures, prefix + "_pickaxe", "item/handheld");
                writeModel(cache, futures, prefix + "_shovel", "item/handheld");
                writeModel(cache, futures, prefix + "_axe", "item/handheld");
            }
        }
        // The returned future completes only when every queued write has completed. It fails if
        // any write fails.
        return CompletableFuture.allOf(futures.toArray(CompletableFuture[]::new));
    }

    private void writeModel(class_7403 cache, List<CompletableFuture<?>> futures, String itemId, String parent)
    {
        JsonObject json = new JsonObject();
        json.addProperty("parent", parent);
        JsonObject textures = new JsonObject();
        // The texture id repeats the item id, so each item needs a texture at
        // honeycombtools:item/<itemId>.
        textures.addProperty("layer0", "honeycombtools:item/" + itemId);
        json.add("textures", textures);
        Path path = output.method_45971().resolve("assets/honeycombtools/models/item/" + itemId + ".json");
        // The provider interface's static helper writes the JSON through the cache and returns the
        // future collected here.
        futures.add(class_2405.method_10320(cache, GSON.toJsonTree(json).getAsJsonObject(), path));
    }

    @Override
    public String method_10321()
    {
        // Label identifying this provider in data generation output.
        return "HCT Item Models";
    }
}
