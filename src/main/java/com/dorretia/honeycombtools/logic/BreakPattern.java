/*
 * Lists the bulk-break shapes a tool mode can select, each carrying the lowercase name that its
 * text codec and the mode translation keys use. Saved data goes through CODEC by that name, while
 * network sync goes through STREAM_CODEC by ordinal.
 */
package com.dorretia.honeycombtools.logic;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.util.StringRepresentable;

/**
 * Hanikamu ツールの一括破壊パターン。
 *
 * <p>純関数型: ワールドアクセスは持たない。{@link BulkBreakService} が各パターンに応じて
 * BFS / 面などの採掘候補を算出する。
 */
public enum BreakPattern implements StringRepresentable {
    /** 隣接6方向 BFS — 掘った各ブロックから接する同種を展開する。 */
    ADJACENT("adjacent"),
    /** 水平方向のみに展開し、各ブロックと組になる上下いずれかの一段も併せて掘る。 */
    TUNNEL("tunnel"),
    /** プレイヤー視線に垂直な 3×3 面を破壊する。 */
    SURROUND("surround"),
    /** 原木とそれに接する葉ブロックをまとめて破壊する。 */
    LOGS_WITH_LEAVES("logs_with_leaves");

    public static final Codec<BreakPattern> CODEC = StringRepresentable.fromEnum(BreakPattern::values);
    /**
     * Ids are ordinals, so reordering or inserting constants changes the wire values that both
     * sides must agree on; the names used by CODEC are unaffected.
     */
    public static final StreamCodec<ByteBuf, BreakPattern> STREAM_CODEC =
            ByteBufCodecs.idMapper(i -> BreakPattern.values()[i], Enum::ordinal);

    private final String name;

    BreakPattern(String name) {
        this.name = name;
    }

    @Override
    public String getSerializedName() {
        return name;
    }
}
