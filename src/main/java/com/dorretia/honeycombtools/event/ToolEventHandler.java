package com.dorretia.honeycombtools.event;

import com.dorretia.honeycombtools.item.HanikamuToolItem;
import com.dorretia.honeycombtools.logic.BulkBreakService;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.level.BlockEvent;

/**
 * Single hook: when a player breaks a block on the server while holding one of
 * our tools in the main hand, attempt the bulk-break extension.
 */
public final class ToolEventHandler {

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        // Client-side events are ignored, so the bulk break runs only on the server level.
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;
        ItemStack main = player.getItemInHand(InteractionHand.MAIN_HAND);
        // Only the main hand counts. A Hanikamu tool in the off hand never triggers the extension,
        // even when it breaks the block.
        if (!(main.getItem() instanceof HanikamuToolItem)) return;
        BulkBreakService.tryBulkBreak(level, player, event.getPos(), event.getState(), main);
    }

    private ToolEventHandler() {}
}
