/*
 * Defines the bulk_break advancement criterion. trigger() is called with the number of blocks
 * broken and the pattern used. It passes a per-instance test to the vanilla base class, which
 * checks each listening advancement's player predicate and awards those whose instance matches.
 * Instances are decoded from advancement JSON through the record's codec.
 */
package com.dorretia.honeycombtools.advancement;

import com.dorretia.honeycombtools.logic.BreakPattern;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.advancements.critereon.ContextAwarePredicate;
import net.minecraft.advancements.critereon.EntityPredicate;
import net.minecraft.advancements.critereon.SimpleCriterionTrigger;
import net.minecraft.server.level.ServerPlayer;

/**
 * Fires when a player bulk-breaks at least {@code min_count} blocks in a single operation.
 * Optionally filtered by {@link BreakPattern}.
 *
 * <p>Trigger instance JSON example:
 * <pre>{@code
 * "trigger": "honeycombtools:bulk_break",
 * "conditions": {
 *   "min_count": 10
 * }
 * }</pre>
 */
public class BulkBreakTrigger extends SimpleCriterionTrigger<BulkBreakTrigger.TriggerInstance> {

    @Override
    public Codec<TriggerInstance> codec() {
        return TriggerInstance.CODEC;
    }

    public void trigger(ServerPlayer player, int count, BreakPattern pattern) {
        // The lambda captures count and pattern, so every listening instance is tested against the
        // same operation.
        super.trigger(player, inst -> inst.matches(count, pattern));
    }

    // ── trigger instance ───────────────────────────────────────

    public record TriggerInstance(
            Optional<ContextAwarePredicate> player,
            int minCount,
            Optional<BreakPattern> pattern
    ) implements SimpleCriterionTrigger.SimpleInstance {

        /**
         * min_count defaults to 1 when omitted. The player and pattern fields become empty
         * Optionals when absent.
         */
        public static final Codec<TriggerInstance> CODEC = RecordCodecBuilder.create(i -> i.group(
                EntityPredicate.ADVANCEMENT_CODEC.optionalFieldOf("player").forGetter(TriggerInstance::player),
                Codec.INT.optionalFieldOf("min_count", 1).forGetter(TriggerInstance::minCount),
                BreakPattern.CODEC.optionalFieldOf("pattern").forGetter(TriggerInstance::pattern)
        ).apply(i, TriggerInstance::new));

        /**
         * Example: with minCount 10, a count of 9 fails and a count of 10 passes. The pattern then
         * only matters if one was configured, and it is compared by identity.
         */
        public boolean matches(int count, BreakPattern pat) {
            if (count < minCount) return false;
            return pattern.isEmpty() || pattern.get() == pat;
        }
    }
}
