/*
 * Registers the one server-bound toggle payload and handles it. When the packet arrives, the
 * handler is queued onto the server thread. It checks that the sender holds one of the mod's tools
 * in the main hand, then moves that stack's stored mode to the next one. It reports the new mode
 * to the player with an action-bar message and a switch sound.
 */
package com.dorretia.honeycombtools.network;

import com.dorretia.honeycombtools.item.HanikamuToolItem;
import com.dorretia.honeycombtools.logic.ModeCycler;
import com.dorretia.honeycombtools.logic.ToolInteraction;
import com.dorretia.honeycombtools.logic.ToolMode;
import com.dorretia.honeycombtools.logic.ToolModeAccessor;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

/** Server-bound custom payloads. Single channel; one payload type (toggle). */
@EventBusSubscriber(modid = "honeycombtools", bus = EventBusSubscriber.Bus.MOD)
public final class HNetwork {

    private HNetwork() {}

    @SubscribeEvent
    public static void onRegisterPayloads(RegisterPayloadHandlersEvent event) {
        // The string is the protocol version for payloads from this registrar; client and server
        // must agree on it.
        PayloadRegistrar registrar = event.registrar("1");
        // Handlers run on the network thread, so enqueueWork defers the toggle to the main thread,
        // where changing the item stack and playing sounds belong.
        registrar.playToServer(ToggleModePayload.TYPE,
                ToggleModePayload.STREAM_CODEC,
                (payload, context) -> context.enqueueWork(() -> handleToggle(context.player())));
    }

    private static void handleToggle(Player player) {
        if (!(player instanceof ServerPlayer sp)) return;
        ItemStack stack = sp.getItemInHand(InteractionHand.MAIN_HAND);
        // Any other main-hand item, including an empty hand, makes the packet a no-op.
        if (!(stack.getItem() instanceof HanikamuToolItem tool)) return;
        ToolMode current = ToolModeAccessor.read(stack);
        // The next mode depends on the tool's kind and tier as well as the current mode, so the
        // same mode can lead elsewhere on a different tool.
        ToolMode next = ModeCycler.next(tool.kind(), tool.hanikamuTier(), current);
        ToolModeAccessor.write(stack, next);
        // Passing true shows the text in the action bar instead of chat.
        sp.displayClientMessage(ModeCycler.describe(next), true);
        ToolInteraction.playSwitchSound(sp.level(), sp, next);
    }
}
