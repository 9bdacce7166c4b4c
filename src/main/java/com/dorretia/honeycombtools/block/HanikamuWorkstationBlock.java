package com.dorretia.honeycombtools.block;

import com.dorretia.honeycombtools.menu.HanikamuWorkstationMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * The Hanikamu Workstation block. Right-clicking it opens the crafting-and-repair menu, bound to
 * this block's position so the menu closes with it and returns its grid on close.
 */
public class HanikamuWorkstationBlock extends Block {
    private static final Component TITLE = Component.translatable("container.honeycombtools.hanikamu_workstation");

    public HanikamuWorkstationBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
        // The server opens the menu; the client only reports success.
        if (!level.isClientSide) {
            player.openMenu(new SimpleMenuProvider((id, inventory, p) ->
                    new HanikamuWorkstationMenu(id, inventory, ContainerLevelAccess.create(level, pos)), TITLE));
        }
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
