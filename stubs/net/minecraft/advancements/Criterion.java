// Stand-in for Minecraft 1.21.1's Criterion: a registered trigger and the conditions decoded for it.
package net.minecraft.advancements;

public record Criterion<T>(CriterionTrigger<T> trigger, T triggerInstance) {
}
