// Stand-in for NeoForge 21.1's RegisterKeyMappingsEvent: posted on the mod bus by the host at load.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    public void register(KeyMapping key) {
        KeyMapping.MAP.put(key.getKey(), key);
    }
}
