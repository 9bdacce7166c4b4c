package com.dorretia.honeycombtools.client;

import com.dorretia.honeycombtools.item.HCTGuideBookItem;
import com.dorretia.honeycombtools.network.ToggleModePayload;
import com.dorretia.honeycombtools.registry.HMenuTypes;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_3929;

/**
 * Client-side entrypoint of Honeycomb Tools.
 */
@Environment(EnvType.CLIENT)
public final class HoneycombToolsClient implements ClientModInitializer
{
    @Override
    public void onInitializeClient()
    {
        KeyBindingHelper.registerKeyBinding(HKeybinds.TOGGLE_MODE);
        ModeHudRenderer.register();

        // Screen for the Hanikamu Workstation menu.
        class_3929.method_17542(HMenuTypes.HANIKAMU_WORKSTATION, HanikamuWorkstationScreen::new);

        // The guide book item opens the guide through this client-side helper.
        HCTGuideBookItem.setGuideOpener(HCTGuideClientHelper::openGuide);

        // Each press of the toggle key asks the server to toggle the held tool's mode.
        ClientTickEvents.END_CLIENT_TICK.register(client ->
        {
            // While field_1724 is null the loop below never runs, so key presses stay queued and
            // are sent once it is set.
            if (client.field_1724 == null)
            {
                return;
            }

            // Drain all queued presses this tick.
            while (HKeybinds.TOGGLE_MODE.method_1436())
            {
                // One payload per press, so two presses within a single tick toggle twice. The
                // payload is built with no arguments and carries nothing from the client.
                ClientPlayNetworking.send(new ToggleModePayload());
            }
        });
    }
}
