/*
 * Breaks the extra blocks around one the player has just mined with a Hanikamu tool, following the
 * tool's stored mode. tryBulkBreak picks a block matcher from the tool kind and gathers matching
 * neighbours breadth-first, up to a configured limit. It breaks each one through
 * dropAndRemoveBlock and charges durability per block via applyDamage; TUNNEL and SURROUND also
 * break companion-row and 3×3 face blocks through breakExtra. A thread-local flag covers the whole
 * pass, so the break events it fires do not start nested passes. Any successful pass is followed
 * by a cooldown, effects and an advancement.
 */
package com.dorretia.honeycombtools.logic;

import com.dorretia.honeycombtools.HoneycombToolsConfig;
import com.dorretia.honeycombtools.advancement.HAdvancementTriggers;
import com.dorretia.honeycombtools.command.HTestCommand;
import com.dorretia.honeycombtools.event.BreakEffectService;
import com.dorretia.honeycombtools.item.HanikamuTier;
import com.dorretia.honeycombtools.item.HanikamuToolItem;
import com.dorretia.honeycombtools.registry.HTags;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LevelEvent;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.common.CommonHooks;

/**
 * Hanikamu ツールの一括破壊ロジック。
 *
 * <p>再入防止フラグ{@link #BUSY}で一括破壊中の連鎖呼び出しによる無限ループを防ぐ。
 */
public final class BulkBreakService {
    /** {@link #tryBulkBreak} の再入ガード。 */
    private static final ThreadLocal<Boolean> BUSY = ThreadLocal.withInitial(() -> false);

    /** NeoForge の共通鉱石タグ。 */
    private static final TagKey<Block> NEOFORGE_ORES = BlockTags.create(
            ResourceLocation.fromNamespaceAndPath("neoforge", "ores"));

    private BulkBreakService() {}

