// Stand-in for Minecraft 1.21.1's ShapedRecipePattern: a key of symbols and rows of them; ' ' is an empty cell.
package net.minecraft.world.item.crafting;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

public final class ShapedRecipePattern {
    /**
     * Nothing is validated; Minecraft rejects symbols longer than one character, rows of unequal
     * width and key symbols the pattern never uses.
     */
    public static final MapCodec<ShapedRecipePattern> MAP_CODEC = RecordCodecBuilder.mapCodec(in -> in.group(
            Codec.unboundedMap(Codec.STRING.xmap(s -> s.charAt(0), String::valueOf), Ingredient.CODEC).fieldOf("key")
                    .forGetter((ShapedRecipePattern p) -> p.key),
            Codec.STRING.listOf().fieldOf("pattern").forGetter((ShapedRecipePattern p) -> p.rows)
    ).apply(in, ShapedRecipePattern::of));
    public static final StreamCodec<RegistryFriendlyByteBuf, ShapedRecipePattern> STREAM_CODEC =
            ByteBufCodecs.fromCodecWithRegistries(MAP_CODEC.codec());

    private final Map<Character, Ingredient> key;
    private final List<String> rows;

    private ShapedRecipePattern(Map<Character, Ingredient> key, List<String> rows) {
        this.key = key;
        this.rows = rows;
    }

    public static ShapedRecipePattern of(Map<Character, Ingredient> key, List<String> rows) {
        return new ShapedRecipePattern(key, rows);
    }

    public int width() { return rows.get(0).length(); }
    public int height() { return rows.size(); }

    /**
     * Only the written orientation is tried; Minecraft also matches the grid mirrored left to
     * right.
     */
    public boolean matches(CraftingInput input) {
        if (input.width() != width() || input.height() != height()) return false;
        for (int row = 0; row < height(); row++) {
            for (int col = 0; col < width(); col++) {
                char c = rows.get(row).charAt(col);
                ItemStack stack = input.getItem(col, row);
                if (c == ' ' ? !stack.isEmpty() : !key.get(c).test(stack)) return false;
            }
        }
        return true;
    }
}
