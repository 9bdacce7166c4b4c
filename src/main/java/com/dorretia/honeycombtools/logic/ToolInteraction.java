/*
 * Handles a right-click with a Hanikamu tool. On the server it reads the stack's mode, advances it
 * through ModeCycler, writes it back, and reports the new mode on the action bar with a click
 * sound.
 */
package com.dorretia.honeycombtools.logic;

import com.dorretia.honeycombtools.item.HanikamuToolItem;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * 右クリックでの ToolMode サイクル実装。
 */
public final class ToolInteraction {
    private ToolInteraction() {}

    /** 右クリック時のモード循環。モードの書き込みはサーバ側のみで行う。 */
    public static InteractionResultHolder<ItemStack> handleUse(Level level, Player player, InteractionHand hand,
                                                               HanikamuToolItem tool) {
        ItemStack stack = player.getItemInHand(hand);
        // Only the main hand cycles modes; an off-hand use passes so that other handlers may act.
        if (hand != InteractionHand.MAIN_HAND) return InteractionResultHolder.pass(stack);
        // The client returns success without changing the stack, leaving the read, write and
        // feedback to the server.
        if (!level.isClientSide) {
            ToolMode current = ToolModeAccessor.read(stack);
            ToolMode next = ModeCycler.next(tool.kind(), tool.hanikamuTier(), current);
            ToolModeAccessor.write(stack, next);
            player.displayClientMessage(ModeCycler.describe(next), true); // アクションバー
            playSwitchSound(level, player, next);
        }
        // Success is returned on both sides, so the client also treats the use as consumed.
        return InteractionResultHolder.success(stack);
    }

    public static void playSwitchSound(Level level, Player player, ToolMode next) {
        // A null player argument sends the sound to every nearby listener, the user included.
        level.playSound(null, player.blockPosition(), SoundEvents.UI_BUTTON_CLICK.value(),
                SoundSource.PLAYERS, 0.6f, 1.0f);
    }
}
