/*
 * Builds the fixed list of modes that a tool kind and tier may use, and steps through it with
 * wrap-around. next rebuilds the list on each call, finds the current mode by comparing both
 * fields and returns the mode after it. describe turns a mode into the action-bar text that
 * ToolInteraction shows.
 */
package com.dorretia.honeycombtools.logic;

import com.dorretia.honeycombtools.item.HanikamuTier;
import com.dorretia.honeycombtools.item.HanikamuToolItem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

/**
 * Tier と種別から「この道具で選べるモード」を決め、
 * 有効なパターンと OFF を順に巡回する。
 *
 * <p>本クラスは純関数のみで構成され、ゲーム情報が要らないためテストしやすい。
 */
public final class ModeCycler {
    private ModeCycler() {}

    /** 現在の Tier–種別で選べる状態列を返す (順序は固定)。 */
    public static List<ToolMode> statesFor(HanikamuToolItem.ToolKind kind, HanikamuTier tier) {
        // Tier checks compare ordinals, so they follow HanikamuTier's declaration order: any tier
        // declared at or after GOOD unlocks TUNNEL for pickaxes.
        boolean tunnelAllowed = kind == HanikamuToolItem.ToolKind.PICKAXE
                && tier.ordinal() >= HanikamuTier.GOOD.ordinal();
        boolean surroundAllowed = kind == HanikamuToolItem.ToolKind.PICKAXE
                && tier.ordinal() >= HanikamuTier.QUALITY.ordinal();
        boolean leavesAllowed = kind == HanikamuToolItem.ToolKind.AXE
                && tier.ordinal() >= HanikamuTier.GOOD.ordinal();

        // The order is ADJACENT, then the unlocked extras, then OFF last; OFF is stored as
        // disabled with ADJACENT as its pattern.
        List<ToolMode> states = new ArrayList<>(5);
        states.add(new ToolMode(true, BreakPattern.ADJACENT));
        if (tunnelAllowed) states.add(new ToolMode(true, BreakPattern.TUNNEL));
        if (surroundAllowed) states.add(new ToolMode(true, BreakPattern.SURROUND));
        if (leavesAllowed) states.add(new ToolMode(true, BreakPattern.LOGS_WITH_LEAVES));
        states.add(new ToolMode(false, BreakPattern.ADJACENT));
        return states;
    }

    /** 現在の状態から次の状態へ循環して返す。一覧にない状態を渡された場合は最初の状態へ。 */
    public static ToolMode next(HanikamuToolItem.ToolKind kind, HanikamuTier tier, ToolMode current) {
        List<ToolMode> states = statesFor(kind, tier);
        int idx = -1;
        for (int i = 0; i < states.size(); i++) {
            if (sameAs(states.get(i), current)) {
                idx = i;
                break;
            }
        }
        // A mode not in the list, such as disabled with TUNNEL or a pattern this tier does not
        // unlock, restarts at ADJACENT.
        if (idx < 0) return states.get(0);
        // A QUALITY pickaxe cycles ADJACENT, TUNNEL, SURROUND, OFF; from OFF at index 3, (3 + 1) %
        // 4 wraps back to ADJACENT.
        return states.get((idx + 1) % states.size());
    }

    private static boolean sameAs(ToolMode a, ToolMode b) {
        return a.enabled() == b.enabled() && a.pattern() == b.pattern();
    }

    public static MutableComponent describe(ToolMode mode) {
        // Keys are built from the serialized name, for example honeycombtools.mode.tunnel, and
        // then wrapped in the pattern message.
        if (!mode.enabled()) return Component.translatable("honeycombtools.mode.disabled");
        Component pattern = Component.translatable(
                "honeycombtools.mode." + mode.pattern().getSerializedName());
        return Component.translatable("honeycombtools.message.pattern", pattern);
    }
}
