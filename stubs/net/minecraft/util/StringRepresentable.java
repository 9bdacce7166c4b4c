// Stand-in for Minecraft 1.21.1's StringRepresentable: only the members this project calls.
package net.minecraft.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.Arrays;
import java.util.function.Supplier;

public interface StringRepresentable {
    String getSerializedName();

    static <E extends Enum<E> & StringRepresentable> Codec<E> fromEnum(Supplier<E[]> values) {
        return Codec.STRING.comapFlatMap(s -> Arrays.stream(values.get()).filter(e -> e.getSerializedName().equals(s))
                .findFirst().map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown element name: " + s)),
                StringRepresentable::getSerializedName);
    }
}
