// Stand-in for Minecraft 1.21.1's ItemStack: only the members this project calls.
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

public final class ItemStack {
    /** Saves the item id, the count and the components that differ from the item's defaults. */
    public static final Codec<ItemStack> CODEC = new Codec<>() {
        @Override
        public DataResult<ItemStack> decodeJson(JsonElement json) {
            JsonObject obj = json.getAsJsonObject();
            Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(obj.get("id").getAsString()));
            if (item == null) return DataResult.error(() -> "Unknown item " + obj.get("id"));
            // Any count above zero passes here; Minecraft's codec allows only 1 to 99.
            ItemStack stack = new ItemStack(item, obj.has("count") ? obj.get("count").getAsInt() : 1);
            if (stack.isEmpty()) return DataResult.error(() -> "Empty stack " + json);
            if (obj.has("components")) {
                for (Map.Entry<String, JsonElement> e : obj.getAsJsonObject("components").entrySet()) {
                    DataComponentType<?> type = BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse(e.getKey()));
                    if (type == null || type.codec() == null) return DataResult.error(() -> "Unknown component " + e.getKey());
                    DataResult<?> value = type.codec().decodeJson(e.getValue());
                    if (value.isError()) return DataResult.error(() -> e.getKey() + ": " + value.error().orElse(""));
                    stack.components.put(type, value.getOrThrow());
                }
            }
            return DataResult.success(stack);
        }

        @Override
        @SuppressWarnings("unchecked")
        public JsonElement encodeJson(ItemStack stack) {
            JsonObject obj = new JsonObject();
            obj.addProperty("id", BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
            obj.addProperty("count", stack.getCount());
            JsonObject patch = new JsonObject();
            // Removed default components are not written, unlike Minecraft's patch, which records
            // them with a leading '!'.
            stack.components.forEach((type, value) -> {
                if (type.codec() != null && !Objects.equals(stack.item.components.get(type), value)) {
                    patch.add(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(type).toString(),
                            ((Codec<Object>) type.codec()).encodeJson(value));
                }
            });
            if (patch.size() > 0) obj.add("components", patch);
            return obj;
        }
    };
    /**
     * Same as CODEC here; Minecraft's strict codec also rejects a count above the maximum stack
     * size.
     */
    public static final Codec<ItemStack> STRICT_CODEC = CODEC;
    public static final StreamCodec<RegistryFriendlyByteBuf, ItemStack> STREAM_CODEC = ByteBufCodecs.fromCodecWithRegistries(CODEC);
    public static final ItemStack EMPTY = new ItemStack((Item) null, 0);

    private final Item item;
    private final Map<DataComponentType<?>, Object> components;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
        this.components = this.item == null ? new HashMap<>() : new HashMap<>(this.item.components);
    }

    public boolean isEmpty() {
        return item == null || item == Items.AIR || count <= 0;
    }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean is(Item other) { return getItem() == other; }
    public boolean is(TagKey<Item> tag) { return BuiltInRegistries.ITEM.isInTag(getItem(), tag); }

    public int getCount() { return isEmpty() ? 0 : count; }
    public void setCount(int count) { this.count = count; }
    public void grow(int n) { count += n; }
    public void shrink(int n) { count -= n; }

    public ItemStack split(int n) {
        ItemStack taken = copyWithCount(Math.min(n, count));
        shrink(taken.getCount());
        return taken;
    }

    public ItemStack copy() { return copyWithCount(count); }

    public ItemStack copyWithCount(int n) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, n);
        copy.components.clear();
        copy.components.putAll(components);
        return copy;
    }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }
    public boolean has(DataComponentType<?> type) { return components.containsKey(type); }
    public <T> void set(DataComponentType<? super T> type, T value) { components.put(type, value); }
    public void remove(DataComponentType<?> type) { components.remove(type); }

    /**
     * Throws when the component is absent, EMPTY included, where Minecraft falls back to 1.
     */
    public int getMaxStackSize() { return get(DataComponents.MAX_STACK_SIZE); }
    /**
     * An undamaged damageable stack counts as unstackable here, where Minecraft only excludes
     * damaged ones.
     */
    public boolean isStackable() { return getMaxStackSize() > 1 && !isDamageableItem(); }
    public Rarity getRarity() { return get(DataComponents.RARITY); }

    public boolean isDamageableItem() {
        return !isEmpty() && has(DataComponents.MAX_DAMAGE) && !has(DataComponents.UNBREAKABLE) && has(DataComponents.DAMAGE);
    }

    public boolean isDamaged() { return isDamageableItem() && getDamageValue() > 0; }
    public int getDamageValue() { return has(DataComponents.DAMAGE) ? get(DataComponents.DAMAGE) : 0; }
    public int getMaxDamage() { return has(DataComponents.MAX_DAMAGE) ? get(DataComponents.MAX_DAMAGE) : 0; }

    public void setDamageValue(int damage) {
        set(DataComponents.DAMAGE, Math.max(0, Math.min(damage, getMaxDamage())));
    }

    /** Wears the stack unless it is unbreakable or the holder is in creative; it breaks at its maximum damage. */
    public void hurtAndBreak(int amount, LivingEntity entity, EquipmentSlot slot) {
        if (!isDamageableItem() || amount <= 0) return;
        if (entity instanceof Player player && player.getAbilities().instabuild) return;
        // Adds the damage as given, without Minecraft's Unbreaking and other enchantment effects
        // or its broken-item callback.
        int damage = getDamageValue() + amount;
        setDamageValue(damage);
        if (damage >= getMaxDamage()) shrink(1);
    }

    public void enchant(Holder<Enchantment> enchantment, int level) {
        ItemEnchantments.Mutable enchantments = new ItemEnchantments.Mutable(has(DataComponents.ENCHANTMENTS) ? get(DataComponents.ENCHANTMENTS) : ItemEnchantments.EMPTY);
        // Replaces any existing level, where Minecraft's enchant keeps the higher of the two.
        enchantments.set(enchantment, level);
        set(DataComponents.ENCHANTMENTS, enchantments.toImmutable());
    }

    public float getDestroySpeed(BlockState state) { return getItem().getDestroySpeed(this, state); }

    /**
     * Ignores a custom name, which Minecraft's hover name would show first.
     */
    public Component getHoverName() { return Component.translatable(getItem().getDescriptionId()); }

    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return isSameItem(a, b) && (a.isEmpty() && b.isEmpty() || a.components.equals(b.components));
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        return a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
    }

    @Override public String toString() { return getCount() + " " + getItem(); }
}
