// Stand-in for NeoForge 21.1's PacketDistributor: a payload goes through its registered codec to its server handler.
package net.neoforged.neoforge.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    @SuppressWarnings("unchecked")
    public static void sendToServer(CustomPacketPayload payload) {
        // Runs the server handler at once on this thread instead of sending over a connection as
        // NeoForge does.
        ServerPlayer player = Minecraft.getInstance().serverPlayer;
        var to = (PayloadRegistrar.ToServer<CustomPacketPayload>) PayloadRegistrar.TO_SERVER.get(payload.type());
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), player.server.registryAccess());
        to.codec().encode(buf, payload);
        to.handler().handle(to.codec().decode(buf), () -> player);
    }

    private PacketDistributor() {}
}
