// Stand-in for Minecraft 1.21.1's PoiTypes: finds the registered point of interest of a block state.
package net.minecraft.world.entity.ai.village.poi;

import java.util.Optional;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.state.BlockState;

public final class PoiTypes {
    public static Optional<Holder<PoiType>> forState(BlockState state) {
        return BuiltInRegistries.POINT_OF_INTEREST_TYPE.holders().stream()
                .filter(holder -> holder.value().matchingStates().contains(state)).<Holder<PoiType>>map(h -> h).findFirst();
    }

    private PoiTypes() {}
}
