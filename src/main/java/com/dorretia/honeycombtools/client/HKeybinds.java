/*
 * Adds a client keybinding, defaulting to O, that asks the server to cycle the held tool's mode.
 * The outer class listens on the mod bus to register the mapping. The nested class listens on the
 * game bus and, after every client tick, turns queued presses into network payloads.
 */
package com.dorretia.honeycombtools.client;

import com.dorretia.honeycombtools.HoneycombTools;
import com.dorretia.honeycombtools.network.ToggleModePayload;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.settings.KeyConflictContext;
import net.neoforged.neoforge.network.PacketDistributor;

import org.lwjgl.glfw.GLFW;

@EventBusSubscriber(modid = HoneycombTools.MOD_ID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class HKeybinds {

    /**
     * KeyConflictContext.IN_GAME limits the binding to gameplay, so typing O in a screen does not
     * trigger it. The mapping is static because the registration and tick subscribers share the
     * same instance.
     */
    public static final KeyMapping TOGGLE_MODE = new KeyMapping(
            "key.honeycombtools.toggle_mode",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            GLFW.GLFW_KEY_O,
            "key.categories.honeycombtools");

    @SubscribeEvent
    public static void onRegister(RegisterKeyMappingsEvent event) {
        event.register(TOGGLE_MODE);
    }

    /** ClientTickEvent is posted on the game bus, so this subscriber is registered there. */
    @EventBusSubscriber(modid = HoneycombTools.MOD_ID, value = Dist.CLIENT)
    public static final class ClientTick {
        /**
         * Returns early when no player exists, for example on the title screen. Otherwise the loop
         * drains every press queued since the last tick, so two quick presses send two payloads.
         */
        @SubscribeEvent
        public static void onClientTick(ClientTickEvent.Post event) {
            // Each queued press sends one toggle; the server cycles the held tool's mode.
            if (Minecraft.getInstance().player == null) return;
            while (TOGGLE_MODE.consumeClick()) PacketDistributor.sendToServer(new ToggleModePayload());
        }

        private ClientTick() {}
    }

    private HKeybinds() {}
}
