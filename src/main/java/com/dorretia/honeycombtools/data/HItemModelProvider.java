/*
 * Generates item model JSON for every mod item. Four flat items use the item/generated parent.
 * Each tier × material combination yields three tool models on the item/handheld parent. All of
 * them go through one helper that ties the texture path to the item name.
 */
package com.dorretia.honeycombtools.data;

import com.dorretia.honeycombtools.item.HanikamuMaterial;
import com.dorretia.honeycombtools.item.HanikamuTier;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * 物品模型 (DataGen): 贴图引用模组的 textures/item/&lt;name&gt;。
 * 工具名为 &lt;等级&gt;_&lt;材质&gt;_pickaxe/shovel/axe, 使用 item/handheld 父模型。
 */
public final class HItemModelProvider extends ItemModelProvider {
    public HItemModelProvider(PackOutput output, ExistingFileHelper helper) {
        super(output, "honeycombtools", helper);
    }

    @Override
    protected void registerModels() {
        // UncheckedModelFile refers to a parent by bare path without checking it through
        // ExistingFileHelper, which is how the vanilla parents are referenced here.
        ModelFile generated = new ModelFile.UncheckedModelFile("item/generated");
        ModelFile handheld = new ModelFile.UncheckedModelFile("item/handheld");
        simpleItem("guide_book", generated);
        simpleItem("good_honeycomb", generated);
        simpleItem("quality_honeycomb", generated);
        simpleItem("supreme_honeycomb", generated);
        for (HanikamuTier tier : HanikamuTier.values()) {
            for (HanikamuMaterial mat : HanikamuMaterial.values()) {
                // A tier suffix t and a material suffix m give the model names t_m_pickaxe,
                // t_m_shovel and t_m_axe. Item models are looked up by item id, so these strings
                // must equal the tools' registry paths.
                String prefix = tier.idSuffix() + "_" + mat.idSuffix();
                simpleItem(prefix + "_pickaxe", handheld);
                simpleItem(prefix + "_shovel", handheld);
                simpleItem(prefix + "_axe", handheld);
            }
        }
    }

    /**
     * The model is named by `name`, and layer0 points to honeycombtools:item/<name>, so each item
     * needs a texture at textures/item/<name>.png under exactly the same name.
     */
    private void simpleItem(String name, ModelFile parent) {
        getBuilder(name)
                .parent(parent)
                .texture("layer0", ResourceLocation.fromNamespaceAndPath(
                        "honeycombtools", "item/" + name));
    }
}
