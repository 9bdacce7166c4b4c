// Stand-in for Minecraft 1.21.1's ServerPlayerGameMode: breaking blocks and using items on the server.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.neoforge.common.CommonHooks;

public class ServerPlayerGameMode {
    private final ServerPlayer player;
    /**
     * Fixed at survival with no way to change it, unlike Minecraft, where it can be switched.
     */
    private final GameType gameModeForPlayer = GameType.SURVIVAL;

    ServerPlayerGameMode(ServerPlayer player) {
        this.player = player;
    }

    public GameType getGameModeForPlayer() { return gameModeForPlayer; }

    /** Posts the break event; unless it is cancelled, removes and drops the block and wears the main-hand tool by one. */
    public boolean destroyBlock(BlockPos pos) {
        ServerLevel level = player.serverLevel();
        BlockState state = level.getBlockState(pos);
        if (CommonHooks.fireBlockBreak(level, gameModeForPlayer, player, pos, state).isCanceled()) return false;
        ItemStack tool = player.getMainHandItem();
        level.removeBlock(pos, false);
        // Drops without checking for the right tool and wears it by one, where Minecraft drops
        // only with a suitable tool and lets the item decide the wear.
        if (!player.getAbilities().instabuild) {
            Block.dropResources(state, level, pos, null, player, tool);
            tool.hurtAndBreak(1, player, EquipmentSlot.MAINHAND);
        }
        return true;
    }

    public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
        InteractionResultHolder<ItemStack> result = stack.getItem().use(level, player, hand);
        player.setItemInHand(hand, result.getObject());
        return result.getResult();
    }

    public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
        return player.isShiftKeyDown() ? InteractionResult.PASS
                : level.getBlockState(hit.getBlockPos()).useWithoutItem(level, player, hit);
    }
}
