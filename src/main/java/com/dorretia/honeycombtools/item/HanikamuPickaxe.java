/*
 * A pickaxe item bound to one material and one quality tier. The material supplies the vanilla
 * mining tier passed to PickaxeItem, and the tier is reported through HanikamuToolItem so
 * listeners such as the block-break handler can read it. use() defers to the shared
 * ToolInteraction handler.
 */
package com.dorretia.honeycombtools.item;

import com.dorretia.honeycombtools.logic.ToolInteraction;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class HanikamuPickaxe extends PickaxeItem implements HanikamuToolItem {

    private final HanikamuMaterial material;
    private final HanikamuTier tier;

    public HanikamuPickaxe(HanikamuMaterial material, HanikamuTier tier, Item.Properties properties) {
        super(material.tier(), properties);
        this.material = material;
        this.tier = tier;
    }

    @Override public HanikamuTier hanikamuTier() { return tier; }
    @Override public HanikamuMaterial hanikamuMaterial() { return material; }
    @Override public ToolKind kind() { return ToolKind.PICKAXE; }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return ToolInteraction.handleUse(level, player, hand, this);
    }

    /** Supreme tier mines any block it is effective on at a speed of at least 50. */
    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) {
        float base = super.getDestroySpeed(stack, state);
        // A base of 1.0 or less means the pickaxe gives no speed gain on this block, so nothing is
        // boosted there. The other tiers always keep the vanilla speed.
        if (tier == HanikamuTier.SUPREME && base > 1.0F) {
            return Math.max(base, 50.0F);
        }
        return base;
    }
}
