/*
 * Loads the mod, creates a server with one player and runs a short session against it. It prints
 * the mod's entries in four registries and the per-tier config limits, then breaks one block of an
 * ore row with a Basic iron pickaxe and reports how many blocks went and how much durability is
 * left. Finally it starts a client for the same player, switches a Quality pickaxe's mode by
 * right-click and by key O, and writes one rendered HUD frame to target/example-hud.png.
 * ModLoader.load() runs first, because the registries, the HItems tool holders and the config it
 * reads are filled by loading the mod.
 */
package com.dorretia.honeycombtools.example;

import com.dorretia.honeycombtools.HoneycombToolsConfig;
import com.dorretia.honeycombtools.item.HanikamuMaterial;
import com.dorretia.honeycombtools.item.HanikamuTier;
import com.dorretia.honeycombtools.registry.HItems;

import com.mojang.blaze3d.platform.InputConstants;

import java.nio.file.Path;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;

import org.lwjgl.glfw.GLFW;

/** Starts the mod in the host stand-in, as the game would, and plays a short session with one player. */
public final class HoneycombToolsExample {
    public static void main(String[] args) throws java.io.IOException {
        ModLoader.load();
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = server.addPlayer();
        ServerLevel level = server.overworld();

        // Only ids in the honeycombtools namespace are printed, so vanilla entries in the same
        // registry are left out.
        print("Items", BuiltInRegistries.ITEM);
        print("Blocks", BuiltInRegistries.BLOCK);
        print("Menu types", BuiltInRegistries.MENU);
        print("Recipe types", BuiltInRegistries.RECIPE_TYPE);
        // One line per tier, each reading the tier's ore, dirt and log limits from the loaded
        // common config.
        for (HanikamuTier tier : HanikamuTier.values()) {
            System.out.println("Config limits " + tier.idSuffix() + ": ores " + HoneycombToolsConfig.COMMON.oreLimits.get(tier).get()
                    + ", dirt " + HoneycombToolsConfig.COMMON.dirtLimits.get(tier).get()
                    + ", logs " + HoneycombToolsConfig.COMMON.logLimits.get(tier).get());
        }
        System.out.println("Config extra ores " + HoneycombToolsConfig.COMMON.extraOres.get()
                + ", bulk_break_effects " + HoneycombToolsConfig.COMMON.breakEffects.get());

        // Bulk break: a Basic iron pickaxe on one block of a 7-block iron-ore vein.
        ItemStack pickaxe = new ItemStack(HItems.tools(HanikamuTier.BASIC, HanikamuMaterial.IRON).pickaxe().get());
        // A fresh inventory selects hotbar slot 0, so putting the pickaxe there makes it the held
        // tool for destroyBlock below.
        player.getInventory().items.set(0, pickaxe);
        player.setPos(0.5, 64, -2.5);
        // Flag 3 is vanilla's block update plus client notification; the row covers x 0 to 6 at y
        // 64, z 0.
        for (int x = 0; x < 7; x++) level.setBlock(new BlockPos(x, 64, 0), Blocks.IRON_ORE.defaultBlockState(), 3);
        // Only x 0 is broken directly, so any other ore that disappears was taken by the mod's
        // bulk break.
        player.gameMode.destroyBlock(new BlockPos(0, 64, 0));
        int left = 0;
        // Counts the ore still standing, so 7 - left is the number broken; for example, left = 2
        // reports 5 of 7.
        for (int x = 0; x < 7; x++) if (level.getBlockState(new BlockPos(x, 64, 0)).is(Blocks.IRON_ORE)) left++;
        // Durability left is max damage minus damage taken; level log lines starting with "event"
        // are filtered out of the printout.
        System.out.println("Bulk break: " + (7 - left) + " of 7 iron ore broken, "
                + (pickaxe.getMaxDamage() - pickaxe.getDamageValue()) + "/" + pickaxe.getMaxDamage() + " durability left, "
                + String.join("; ", level.log.stream().filter(l -> !l.startsWith("event")).toList()));

        // Mode switch: a right-click, then a press of O, with a Quality pickaxe; the HUD frame is saved.
        Minecraft mc = Minecraft.start(player);
        // The Quality tier is used here so the mode cycle can include the tunnel and surround
        // patterns.
        player.setItemInHand(InteractionHand.MAIN_HAND,
                new ItemStack(HItems.tools(HanikamuTier.QUALITY, HanikamuMaterial.DIAMOND).pickaxe().get()));
        // A right-click with the pickaxe advances its mode once.
        mc.gameMode.useItem(mc.player, InteractionHand.MAIN_HAND);
        // The click only queues a press of O; nothing happens until the next tick.
        KeyMapping.click(InputConstants.Type.KEYSYM.getOrCreate(GLFW.GLFW_KEY_O));
        // This tick handles the queued O press, so it must come after the click and before reading
        // the action bar.
        mc.tick();
        // Prints every action-bar message the two switches produced, oldest first.
        player.actionBar.forEach(c -> System.out.println("Action bar: " + c.getString()));
        Path frame = Path.of("target", "example-hud.png");
        // Creates target/ first so that savePng has a directory to write into.
        java.nio.file.Files.createDirectories(frame.getParent());
        mc.renderFrame().savePng(frame);
        System.out.println("HUD frame saved to " + frame);
        mc.stop();
    }

    /**
     * Lists the paths of a registry's honeycombtools entries with their count, for example "Items
     * (77): …".
     */
    private static void print(String what, Registry<?> registry) {
        var ids = registry.keySet().stream().filter(id -> id.getNamespace().equals("honeycombtools"))
                .map(ResourceLocation::getPath).toList();
        System.out.println(what + " (" + ids.size() + "): " + String.join(", ", ids));
    }
}
