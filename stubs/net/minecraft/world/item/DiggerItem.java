// Stand-in for Minecraft 1.21.1's DiggerItem: a tiered tool that is fast on the blocks of its mineable tag.
package net.minecraft.world.item;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class DiggerItem extends Item {
    private final Tier tier;
    private final TagKey<Block> mineable;

    public DiggerItem(Tier tier, TagKey<Block> mineable, Item.Properties properties) {
        super(properties.durability(tier.getUses()));
        this.tier = tier;
        this.mineable = mineable;
    }

    public static ItemAttributeModifiers createAttributes(Tier tier, float attackDamage, float attackSpeed) {
        return new ItemAttributeModifiers(attackDamage + tier.getAttackDamageBonus(), attackSpeed);
    }

    @Override
    public float getDestroySpeed(ItemStack stack, BlockState state) {
        return state.is(mineable) ? tier.getSpeed() : 1.0F;
    }
}
