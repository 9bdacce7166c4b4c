// Stand-in for Minecraft 1.21.1's Item: only the members this project calls.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.Util;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike {
    public static final Map<net.minecraft.world.level.block.Block, Item> BY_BLOCK = new HashMap<>();
    final Map<DataComponentType<?>, Object> components;
    private final boolean fireResistant;
    private final Item craftingRemainingItem;

    public Item(Properties properties) {
        this.components = properties.components;
        this.fireResistant = properties.fireResistant;
        this.craftingRemainingItem = properties.craftingRemainingItem;
    }

    @Override public Item asItem() { return this; }

    /**
     * Always passes here; Minecraft's Item.use starts eating when the stack has a food component.
     */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    /**
     * Fixed at 1 here, where Minecraft reads the stack's tool component.
     */
    public float getDestroySpeed(ItemStack stack, BlockState state) {
        return 1.0F;
    }

    public boolean isFireResistant() { return fireResistant; }
    public Item getCraftingRemainingItem() { return craftingRemainingItem; }
    public boolean hasCraftingRemainingItem() { return craftingRemainingItem != null; }

    public String getDescriptionId() {
        return Util.makeDescriptionId("item", BuiltInRegistries.ITEM.getKey(this));
    }

    public ItemStack getDefaultInstance() { return new ItemStack(this); }

    @Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public static class Properties {
        /**
         * Only two defaults here; Minecraft's also include lore, enchantments, repair cost and
         * attribute modifiers.
         */
        final Map<DataComponentType<?>, Object> components = new HashMap<>(Map.of(
                DataComponents.MAX_STACK_SIZE, 64, DataComponents.RARITY, Rarity.COMMON));
        boolean fireResistant;
        Item craftingRemainingItem;

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public Properties stacksTo(int max) { return component(DataComponents.MAX_STACK_SIZE, max); }
        public Properties rarity(Rarity rarity) { return component(DataComponents.RARITY, rarity); }
        public Properties attributes(ItemAttributeModifiers mods) { return component(DataComponents.ATTRIBUTE_MODIFIERS, mods); }

        public Properties durability(int max) {
            component(DataComponents.MAX_DAMAGE, max);
            component(DataComponents.DAMAGE, 0);
            return stacksTo(1);
        }

        public Properties fireResistant() {
            fireResistant = true;
            return this;
        }

        public Properties craftRemainder(Item item) {
            craftingRemainingItem = item;
            return this;
        }
    }
}
