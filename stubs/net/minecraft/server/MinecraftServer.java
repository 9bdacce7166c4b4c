// Stand-in for Minecraft 1.21.1's integrated server: loads the data on the classpath, holds the world and its players.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagLoader;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.storage.loot.LootTable;

public class MinecraftServer {
    private final RegistryAccess registryAccess = new RegistryAccess();
    private final ServerLevel overworld;
    private final RecipeManager recipeManager;
    private final ServerAdvancementManager advancements;
    private final Commands commands;

    /** Starts the server: the mod must already be loaded (ModLoader.load()). */
    public MinecraftServer() {
        TagLoader.loadAll();
        recipeManager = new RecipeManager(listData("recipe"));
        registryAccess.add(Enchantment.loadRegistry());
        registryAccess.add(LootTable.loadVanilla());
        advancements = new ServerAdvancementManager();
        commands = new Commands();
        overworld = new ServerLevel(this);
    }

    public RegistryAccess registryAccess() { return registryAccess; }
    public ServerLevel overworld() { return overworld; }
    public RecipeManager getRecipeManager() { return recipeManager; }
    public ServerAdvancementManager getAdvancements() { return advancements; }
    public Commands getCommands() { return commands; }

    /** The server console as a command source. */
    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(null); }

    /** Stand-in: a player joins the overworld at the origin. */
    public ServerPlayer addPlayer() {
        return new ServerPlayer(this, overworld);
    }

    /** Stand-in: every data/<namespace>/<folder>/**.json on the classpath, as (id, JSON) in classpath order. */
    public static List<Map.Entry<ResourceLocation, JsonElement>> listData(String folder) {
        List<Map.Entry<ResourceLocation, JsonElement>> out = new ArrayList<>();
        try {
            for (URL url : Collections.list(MinecraftServer.class.getClassLoader().getResources("data"))) {
                // Only folders are read and data packed in a jar is skipped, while Minecraft reads
                // data from every pack, jars included.
                if (!url.getProtocol().equals("file")) continue;
                Path root = Path.of(url.toURI());
                try (Stream<Path> namespaces = Files.list(root)) {
                    for (Path ns : namespaces.sorted().toList()) {
                        Path dir = ns.resolve(folder);
                        if (!Files.isDirectory(dir)) continue;
                        try (Stream<Path> files = Files.walk(dir)) {
                            for (Path file : files.filter(f -> f.toString().endsWith(".json")).sorted().toList()) {
                                String path = dir.relativize(file).toString().replace('\\', '/');
                                try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                                    // The same id under two roots gives two entries here, whereas
                                    // Minecraft keeps only the one from the highest pack.
                                    out.add(Map.entry(ResourceLocation.fromNamespaceAndPath(ns.getFileName().toString(),
                                            path.substring(0, path.length() - 5)), JsonParser.parseReader(r)));
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return out;
    }
}
