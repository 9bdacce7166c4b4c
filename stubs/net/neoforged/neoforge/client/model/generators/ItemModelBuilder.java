// Stand-in for NeoForge 21.1's ItemModelBuilder: an item model's parent and textures.
package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public class ItemModelBuilder {
    private ModelFile parent;
    private final JsonObject textures = new JsonObject();

    public ItemModelBuilder parent(ModelFile parent) {
        this.parent = parent;
        return this;
    }

    public ItemModelBuilder texture(String key, ResourceLocation texture) {
        textures.addProperty(key, texture.toString());
        return this;
    }

    /**
     * Needs a parent set first, whereas NeoForge's builder leaves out a missing parent.
     */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("parent", parent.getLocation().toString());
        json.add("textures", textures);
        return json;
    }
}