    /**
     * 一括破壊を試みる。成功時（= 1 つ以上追加破壊）に true を返す。
     *
     * <p>基本ブロック (origin) の破壊は呼び出し元が既に行っている前提で、
     * 本メソッドは **追加のブロックのみ** をツールで破壊して落とす。
     *
     * <p>シフト + クリックは通常採掘を優先して何もしない（呼び出し側は false なら追加処理なし）。
     */
    public static boolean tryBulkBreak(ServerLevel level, ServerPlayer player,
                                       BlockPos origin, BlockState originState,
                                       ItemStack tool) {
        // This flag is set only while a pass runs on this thread; break events fired by that pass
        // can call back here, and they must get false.
        if (BUSY.get()) return false;
        if (!(tool.getItem() instanceof HanikamuToolItem hTool)) return false;
        if (player.isShiftKeyDown()) return false; // シフトは単体破壊
        // Reads the stored mode, falling back to ON/ADJACENT for a Hanikamu stack that has no
        // saved mode.
        ToolMode mode = ToolModeAccessor.read(tool);
        if (!mode.enabled()) return false;

        // The matcher tests a block category, not the exact block: with a pickaxe any ore matches
        // any ore, so touching coal and iron are collected together.
        Predicate<BlockState> matcher = matcherFor(hTool.kind(), originState, mode);
        boolean originMatches = matcher.test(originState);
        // Chaining patterns need a matching origin. TUNNEL and SURROUND go on even without one,
        // because their companion and face blocks go through breakExtra, which accepts any non-air
        // breakable block.
        if (!originMatches && (mode.pattern() == BreakPattern.ADJACENT
                || mode.pattern() == BreakPattern.LOGS_WITH_LEAVES)) {
            return false; // 種別違いでチェインする系は起動しない
        }

        // The limit counts the origin itself, so max = 10 allows at most 9 extra blocks from the
        // search.
        int max = limitFor(hTool, mode);
        // 上限が 1 以下なら起点以外に追加で壊す余地がない。
        if (max <= 1) return false;

        // Snaps the look vector to its dominant axis direction; looking mostly downward gives
        // DOWN, so SURROUND then uses the horizontal plane.
        Direction facing = Direction.getNearest(
                player.getLookAngle().x, player.getLookAngle().y, player.getLookAngle().z);

        // 起点から BFS で収集する。
        // origin は既に呼び出し元が破壊済なので「追加」分には含めない。
        Set<BlockPos> targets = originMatches
                ? collectTargets(level, origin, matcher, max, mode, facing)
                : new HashSet<>();
        // collectTargets always includes the origin, which the caller has already broken.
        targets.remove(origin);
        // For TUNNEL and SURROUND an empty set still continues, because their companion and face
        // blocks are handled afterwards.
        if (targets.isEmpty()
                && (mode.pattern() == BreakPattern.ADJACENT
                    || mode.pattern() == BreakPattern.LOGS_WITH_LEAVES)) {
            return false;
        }

        // TUNNEL 用: 各ブロックと同じ XZ で組になる段の Y。
        int footY = player.blockPosition().getY();
        // 採掘対象が足元より上なら足元段、それ以下なら「+1」とする（自然な 1×1×2 トンネル）。
        int companionY = origin.getY() > footY ? footY : footY + 1;

        // The flag is raised before the first break event and cleared in finally, so an exception
        // mid-pass cannot leave bulk breaking disabled on this thread.
        BUSY.set(true);
        boolean anyBroken = false;
        try {
            int broken = 0;
            int damageIndex = 0;
            // targets is a HashSet, so blocks are processed in hash order rather than by distance;
            // if the tool breaks partway, the blocks left standing are not the farthest ones.
            for (BlockPos pos : targets) {
                BlockState st = level.getBlockState(pos);
                // The state is read again at break time and must still match, since the world may
                // have changed after collection.
                if (!matcher.test(st)) continue;
                // A breakable tool emptied by hurtAndBreak ends the pass; unbreakable tiers skip
                // this check.
                if (!hTool.hanikamuTier().isUnbreakable() && tool.isEmpty()) break;
                // When the break event is cancelled, the block is skipped without being counted
                // and without costing durability.
                if (!dropAndRemoveBlock(level, player, tool, pos, st)) continue;
                broken++;
                // damageIndex advances for every counted block, including companion and face
                // blocks, and this count drives the GOOD tier's every-other-block skip.
                damageIndex = applyDamage(tool, player, hTool.hanikamuTier(), damageIndex);
                if (!hTool.hanikamuTier().isUnbreakable() && tool.isEmpty()) break;

                // TUNNEL 用の組になる段
                if (mode.pattern() == BreakPattern.TUNNEL) {
                    // With feet at y=64, an origin at y=65 pairs with y=64, and an origin at y=64
                    // pairs with y=65; the companion row therefore never shares the origin's Y,
                    // which the horizontal search stays on.
                    BlockPos above = new BlockPos(pos.getX(), companionY, pos.getZ());
                    if (!above.equals(origin)) {
                        // The companion block need not match the pattern's category; any non-air
                        // block with non-negative hardness is taken.
                        int extra = breakExtra(level, player, tool, above, targets);
                        if (extra > 0) {
                            broken++;
                            damageIndex = applyDamage(tool, player, hTool.hanikamuTier(), damageIndex);
                        }
                        if (!hTool.hanikamuTier().isUnbreakable() && tool.isEmpty()) break;
                    }
                }
            }

            // TUNNEL 用: 起点と組になる段も破壊する。
            if (mode.pattern() == BreakPattern.TUNNEL
                    && (hTool.hanikamuTier().isUnbreakable() || !tool.isEmpty())) {
                // The origin's own companion is handled once after the loop, since the origin is
                // not in targets.
                BlockPos aboveOrigin = new BlockPos(origin.getX(), companionY, origin.getZ());
                int result = breakExtra(level, player, tool, aboveOrigin, targets);
                if (result > 0) {
                    broken++;
                    damageIndex = applyDamage(tool, player, hTool.hanikamuTier(), damageIndex);
                }
                // Debug feedback appears on the action bar only when HTestCommand.isDebug returns
                // true for this player.
                if (HTestCommand.isDebug(player)) {
                    player.displayClientMessage(Component.literal("[HCT] TUNNEL +above broke=" + result
                            + " @ " + aboveOrigin.toShortString()), true);
                }
            }

            // SURROUND: 起点から facing に垂直な 3×3 面（起点を除く 8 個）を追加破壊。
            // tool が尽きたら break で抜ける。
            if (mode.pattern() == BreakPattern.SURROUND
                    && (hTool.hanikamuTier().isUnbreakable() || !tool.isEmpty())) {
                // The axis of facing decides the plane: facing NORTH (axis Z) yields the eight
                // blocks at x±1 and y±1 around the origin.
                List<BlockPos> plane = facePlanePositions(origin, facing);
                int surroundBroken = 0;
                for (BlockPos fp : plane) {
                    // Plane blocks already in targets were handled by the main loop, whether
                    // broken or rejected there, and are not tried again.
                    if (targets.contains(fp)) continue;
                    if (!hTool.hanikamuTier().isUnbreakable() && tool.isEmpty()) break;
                    // Passing null skips breakExtra's set check, because positions in targets were
                    // excluded just above.
                    int extra = breakExtra(level, player, tool, fp, null);
                    if (extra > 0) {
                        surroundBroken++;
                        damageIndex = applyDamage(tool, player, hTool.hanikamuTier(), damageIndex);
                    }
                }
                // Face blocks count toward broken, so they lengthen the cooldown and raise the
                // advancement count.
                broken += surroundBroken;
                if (HTestCommand.isDebug(player)) {
                    player.displayClientMessage(Component.literal(
                            "[HCT] SURROUND broke=" + surroundBroken + " facing=" + facing.getName()),
                            true);
                }
            }

            if (broken > 0) {
                // 追加破壊本数に応じたクールダウン、演出、進捗
                float extraSecs = hTool.hanikamuTier().extraSecondsPerBlock() * broken;
                // Creative players get no cooldown.
                if (extraSecs > 0f && !player.getAbilities().instabuild) {
                    int ticks = Math.max(1, Math.round(extraSecs * 20f));
                    player.getCooldowns().addCooldown(tool.getItem(), ticks);
                }
                BreakEffectService.onBulkBreak(level, origin, broken);
                // The trigger receives broken + 1, so its count includes the origin block.
                HAdvancementTriggers.BULK_BREAK.get().trigger(
                        player, broken + 1, mode.pattern());
            }
            anyBroken = broken > 0;
        } finally {
            BUSY.set(false);
        }
        return anyBroken;
    }

