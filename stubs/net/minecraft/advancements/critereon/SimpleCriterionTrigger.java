// Stand-in for Minecraft 1.21.1's SimpleCriterionTrigger: tests the player's criteria of this trigger and grants those that match.
package net.minecraft.advancements.critereon;

import java.util.Optional;
import java.util.function.Predicate;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.server.level.ServerPlayer;

public abstract class SimpleCriterionTrigger<T extends SimpleCriterionTrigger.SimpleInstance> implements CriterionTrigger<T> {
    protected void trigger(ServerPlayer player, Predicate<T> testTrigger) {
        player.server.getAdvancements().trigger(player, this, testTrigger);
    }

    public interface SimpleInstance {
        Optional<ContextAwarePredicate> player();
    }
}
