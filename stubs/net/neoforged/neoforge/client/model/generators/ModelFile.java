// Stand-in for NeoForge 21.1's ModelFile: a model named as a parent.
package net.neoforged.neoforge.client.model.generators;

import net.minecraft.resources.ResourceLocation;

public abstract class ModelFile {
    private final ResourceLocation location;

    protected ModelFile(ResourceLocation location) {
        this.location = location;
    }

    public ResourceLocation getLocation() { return location; }

    public static class UncheckedModelFile extends ModelFile {
        public UncheckedModelFile(String location) {
            super(ResourceLocation.parse(location));
        }
    }
}
