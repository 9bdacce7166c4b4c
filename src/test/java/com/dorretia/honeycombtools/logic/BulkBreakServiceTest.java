/*
 * Checks bulk breaking by breaking blocks through the player's normal destroy path. It covers
 * which blocks go, tool wear, cooldown, effects and config. Each test gets a fresh server, level
 * and player from startWorld. hold places a tool in inventory slot 0, which getMainHandItem later
 * reads as the held tool. put fills boxes of blocks, count tallies one block type in a fixed box,
 * and breakAt breaks one block as the player. When hold is given a null pattern, the stack keeps
 * whatever mode it was created with.
 */
package com.dorretia.honeycombtools.logic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dorretia.honeycombtools.HoneycombToolsConfig;
import com.dorretia.honeycombtools.item.HanikamuMaterial;
import com.dorretia.honeycombtools.item.HanikamuTier;
import com.dorretia.honeycombtools.item.HanikamuToolItem.ToolKind;
import com.dorretia.honeycombtools.registry.HItems;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.level.BlockEvent;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BulkBreakServiceTest {
    private ServerLevel level;
    private ServerPlayer player;

    @BeforeEach
    void startWorld() {
        ModLoader.load();
        MinecraftServer server = new MinecraftServer();
        level = server.overworld();
        player = server.addPlayer();
        player.setPos(0.5, 64, -2.5);
    }

    private ItemStack hold(HanikamuTier tier, HanikamuMaterial material, ToolKind kind, BreakPattern pattern) {
        ItemStack stack = new ItemStack(HItems.tools(tier, material).by(kind).get());
        // A mode is written only when a pattern is given, and that mode is always enabled.
        if (pattern != null) ToolModeAccessor.write(stack, new ToolMode(true, pattern));
        player.getInventory().items.set(0, stack);
        return stack;
    }

    private void put(Block block, int x0, int y0, int z0, int x1, int y1, int z1) {
        for (int x = x0; x <= x1; x++)
            for (int y = y0; y <= y1; y++)
                for (int z = z0; z <= z1; z++) level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 3);
    }

    /**
     * The box spans x -3..8, y 60..68 and z -3..3, which is 12 x 9 x 7 = 756 positions. It covers
     * every block these tests place.
     */
    private int count(Block block) {
        int n = 0;
        for (int x = -3; x <= 8; x++)
            for (int y = 60; y <= 68; y++)
                for (int z = -3; z <= 3; z++) if (level.getBlockState(new BlockPos(x, y, z)).is(block)) n++;
        return n;
    }

    private void breakAt(int x, int y, int z) {
        player.gameMode.destroyBlock(new BlockPos(x, y, z));
    }

    /**
     * Writes the TOML into a new temp folder under the file name the config expects, then loads it
     * into HoneycombToolsConfig.SPEC.
     */
    private static void loadConfig(String toml) throws Exception {
        Path dir = Files.createTempDirectory("config");
        Files.writeString(dir.resolve("honeycombtools-common.toml"), toml);
        new ModConfig(ModConfig.Type.COMMON, HoneycombToolsConfig.SPEC, "honeycombtools").load(dir);
    }

    @Test
    void basicPickaxeBreaksItsLimitOfAnOreVein() {
        ItemStack pickaxe = hold(HanikamuTier.BASIC, HanikamuMaterial.IRON, ToolKind.PICKAXE, null);
        put(Blocks.IRON_ORE, 0, 64, 0, 6, 64, 0);
        breakAt(0, 64, 0);
        // The row holds seven ores and breaking the first removes five, leaving 7 - 5 = 2. The
        // pickaxe's damage of 5 and the five drops both match the five blocks broken.
        assertEquals(7 - 5, count(Blocks.IRON_ORE));
        assertEquals(5, pickaxe.getDamageValue());
        assertTrue(player.getCooldowns().isOnCooldown(pickaxe.getItem()));
        assertTrue(level.log.contains("sound minecraft:block.honey_block.break"), level.log::toString);
        assertTrue(level.log.contains("particles minecraft:dripping_honey x4"), level.log::toString);
        assertEquals(5, level.drops.size());
    }

    @Test
    void aProtectedBlockInTheVeinStays() {
        BlockPos guarded = new BlockPos(2, 64, 0);
        // The listener cancels the break only at the guarded position. It sits on the static
        // NeoForge bus, so it is removed in finally to keep it out of later tests.
        Consumer<BlockEvent.BreakEvent> protection = event -> event.setCanceled(event.getPos().equals(guarded));
        NeoForge.EVENT_BUS.addListener(protection);
        try {
            put(Blocks.IRON_ORE, 0, 64, 0, 6, 64, 0);
            hold(HanikamuTier.BASIC, HanikamuMaterial.IRON, ToolKind.PICKAXE, null);
            breakAt(0, 64, 0);
            assertTrue(level.getBlockState(guarded).is(Blocks.IRON_ORE));
            // Only four ores go, leaving 7 - 4 = 3: the guarded ore and two more. The cancelled
            // break does not free a place in the five-block run for another ore.
            assertEquals(7 - 4, count(Blocks.IRON_ORE));
        } finally {
            NeoForge.EVENT_BUS.unregister(protection);
        }
    }

    @Test
    void sneakingModeOffAndWrongOriginBreakOneBlock() {
        put(Blocks.IRON_ORE, 0, 64, 0, 6, 64, 0);
        hold(HanikamuTier.BASIC, HanikamuMaterial.IRON, ToolKind.PICKAXE, null);
        player.setShiftKeyDown(true);
        breakAt(0, 64, 0);
        // Sneaking breaks only the origin, so 7 - 1 = 6 remain.
        assertEquals(6, count(Blocks.IRON_ORE));
        player.setShiftKeyDown(false);
        ToolModeAccessor.write(player.getMainHandItem(), ToolMode.DEFAULT_OFF);
        breakAt(1, 64, 0);
        // With the held stack's mode set off, again only one block breaks, leaving 5.
        assertEquals(5, count(Blocks.IRON_ORE));
        hold(HanikamuTier.BASIC, HanikamuMaterial.IRON, ToolKind.SHOVEL, null);
        breakAt(2, 64, 0);
        // Breaking ore with a shovel also takes just that one block, leaving 4.
        assertEquals(4, count(Blocks.IRON_ORE));
    }

    @Test
    void patternsBreakWhatTheySay() {
        // TUNNEL: ores along the player's layer and the layer above them.
        put(Blocks.STONE, -3, 64, -1, 8, 65, 1);
        put(Blocks.IRON_ORE, 0, 64, 0, 3, 64, 0);
        hold(HanikamuTier.GOOD, HanikamuMaterial.IRON, ToolKind.PICKAXE, BreakPattern.TUNNEL);
        player.setPos(0.5, 64, -1.5);
        breakAt(0, 64, 0);
        assertEquals(0, count(Blocks.IRON_ORE));
        for (int x = 0; x <= 3; x++) assertTrue(level.getBlockState(new BlockPos(x, 65, 0)).isAir());
        // The upper layer is cleared only above the ore run, x 0..3, so the stone at (4,65,0)
        // stays.
        assertFalse(level.getBlockState(new BlockPos(4, 65, 0)).isAir());

        // SURROUND: the 3x3 face across the look direction, whatever its blocks, but never bedrock.
        put(Blocks.STONE, -3, 60, -3, 8, 68, 3);
        // The bedrock sits at (1,65,0), a corner of the 3x3 face. The loop below expects that
        // corner to be the only block still there.
        level.setBlock(new BlockPos(1, 65, 0), Blocks.BEDROCK.defaultBlockState(), 3);
        hold(HanikamuTier.QUALITY, HanikamuMaterial.IRON, ToolKind.PICKAXE, BreakPattern.SURROUND);
        // Yaw 0 faces +z, so the face across the look direction is the x-y square at z = 0 around
        // the broken block.
        player.setYRot(0);
        breakAt(0, 64, 0);
        for (int x = -1; x <= 1; x++)
            for (int y = 63; y <= 65; y++) assertEquals(x == 1 && y == 65, !level.getBlockState(new BlockPos(x, y, 0)).isAir());
        // The stone one step behind the face stays, so the pattern is only one block deep.
        assertFalse(level.getBlockState(new BlockPos(0, 64, 1)).isAir());

        // LOGS_WITH_LEAVES: the trunk and the leaves touching it.
        put(Blocks.OAK_LOG, 5, 60, 0, 5, 64, 0);
        // The leaves overwrite the top log at (5,64,0). That leaves a four-log trunk at y 60..63
        // under six leaves, and all of it must go.
        put(Blocks.OAK_LEAVES, 4, 64, 0, 6, 65, 0);
        hold(HanikamuTier.GOOD, HanikamuMaterial.IRON, ToolKind.AXE, BreakPattern.LOGS_WITH_LEAVES);
        breakAt(5, 60, 0);
        assertEquals(0, count(Blocks.OAK_LOG) + count(Blocks.OAK_LEAVES));
    }

    @Test
    void wearFollowsTierCreativeAndBreakingStopsTheRun() {
        put(Blocks.IRON_ORE, 0, 64, 0, 4, 64, 0);
        ItemStack good = hold(HanikamuTier.GOOD, HanikamuMaterial.IRON, ToolKind.PICKAXE, null);
        breakAt(0, 64, 0);
        // The Good pickaxe takes 3 damage for the same five-ore row, less than the one-per-block a
        // Basic pickaxe took in the first test.
        assertEquals(1 + 2, good.getDamageValue());

        put(Blocks.IRON_ORE, 0, 64, 0, 4, 64, 0);
        ItemStack supreme = hold(HanikamuTier.SUPREME, HanikamuMaterial.IRON, ToolKind.PICKAXE, null);
        breakAt(0, 64, 0);
        assertEquals(0, supreme.getDamageValue());

        put(Blocks.IRON_ORE, 0, 64, 0, 4, 64, 0);
        ItemStack creative = hold(HanikamuTier.BASIC, HanikamuMaterial.IRON, ToolKind.PICKAXE, null);
        // instabuild is the creative ability. With it the run costs no damage and starts no
        // cooldown. It is switched back off so the last sub-case runs in survival.
        player.getAbilities().instabuild = true;
        breakAt(0, 64, 0);
        assertEquals(0, creative.getDamageValue());
        assertFalse(player.getCooldowns().isOnCooldown(creative.getItem()));
        player.getAbilities().instabuild = false;

        put(Blocks.IRON_ORE, 0, 64, 0, 4, 64, 0);
        ItemStack worn = hold(HanikamuTier.BASIC, HanikamuMaterial.WOOD, ToolKind.PICKAXE, null);
        // The tool starts two damage short of its maximum. It breaks during the run, the run stops
        // there, and only three ores go, leaving 5 - 3 = 2.
        worn.setDamageValue(worn.getMaxDamage() - 2);
        breakAt(0, 64, 0);
        assertTrue(worn.isEmpty());
        assertEquals(5 - 3, count(Blocks.IRON_ORE));
    }

    @Test
    void configAddsOresAndSwitchesEffectsOff() throws Exception {
        put(Blocks.STONE, 0, 64, 0, 2, 64, 0);
        hold(HanikamuTier.BASIC, HanikamuMaterial.IRON, ToolKind.PICKAXE, null);
        try {
            // Adds stone to the ore list and turns off sound and particle effects. The finally
            // block loads an empty config afterwards, even if an assertion fails.
            loadConfig("[extra_blocks]\nextra_ores = [\"minecraft:stone\"]\n[effects]\nbulk_break_effects = false\n");
            breakAt(0, 64, 0);
            assertEquals(0, count(Blocks.STONE));
            assertFalse(level.log.stream().anyMatch(l -> l.startsWith("sound") || l.startsWith("particles")));
        } finally {
            loadConfig("");
        }
    }

    @Test
    void toolsMineLikeTheirMaterialAndSupremeIsFast() {
        ItemStack basic = new ItemStack(HItems.tools(HanikamuTier.BASIC, HanikamuMaterial.IRON).pickaxe().get());
        // The Basic iron pickaxe must match the vanilla iron pickaxe's mining speed on stone and
        // its durability.
        assertEquals(new ItemStack(Items.IRON_PICKAXE).getDestroySpeed(Blocks.STONE.defaultBlockState()),
                basic.getDestroySpeed(Blocks.STONE.defaultBlockState()));
        assertEquals(Items.IRON_PICKAXE.getDefaultInstance().getMaxDamage(), basic.getMaxDamage());
        assertEquals(Rarity.UNCOMMON, new ItemStack(HItems.tools(HanikamuTier.QUALITY, HanikamuMaterial.WOOD).axe().get()).getRarity());
        ItemStack supreme = new ItemStack(HItems.tools(HanikamuTier.SUPREME, HanikamuMaterial.WOOD).shovel().get());
        assertEquals(Rarity.EPIC, supreme.getRarity());
        assertTrue(supreme.getItem().isFireResistant() && !supreme.isDamageableItem());
        // The Supreme shovel must mine dirt at a speed of at least 50, yet get only speed 1.0 on
        // stone.
        assertTrue(supreme.getDestroySpeed(Blocks.DIRT.defaultBlockState()) >= 50);
        assertEquals(1.0F, supreme.getDestroySpeed(Blocks.STONE.defaultBlockState()));
    }
}
