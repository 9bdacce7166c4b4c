/*
 * Declares the workstation block and its inventory item as deferred entries that are built only
 * when their registers fire. register attaches only the block register.
 */
package com.dorretia.honeycombtools.registry;

import com.dorretia.honeycombtools.block.HanikamuWorkstationBlock;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class HBlocks {
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("honeycombtools");

    /**
     * strength with one value sets both hardness and blast resistance to 2.5.
     */
    public static final DeferredBlock<HanikamuWorkstationBlock> HANIKAMU_WORKSTATION = BLOCKS.register(
            "hanikamu_workstation",
            () -> new HanikamuWorkstationBlock(BlockBehaviour.Properties.of()
                    .mapColor(MapColor.COLOR_YELLOW)
                    .strength(2.5f)
                    .sound(SoundType.WOOD))
    );

    /**
     * This entry goes into HItems.ITEMS, not BLOCKS, so it exists only once HItems.register has
     * run. Its supplier calls HANIKAMU_WORKSTATION.get(), which relies on blocks being registered
     * before items.
     */
    public static final DeferredItem<BlockItem> HANIKAMU_WORKSTATION_ITEM = HItems.ITEMS.register(
            "hanikamu_workstation",
            () -> new BlockItem(HANIKAMU_WORKSTATION.get(), new Item.Properties())
    );

    public static void register(IEventBus modBus) {
        BLOCKS.register(modBus);
    }

    private HBlocks() {}
}
