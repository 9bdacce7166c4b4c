// Stand-in for Minecraft 1.21.1's CriterionTrigger: a trigger type whose codec decodes a criterion's conditions.
package net.minecraft.advancements;

import com.mojang.serialization.Codec;

public interface CriterionTrigger<T> {
    Codec<T> codec();
}
