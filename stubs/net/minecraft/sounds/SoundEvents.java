// Stand-in for Minecraft 1.21.1's SoundEvents: only the sounds this project plays.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent HONEY_BLOCK_BREAK = new SoundEvent(ResourceLocation.withDefaultNamespace("block.honey_block.break"));
    public static final Holder<SoundEvent> UI_BUTTON_CLICK = Holder.direct(new SoundEvent(ResourceLocation.withDefaultNamespace("ui.button.click")));

    private SoundEvents() {}
}
