// Stand-in for NeoForge's data run: loads the mod, posts GatherDataEvent and writes the providers' files under args[0].
package net.neoforged.neoforge.data;

import java.io.IOException;
import java.nio.file.Path;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.RegistryAccess;
import net.minecraft.data.DataGenerator;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public final class DataRun {
    public static void main(String[] args) throws IOException {
        ModContainer mod = ModLoader.load();
        // The output folder is args[0] rather than NeoForge's --output option.
        DataGenerator generator = new DataGenerator(Path.of(args[0]));
        mod.getEventBus().post(new GatherDataEvent(generator, new ExistingFileHelper(), CompletableFuture.completedFuture(new RegistryAccess())));
        generator.run();
    }

    private DataRun() {}
}
