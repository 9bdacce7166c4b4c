package com.dorretia.honeycombtools.logic;

import com.dorretia.honeycombtools.item.HanikamuToolItem;
import com.dorretia.honeycombtools.registry.HDataComponents;

import net.minecraft.world.item.ItemStack;

/**
 * ItemStack の {@link ToolMode} を DataComponent 経由で読み書きするヘルパ。
 *
 * <p>未保存の Hanikamu ツールには「enabled=true / pattern=ADJACENT」を返し、
 * それ以外のスタックには OFF を返す。
 */
public final class ToolModeAccessor {
    private ToolModeAccessor() {}

    /** スタックから ToolMode を取得（未保存なら既定を返す）。 */
    public static ToolMode read(ItemStack stack) {
        // A missing component yields the default without writing it, so reading never changes the
        // stack.
        ToolMode mode = stack.get(HDataComponents.TOOL_MODE.get());
        if (mode != null) return mode;
        return defaultFor(stack);
    }

    /** スタックへ ToolMode を書き込む。 */
    public static void write(ItemStack stack, ToolMode mode) {
        stack.set(HDataComponents.TOOL_MODE.get(), mode);
    }

    /** 既定値: Hanikamu ツールなら ON、それ以外は OFF。 */
    public static ToolMode defaultFor(ItemStack stack) {
        // Non-Hanikamu stacks read as OFF, so bulk breaking never starts for them.
        if (!(stack.getItem() instanceof HanikamuToolItem)) return ToolMode.DEFAULT_OFF;
        return ToolMode.DEFAULT_ON;
    }
}
