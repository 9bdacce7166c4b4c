// Stand-in for Minecraft 1.21.1's DataComponents: the vanilla components this project's items carry.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.component.ItemAttributeModifiers;
import net.minecraft.world.item.component.Unbreakable;
import net.minecraft.world.item.enchantment.ItemEnchantments;

/**
 * Looser than Minecraft's: stack size, max damage and damage take any int rather than a bounded
 * range, and attribute modifiers and enchantments have no codec, so they are not saved or synced.
 */
public final class DataComponents {
    public static final DataComponentType<Integer> MAX_STACK_SIZE = register("max_stack_size", Codec.INT);
    public static final DataComponentType<Integer> MAX_DAMAGE = register("max_damage", Codec.INT);
    public static final DataComponentType<Integer> DAMAGE = register("damage", Codec.INT);
    public static final DataComponentType<Unbreakable> UNBREAKABLE = register("unbreakable", Unbreakable.CODEC);
    public static final DataComponentType<Rarity> RARITY = register("rarity", StringRepresentable.fromEnum(Rarity::values));
    public static final DataComponentType<ItemAttributeModifiers> ATTRIBUTE_MODIFIERS = register("attribute_modifiers", null);
    public static final DataComponentType<ItemEnchantments> ENCHANTMENTS = register("enchantments", null);

    private static <T> DataComponentType<T> register(String name, Codec<T> codec) {
        DataComponentType<T> type = DataComponentType.<T>builder().persistent(codec)
                .networkSynchronized(codec == null ? null : ByteBufCodecs.fromCodec(codec)).build();
        BuiltInRegistries.DATA_COMPONENT_TYPE.register(ResourceLocation.withDefaultNamespace(name), type);
        return type;
    }

    private DataComponents() {}
}