    /**
     * Always returns damageIndex + 1, so the index tracks every block broken, even when creative
     * mode or an unbreakable tier means no durability is taken.
     */
    private static int applyDamage(ItemStack tool, ServerPlayer player, HanikamuTier tier, int damageIndex) {
        if (tier.isUnbreakable() || player.getAbilities().instabuild) {
            return damageIndex + 1;
        }
        int damage = damagePerBlock(tier);
        if (damage > 0 && !shouldSkipDamage(tier, damageIndex)) {
            // Charges the hand holding this exact stack; a tool that breaks leaves the stack
            // empty, which the caller's isEmpty checks detect.
            tool.hurtAndBreak(damage, player, equipSlot(player, tool));
        }
        return damageIndex + 1;
    }

    /** skipSet に含まれないブロックを 1 個だけ単発で破壊する。ドロップあり（クリエイティブ以外）。 */
    private static int breakExtra(ServerLevel level, ServerPlayer player, ItemStack tool,
                                  BlockPos pos, Set<BlockPos> skipSet) {
        // Returns 1 for a block broken and 0 otherwise, so callers can add the result to their
        // counts.
        if (skipSet != null && skipSet.contains(pos)) return 0;
        BlockState st = level.getBlockState(pos);
        if (st.isAir()) return 0;
        // Negative hardness marks blocks that cannot be mined, such as bedrock.
        if (st.getDestroySpeed(level, pos) < 0f) return 0; // 不破壊（岩盤等）
        return dropAndRemoveBlock(level, player, tool, pos, st) ? 1 : 0;
    }

