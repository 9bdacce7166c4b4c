// Stand-in for NeoForge 21.1's CommonHooks: the block-break event that single and bulk breaks post.
package net.neoforged.neoforge.common;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.event.level.BlockEvent;

public final class CommonHooks {
    /** Posts the break event, cancelled from the start in a game mode that may not break blocks (there are no can_break lists here). */
    public static BlockEvent.BreakEvent fireBlockBreak(Level level, GameType gameType, ServerPlayer player, BlockPos pos, BlockState state) {
        BlockEvent.BreakEvent event = new BlockEvent.BreakEvent(level, pos, state, player);
        event.setCanceled(gameType.isBlockPlacingRestricted());
        return NeoForge.EVENT_BUS.post(event);
    }

    private CommonHooks() {}
}
