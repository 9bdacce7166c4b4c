// Stand-in for FML's mod loading: finds the @Mod class, builds its bus, constructs it and posts the load events.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterGuiLayersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
    private static ModContainer loaded;

    /** Loads the mod once per JVM (the stand-in plays client and integrated server, so Dist.CLIENT). */
    public static synchronized ModContainer load() {
        // Always loads as the client dist, with configs read from a config folder relative to the
        // working directory.
        if (loaded == null) loaded = loadMod(Path.of("config"));
        return loaded;
    }

    private static ModContainer loadMod(Path configDir) {
        try {
            ClassLoader loader = ModLoader.class.getClassLoader();
            URL toml = loader.getResource("META-INF/neoforge.mods.toml");
            String modId;
            try (InputStream in = toml.openStream()) {
                Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                if (!m.find()) throw new IllegalStateException("No modId in " + toml);
                // Only the first modId in the mods.toml is taken, so one mod is loaded, where FML
                // loads every mod the file lists.
                modId = m.group(1);
            }
            Class.forName(Items.class.getName(), true, loader);
            IEventBus modBus = BusBuilder.builder().build();
            ModContainer container = new ModContainer(modId, modBus);

            Path root = Path.of(toml.toURI()).getParent().getParent();
            List<Class<?>> classes;
            try (Stream<Path> files = Files.walk(root)) {
                classes = files.map(f -> root.relativize(f).toString().replace('\\', '/'))
                        .filter(f -> f.endsWith(".class") && !f.startsWith("net/") && !f.startsWith("com/mojang/"))
                        .<Class<?>>map(f -> load(loader, f.substring(0, f.length() - 6).replace('/', '.'))).toList();
            }
            Class<?> modClass = classes.stream()
                    .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                    .findFirst().orElseThrow(() -> new IllegalStateException("No @Mod class for " + modId));
            modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(modBus, container);
            for (Class<?> c : classes) {
                EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
                // Subscribers are chosen by Dist.CLIENT alone and their modid attribute is
                // ignored, whereas FML registers a subscriber only for the mod it names.
                if (sub == null || !List.of(sub.value()).contains(net.neoforged.api.distmarker.Dist.CLIENT)) continue;
                (sub.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(c);
            }

            for (Registry<?> registry : BuiltInRegistries.REGISTRIES.stream().toList()) {
                modBus.post(new RegisterEvent(registry));
            }
            for (ModConfig config : container.getConfigs()) config.load(configDir);
            // No FMLCommonSetupEvent is posted here, unlike FML.
            for (Event setup : List.of(new RegisterPayloadHandlersEvent(), new FMLClientSetupEvent(),
                    new RegisterKeyMappingsEvent(), new RegisterGuiLayersEvent(), new RegisterMenuScreensEvent())) {
                modBus.post(setup);
            }
            return container;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ReflectiveOperationException | java.net.URISyntaxException e) {
            throw new IllegalStateException("Mod loading failed", e);
        }
    }

    private static Class<?> load(ClassLoader loader, String name) {
        try {
            return Class.forName(name, false, loader);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private ModLoader() {}
}