    /**
     * Returns false, leaving the block, when its break event is cancelled or the game mode may not
     * break it.
     */
    private static boolean dropAndRemoveBlock(ServerLevel level, ServerPlayer player, ItemStack tool,
                                              BlockPos pos, BlockState st) {
        // Protections hear each extra block as they hear a single break; BUSY keeps this event
        // from starting another bulk break.
        if (CommonHooks.fireBlockBreak(level, player.gameMode.getGameModeForPlayer(), player, pos, st)
                .isCanceled()) {
            return false;
        }
        // The block entity is fetched before removal so that dropResources can use its data when
        // building the drops.
        BlockEntity be = level.getBlockEntity(pos);
        // Creative breaking drops nothing, as a single creative break.
        if (!player.getAbilities().instabuild) Block.dropResources(st, level, pos, be, player, tool);
        level.removeBlock(pos, false);
        // Plays the vanilla break particles and sound for this state.
        level.levelEvent(LevelEvent.PARTICLES_DESTROY_BLOCK, pos, Block.getId(st));
        return true;
    }

    /** 起点を含めて BFS 収集。TUNNEL ではトンネルの垂直方向（上下）を見ないため枝刈り。 */
    private static Set<BlockPos> collectTargets(ServerLevel level, BlockPos origin,
                                                Predicate<BlockState> matcher,
                                                int max, ToolMode mode, Direction facing) {
        // visited doubles as the result: it holds the origin and every matching block reached, and
        // its size is what max caps.
        Set<BlockPos> visited = new HashSet<>(max * 2);
        Deque<BlockPos> queue = new ArrayDeque<>();
        queue.add(origin);
        visited.add(origin);
        // SURROUND は起点から facing に垂直な 3×3 面を直接シードして起点近傍から膨らませる。
        if (mode.pattern() == BreakPattern.SURROUND) {
            for (BlockPos p : facePlanePositions(origin, facing)) {
                if (matcher.test(level.getBlockState(p)) && visited.add(p)) {
                    queue.add(p);
                }
            }
        }
        // Breadth-first order keeps the collected set grouped around the origin when the limit
        // cuts the search short.
        while (!queue.isEmpty() && visited.size() < max) {
            BlockPos cur = queue.pollFirst();
            for (Direction d : Direction.values()) {
                // TUNNEL skips UP and DOWN, so its search stays on the origin's layer.
                if (mode.pattern() == BreakPattern.TUNNEL
                        && d.getAxis() == Direction.Axis.Y) continue;
                BlockPos next = cur.relative(d);
                // Non-matching blocks are not marked visited, so they may be tested again from
                // another neighbour, but they are never added.
                if (visited.contains(next)) continue;

                BlockState st = level.getBlockState(next);
                if (matcher.test(st)) {
                    visited.add(next);
                    queue.addLast(next);
                    // Stops mid-direction as soon as the limit is reached, so the result never
                    // exceeds max except through SURROUND's seeds.
                    if (visited.size() >= max) break;
                }
            }
        }
        return visited;
    }

    /** 起点から facing に垂直な 3×3 面の周囲 8 ブロックを返す（中心は含まない）。 */
    private static List<BlockPos> facePlanePositions(BlockPos center, Direction facing) {
        // i and j run over the two axes perpendicular to facing, giving a 3×3 grid minus its
        // centre: always exactly eight positions.
        List<BlockPos> result = new ArrayList<>(8);
        Direction.Axis axis = facing.getAxis();
        for (int i = -1; i <= 1; i++) {
            for (int j = -1; j <= 1; j++) {
                if (i == 0 && j == 0) continue;
                int dx = 0, dy = 0, dz = 0;
                switch (axis) {
                    case X -> { dy = i; dz = j; }
                    case Y -> { dx = i; dz = j; }
                    case Z -> { dx = i; dy = j; }
                }
                result.add(center.offset(dx, dy, dz));
            }
        }
        return result;
    }

