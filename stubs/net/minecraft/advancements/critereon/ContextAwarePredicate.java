// Stand-in for Minecraft 1.21.1's ContextAwarePredicate: the type of a criterion's player condition.
package net.minecraft.advancements.critereon;

public final class ContextAwarePredicate {
    private ContextAwarePredicate() {}
}
