package com.dorretia.honeycombtools.logic;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * ツール単位に保存される現在のモード。
 *
 * <p>一括破壊の ON/OFF と、{@link BreakPattern} の選択を保持する。
 * シリアライズは次の 2 経路:
 * <ul>
 *   <li>永続化用の {@link #CODEC}。</li>
 *   <li>ネットワーク同期用の {@link #STREAM_CODEC}。</li>
 * </ul>
 *
 * モードは初期値で「一括破壊 ON / パターン=ADJACENT」とする。
 */
public record ToolMode(boolean enabled, BreakPattern pattern) {
    /** 初期既定: 一括破壊 ON / 隣接パターン。 */
    public static final ToolMode DEFAULT_ON = new ToolMode(true, BreakPattern.ADJACENT);
    /** 一括破壊 OFF (通常動作) — Hanikamu ツール以外の既定。 */
    public static final ToolMode DEFAULT_OFF = new ToolMode(false, BreakPattern.ADJACENT);

    /**
     * "enabled" and "pattern" are the keys stored on the stack. Renaming them makes older saved
     * modes unreadable.
     */
    public static final Codec<ToolMode> CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.BOOL.fieldOf("enabled").forGetter(ToolMode::enabled),
            BreakPattern.CODEC.fieldOf("pattern").forGetter(ToolMode::pattern)
    ).apply(i, ToolMode::new));

    /**
     * The wire order is the boolean first, then the pattern ordinal. Both sides must use this same
     * order.
     */
    public static final StreamCodec<ByteBuf, ToolMode> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL, ToolMode::enabled,
            BreakPattern.STREAM_CODEC, ToolMode::pattern,
            ToolMode::new
    );

    /** enabled のみ差し替えた新しいモード (再生成ヘルパ)。 */
    public ToolMode withEnabled(boolean newEnabled) {
        // Returns a new value and leaves this one unchanged. The change persists only once it is
        // written back with ToolModeAccessor.write.
        return new ToolMode(newEnabled, pattern);
    }

    /** pattern のみ差し替えた新しいモード。 */
    public ToolMode withPattern(BreakPattern newPattern) {
        return new ToolMode(enabled, newPattern);
    }
}
