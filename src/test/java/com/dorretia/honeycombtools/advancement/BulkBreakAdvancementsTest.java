/*
 * Breaks one block of a row of identical blocks with a bulk-breaking tool and checks which of
 * three honeycombtools advancements the player then holds. Each swing uses a new player, so
 * advancements from earlier swings don't carry over. Each swing also clears its row before
 * returning, so the next swing starts from empty ground at the same coordinates.
 */
package com.dorretia.honeycombtools.advancement;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dorretia.honeycombtools.item.HanikamuMaterial;
import com.dorretia.honeycombtools.item.HanikamuTier;
import com.dorretia.honeycombtools.logic.BreakPattern;
import com.dorretia.honeycombtools.logic.ToolMode;
import com.dorretia.honeycombtools.logic.ToolModeAccessor;
import com.dorretia.honeycombtools.registry.HItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;

class BulkBreakAdvancementsTest {
    /**
     * granted checks these ids in this order, so the expected lists keep it too.
     */
    private static final List<String> ADVANCEMENTS = List.of("the_swarm", "bee_movie", "tunnel_vision");

    @Test
    void bulkBreaksGrantTheAdvancementsTheirCountsReach() {
        ModLoader.load();
        MinecraftServer server = new MinecraftServer();
        // A Quality shovel takes 32 dirt blocks in one swing, a Good pickaxe tunnels through 16 ores.
        assertEquals(List.of("the_swarm"), granted(server, swing(server,
                HItems.tools(HanikamuTier.QUALITY, HanikamuMaterial.IRON).shovel().get(), BreakPattern.ADJACENT, Blocks.DIRT, 40)));
        // A row of 16 ore tunnelled through gives tunnel_vision and not the_swarm.
        assertEquals(List.of("tunnel_vision"), granted(server, swing(server,
                HItems.tools(HanikamuTier.GOOD, HanikamuMaterial.IRON).pickaxe().get(), BreakPattern.TUNNEL, Blocks.IRON_ORE, 16)));
        // The same tunnel through only 12 ore is too few for any of the three.
        assertEquals(List.of(), granted(server, swing(server,
                HItems.tools(HanikamuTier.GOOD, HanikamuMaterial.IRON).pickaxe().get(), BreakPattern.TUNNEL, Blocks.IRON_ORE, 12)));
    }

    /** A new player breaks the first of a row of blocks with the tool in the given pattern. */
    private static ServerPlayer swing(MinecraftServer server, Item tool, BreakPattern pattern, Block block, int length) {
        // A new player starts with no advancements, so each result reflects only this swing.
        ServerPlayer player = server.addPlayer();
        ItemStack stack = new ItemStack(tool);
        // Turns bulk on with the given pattern before the tool goes into the hand.
        ToolModeAccessor.write(stack, new ToolMode(true, pattern));
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // The row runs from x 1 to x length at y 0, z 2.
        for (int x = 1; x <= length; x++) server.overworld().setBlockAndUpdate(new BlockPos(x, 0, 2), block.defaultBlockState());
        // Only the first block is broken directly; the mod's bulk break decides how many others
        // follow.
        player.gameMode.destroyBlock(new BlockPos(1, 0, 2));
        // Removes whatever remains of the row, so a later swing at the same place begins with no
        // leftover blocks.
        for (int x = 1; x <= length; x++) server.overworld().removeBlock(new BlockPos(x, 0, 2), false);
        return player;
    }

    private static List<String> granted(MinecraftServer server, ServerPlayer player) {
        // filter keeps the order of ADVANCEMENTS, so results compare directly with ordered lists.
        return ADVANCEMENTS.stream().filter(name -> server.getAdvancements()
                .isDone(player, ResourceLocation.fromNamespaceAndPath("honeycombtools", name))).toList();
    }
}
