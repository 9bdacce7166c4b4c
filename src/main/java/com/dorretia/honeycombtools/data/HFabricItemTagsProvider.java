package com.dorretia.honeycombtools.data;

import com.dorretia.honeycombtools.item.HanikamuMaterial;
import com.dorretia.honeycombtools.item.HanikamuTier;
import com.dorretia.honeycombtools.registry.HItems;
import com.dorretia.honeycombtools.registry.HTags;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricTagProvider;
import net.minecraft.class_7225;

/**
 * Item tags of the mod: {@link HTags.Items#TOOLS} holds every Hanikamu
 * pickaxe, shovel and axe.
 *
 * The set is derived from {@link HItems#tools} so every tier/material
 * combination is covered.
 */
public final class HFabricItemTagsProvider extends FabricTagProvider.ItemTagProvider
{
    public HFabricItemTagsProvider(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture)
    {
        super(output, registriesFuture);
    }

    @Override
    protected void method_10514(class_7225.class_7874 wrapperLookup)
    {
        var tools = getOrCreateTagBuilder(HTags.Items.TOOLS);

        // Every tier and material pair adds three items. The tier switch in the language provider
        // covers four tiers, so the tag holds 12 entries per material. Adding an enum value needs
        // no change here.
        for (HanikamuTier tier : HanikamuTier.values())
        {
            for (HanikamuMaterial mat : HanikamuMaterial.values())
            {
                HItems.ToolTriple t = HItems.tools(tier, mat);
                tools.add(t.pickaxe(), t.shovel(), t.axe());
            }
        }
    }
}
