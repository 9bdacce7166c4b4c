// Stand-in for Minecraft 1.21.1's TagLoader: the stand-in's vanilla tags plus data/*/tags/{block,item} JSON, resolved into the registries.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;

public final class TagLoader {
    private static final Map<String, List<String>> VANILLA_BLOCK = Map.of(
            "dirt", List.of("dirt"),
            "sand", List.of("sand"),
            "logs", List.of("oak_log"),
            "leaves", List.of("oak_leaves"),
            "mineable/pickaxe", List.of("stone", "iron_block", "ancient_debris"),
            "mineable/shovel", List.of("dirt", "sand", "gravel", "clay", "soul_sand", "soul_soil"),
            "mineable/axe", List.of("oak_log"));

    public static void loadAll() {
        Map<ResourceLocation, List<String>> blocks = new HashMap<>();
        VANILLA_BLOCK.forEach((tag, ids) -> blocks.put(ResourceLocation.withDefaultNamespace(tag), new ArrayList<>(ids)));
        // Any block id ending in _ore, in any namespace, joins the pickaxe tag, which in the game
        // is a fixed list in data.
        BuiltInRegistries.BLOCK.keySet().stream().filter(id -> id.getPath().endsWith("_ore"))
                .forEach(id -> blocks.get(ResourceLocation.withDefaultNamespace("mineable/pickaxe")).add(id.toString()));
        Map<ResourceLocation, List<String>> items = new HashMap<>();
        for (String kind : List.of("pickaxe", "shovel", "axe")) {
            items.put(ResourceLocation.withDefaultNamespace(kind + "s"), new ArrayList<>(BuiltInRegistries.ITEM.keySet().stream()
                    .filter(id -> id.getNamespace().equals("minecraft") && id.getPath().endsWith("_" + kind))
                    .map(ResourceLocation::toString).toList()));
        }
        bind(BuiltInRegistries.BLOCK, blocks, "tags/block");
        bind(BuiltInRegistries.ITEM, items, "tags/item");
    }

    public static <T> void bind(Registry<T> registry, Map<ResourceLocation, List<String>> raw, String folder) {
        for (Map.Entry<ResourceLocation, JsonElement> file : MinecraftServer.listData(folder)) {
            JsonObject json = file.getValue().getAsJsonObject();
            List<String> entries = raw.computeIfAbsent(file.getKey(), k -> new ArrayList<>());
            if (json.has("replace") && json.get("replace").getAsBoolean()) entries.clear();
            // Entries must be plain strings here; the game also takes objects with an id and a
            // required flag.
            json.getAsJsonArray("values").forEach(v -> entries.add(v.getAsString()));
        }
        Map<TagKey<T>, Set<T>> resolved = new HashMap<>();
        for (ResourceLocation id : raw.keySet()) {
            resolved.put(TagKey.create(registry.key(), id), resolve(registry, raw, id, new LinkedHashSet<>()));
        }
        registry.bindTags(resolved);
    }

    private static <T> Set<T> resolve(Registry<T> registry, Map<ResourceLocation, List<String>> raw, ResourceLocation tag, Set<T> into) {
        for (String entry : raw.getOrDefault(tag, List.of())) {
            if (entry.startsWith("#")) {
                resolve(registry, raw, ResourceLocation.parse(entry.substring(1)), into);
            } else if (registry.get(ResourceLocation.parse(entry)) != null) {
                into.add(registry.get(ResourceLocation.parse(entry)));
            }
        }
        return into;
    }

    private TagLoader() {}
}
