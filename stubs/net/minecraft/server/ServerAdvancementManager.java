// Stand-in for Minecraft 1.21.1's ServerAdvancementManager: loads data/*/advancement and keeps each player's granted criteria.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.advancements.Criterion;
import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

public class ServerAdvancementManager {
    private final Map<ResourceLocation, Map<String, Criterion<?>>> advancements = new LinkedHashMap<>();
    private final Map<ServerPlayer, Map<ResourceLocation, Set<String>>> granted = new HashMap<>();

    /** Criteria whose trigger is not registered are left out. */
    public ServerAdvancementManager() {
        for (Map.Entry<ResourceLocation, JsonElement> file : MinecraftServer.listData("advancement")) {
            Map<String, Criterion<?>> criteria = new LinkedHashMap<>();
            file.getValue().getAsJsonObject().getAsJsonObject("criteria").entrySet().forEach(e -> {
                JsonObject json = e.getValue().getAsJsonObject();
                CriterionTrigger<?> trigger = BuiltInRegistries.TRIGGER_TYPES.get(ResourceLocation.parse(json.get("trigger").getAsString()));
                // Minecraft rejects the whole advancement when a trigger is unknown, rather than
                // dropping only that criterion.
                if (trigger != null) criteria.put(e.getKey(), decode(trigger, json.has("conditions") ? json.get("conditions") : new JsonObject()));
            });
            advancements.put(file.getKey(), criteria);
        }
    }

    private static <T> Criterion<T> decode(CriterionTrigger<T> trigger, JsonElement conditions) {
        return new Criterion<>(trigger, trigger.codec().decodeJson(conditions).getOrThrow());
    }

    /** Stand-in: grants the player every criterion of this trigger whose conditions pass the test. */
    @SuppressWarnings("unchecked")
    public <T> void trigger(ServerPlayer player, CriterionTrigger<T> trigger, Predicate<T> test) {
        advancements.forEach((id, criteria) -> criteria.forEach((name, criterion) -> {
            if (criterion.trigger() == trigger && test.test((T) criterion.triggerInstance())) {
                granted.computeIfAbsent(player, p -> new HashMap<>()).computeIfAbsent(id, k -> new HashSet<>()).add(name);
            }
        }));
    }

    /** Stand-in: whether the player holds every loaded criterion of the advancement. */
    public boolean isDone(ServerPlayer player, ResourceLocation id) {
        Map<String, Criterion<?>> criteria = advancements.get(id);
        // Requires every criterion, while Minecraft follows the advancement's requirements, which
        // may accept any one of a group.
        return !criteria.isEmpty() && granted.getOrDefault(player, Map.of()).getOrDefault(id, Set.of()).containsAll(criteria.keySet());
    }
}
