/*
 * Defines the empty client-to-server packet that asks for a mode toggle; it carries no data, so
 * the receiver can tell it apart only by its type id.
 */
package com.dorretia.honeycombtools.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/** Empty packet asking the server to cycle the mode of the held tool. */
public record ToggleModePayload() implements CustomPacketPayload {

    public static final Type<ToggleModePayload> TYPE = new Type<>(
            ResourceLocation.fromNamespaceAndPath("honeycombtools", "toggle_mode"));

    /**
     * A unit codec writes nothing and decodes to this one shared instance, which works because the
     * record has no fields.
     */
    public static final StreamCodec<ByteBuf, ToggleModePayload> STREAM_CODEC =
            StreamCodec.unit(new ToggleModePayload());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
