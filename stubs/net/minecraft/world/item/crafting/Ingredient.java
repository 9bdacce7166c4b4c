// Stand-in for Minecraft 1.21.1's Ingredient: one item, written as {"item": id}.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;

import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/**
 * Only the {"item": id} form decodes here; Minecraft's ingredient codec also accepts a tag or a
 * list of alternatives.
 */
public final class Ingredient implements Predicate<ItemStack> {
    public static final Codec<Ingredient> CODEC = BuiltInRegistries.ITEM.byNameCodec().fieldOf("item").codec()
            .xmap(Ingredient::of, i -> i.item);

    private final Item item;

    private Ingredient(Item item) {
        this.item = item;
    }

    public static Ingredient of(ItemLike item) { return new Ingredient(item.asItem()); }

    @Override
    public boolean test(ItemStack stack) { return stack.is(item); }
}
