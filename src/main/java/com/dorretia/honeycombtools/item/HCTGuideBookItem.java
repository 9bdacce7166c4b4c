package com.dorretia.honeycombtools.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** The guide book: right-clicking it opens the guide on the client. */
public class HCTGuideBookItem extends Item {

    /** Installed by the client setup, so it stays null on a dedicated server. */
    private static Runnable guideOpener;

    public HCTGuideBookItem(Properties properties) {
        super(properties);
    }

    public static void setGuideOpener(Runnable opener) {
        guideOpener = opener;
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        // Only the client opens the screen; the server just agrees that the use succeeded.
        if (level.isClientSide && guideOpener != null) guideOpener.run();
        return InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), level.isClientSide);
    }
}
