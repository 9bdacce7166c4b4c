// Stand-in for Minecraft 1.21.1's ItemTags: the vanilla item tags this project names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    public static final TagKey<Item> PICKAXES = create(ResourceLocation.withDefaultNamespace("pickaxes"));
    public static final TagKey<Item> SHOVELS = create(ResourceLocation.withDefaultNamespace("shovels"));
    public static final TagKey<Item> AXES = create(ResourceLocation.withDefaultNamespace("axes"));

    public static TagKey<Item> create(ResourceLocation id) {
        return TagKey.create(Registries.ITEM, id);
    }

    private ItemTags() {}
}