    /** 採掘対象とみなすブロック種別を決める。 */
    private static Predicate<BlockState> matcherFor(HanikamuToolItem.ToolKind kind, BlockState origin, ToolMode mode) {
        // Pickaxes chain ores, shovels chain dirt and sand, and axes chain logs; in
        // LOGS_WITH_LEAVES an axe treats logs and leaves alike.
        return switch (kind) {
            case PICKAXE -> BulkBreakService::isOre;
            case SHOVEL -> BulkBreakService::isDirtLike;
            case AXE -> mode.pattern() == BreakPattern.LOGS_WITH_LEAVES
                    ? s -> isLog(s) || isLeaves(s)
                    : BulkBreakService::isLog;
        };
    }

    /** 鉱石判定：Hanikamu タグ、共通 / NeoForge 鉱石タグ、設定の追加 ID。 */
    public static boolean isOre(BlockState s) {
        // A block counts as ore if any one of the mod tag, the common tag, the NeoForge tag or the
        // config list includes it.
        return s.is(HTags.Blocks.HANIKAMU_ORES)
                || s.is(HTags.Blocks.C_ORES)
                || s.is(NEOFORGE_ORES)
                || HoneycombToolsConfig.isExtraOre(s);
    }

    /** 土系判定：Hanikamu タグ、土・砂 タグ、設定の追加 ID。 */
    public static boolean isDirtLike(BlockState s) {
        return s.is(HTags.Blocks.HANIKAMU_DIRT_LIKE)
                || s.is(BlockTags.DIRT)
                || s.is(BlockTags.SAND)
                || HoneycombToolsConfig.isExtraDirt(s);
    }

    /**
     * Logs come from the mod tag, the vanilla LOGS tag or the config list.
     */
    public static boolean isLog(BlockState s) {
        return s.is(HTags.Blocks.HANIKAMU_LOGS)
                || s.is(BlockTags.LOGS)
                || HoneycombToolsConfig.isExtraLog(s);
    }

    public static boolean isLeaves(BlockState s) {
        return s.is(HTags.Blocks.HANIKAMU_LEAVES)
                || s.is(BlockTags.LEAVES)
                || HoneycombToolsConfig.isExtraLeaf(s);
    }

    /** 設定から Tier と種別ごとの最大ブロック数を取得する。 */
    private static int limitFor(HanikamuToolItem t, ToolMode mode) {
        // Reads the configured cap for this tier and tool kind; collectTargets counts the origin
        // against it.
        return HoneycombToolsConfig.maxBlocksFor(t.hanikamuTier(), t.kind());
    }

    /**
     * SUPREME costs nothing per block, so hurtAndBreak is never called for it; every other tier
     * costs one point per block.
     */
    private static int damagePerBlock(HanikamuTier tier) {
        return switch (tier) {
            case BASIC -> 1;
            case GOOD -> 1;
            case QUALITY -> 1;
            case SUPREME -> 0;
        };
    }

    /**
     * GOOD Tier は奇数番目の破壊で耐久を減らさない（消費が半分になる）。
     */
    public static boolean shouldSkipDamage(HanikamuTier tier, int blockIndex) {
        // With GOOD, indexes 0, 2 and 4 take damage while 1 and 3 do not, so five blocks cost
        // three points.
        return tier == HanikamuTier.GOOD && (blockIndex % 2) != 0;
    }

    private static EquipmentSlot equipSlot(Player p, ItemStack stack) {
        // Compares by reference: only the exact main-hand stack object maps to MAINHAND, and
        // anything else is treated as the off hand.
        return p.getMainHandItem() == stack ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }
}
