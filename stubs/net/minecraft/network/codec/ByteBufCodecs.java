// Stand-in for Minecraft 1.21.1's ByteBufCodecs: only the members this project calls.
package net.minecraft.network.codec;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

import net.minecraft.network.RegistryFriendlyByteBuf;

public final class ByteBufCodecs {
    public static final StreamCodec<ByteBuf, Boolean> BOOL = StreamCodec.of(ByteBuf::writeBoolean, ByteBuf::readBoolean);
    public static final StreamCodec<ByteBuf, Integer> VAR_INT = StreamCodec.of((buf, v) -> {
        int x = v;
        for (; (x & ~0x7F) != 0; x >>>= 7) buf.writeByte(x & 0x7F | 0x80);
        buf.writeByte(x);
    }, buf -> {
        int x = 0;
        byte b;
        // Has no byte limit, while Minecraft throws after five bytes.
        for (int shift = 0; ; shift += 7) {
            x |= ((b = buf.readByte()) & 0x7F) << shift;
            if (b >= 0) return x;
        }
    });
    public static final StreamCodec<ByteBuf, String> STRING_UTF8 = StreamCodec.of((buf, s) -> {
        byte[] bytes = s.getBytes(UTF_8);
        VAR_INT.encode(buf, bytes.length);
        buf.writeBytes(bytes);
    }, buf -> buf.readCharSequence(VAR_INT.decode(buf), UTF_8).toString());

    private ByteBufCodecs() {}

    public static <T> StreamCodec<ByteBuf, T> idMapper(IntFunction<T> byId, ToIntFunction<T> toId) {
        return StreamCodec.of((buf, v) -> VAR_INT.encode(buf, toId.applyAsInt(v)), buf -> byId.apply(VAR_INT.decode(buf)));
    }

    public static <T> StreamCodec<ByteBuf, T> fromCodec(Codec<T> codec) {
        // Writes JSON text where Minecraft writes NBT.
        return StreamCodec.of((buf, v) -> STRING_UTF8.encode(buf, codec.encodeJson(v).toString()),
                buf -> codec.decodeJson(JsonParser.parseString(STRING_UTF8.decode(buf))).getOrThrow());
    }

    public static <T> StreamCodec<RegistryFriendlyByteBuf, T> fromCodecWithRegistries(Codec<T> codec) {
        StreamCodec<ByteBuf, T> c = fromCodec(codec);
        // Ignores the buffer's registry access, which Minecraft's version passes to the codec
        // through registry ops.
        return StreamCodec.of(c::encode, c::decode);
    }
}
