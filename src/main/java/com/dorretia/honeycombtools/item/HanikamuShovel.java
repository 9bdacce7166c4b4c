/*
 * A shovel item built from a material and a tier, in the same way as the pickaxe and axe. The
 * material's vanilla tier is handed to ShovelItem, use() goes to ToolInteraction, and the supreme
 * tier speeds up digging.
 */
package com.dorretia.honeycombtools.item;

import com.dorretia.honeycombtools.logic.ToolInteraction;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class HanikamuShovel extends ShovelItem implements HanikamuToolItem {

    private final HanikamuMaterial material;
    private final HanikamuTier tier;

    public HanikamuShovel(HanikamuMaterial material, HanikamuTier tier, Item.Properties properties) {
        super(material.tier(), properties);
        this.material = material;
        this.tier = tier;
    }

    @Override public HanikamuTier hanikamuTier() { return tier; }
    @Override public HanikamuMaterial hanikamuMaterial() { return material; }
    @Override public ToolKind kind() { return ToolKind.SHOVEL; }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return ToolInteraction.handleUse(level, player, hand, this);
    }

    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) {
        float base = super.getDestroySpeed(stack, state);
        // For the supreme tier only, a block the shovel is effective on is dug at a speed of at
        // least 50, e.g. a base of 6.0 returns 50. A base of 1.0 is returned as is.
        if (tier == HanikamuTier.SUPREME && base > 1.0F) {
            return Math.max(base, 50.0F);
        }
        return base;
    }
}
