// Stand-in for Minecraft 1.21.1's EntityPredicate: only the advancement codec, which refuses player conditions.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonNull;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public final class EntityPredicate {
    public static final Codec<ContextAwarePredicate> ADVANCEMENT_CODEC = Codec.of(
            json -> DataResult.error(() -> "Stand-in: player conditions are not supported: " + json), p -> JsonNull.INSTANCE);

    private EntityPredicate() {}
}
