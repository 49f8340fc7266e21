/*
 * Sets up one Forge SimpleChannel that carries the emission sky packet, the sound packet and the
 * detector packet, and wraps sending them to all clients or to one player. register has to run
 * before sending, so that each packet class has its id on both sides.
 */
package com.briteren;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.network.simple.SimpleChannel;

public class EmissionNetwork {

    /**
     * Client and server accept the channel only when their version strings are equal, so changing
     * this value makes sides with different values refuse each other.
     */
    private static final String PROTOCOL = "1";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("briteren", "emission"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    public static void register() {
        // Ids 0, 1 and 2 must map to the same classes on both sides. Changing them breaks
        // compatibility between client and server.
        CHANNEL.registerMessage(0,
                EmissionSkyPacket.class,
                EmissionSkyPacket::encode,
                EmissionSkyPacket::decode,
                EmissionSkyPacket::handle);

        CHANNEL.registerMessage(1,
                EmissionSoundPacket.class,
                EmissionSoundPacket::encode,
                EmissionSoundPacket::decode,
                EmissionSoundPacket::handle);

        CHANNEL.registerMessage(2,
                DetectorPacket.class,
                DetectorPacket::encode,
                DetectorPacket::decode,
                DetectorPacket::handle);
    }

    /**
     * PacketDistributor.ALL sends the packet to every connected client.
     */
    public static void sendToAll(MinecraftServer server, EmissionSkyPacket packet) {
        CHANNEL.send(PacketDistributor.ALL.noArg(), packet);
    }

    public static void sendToAll(MinecraftServer server, EmissionSoundPacket packet) {
        CHANNEL.send(PacketDistributor.ALL.noArg(), packet);
    }

    /**
     * Sends only over the given player's connection.
     */
    public static void sendToPlayer(
            ServerPlayer player,
            EmissionSkyPacket packet) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }

    public static void sendToPlayer(ServerPlayer player, DetectorPacket packet) {
        CHANNEL.send(PacketDistributor.PLAYER.with(() -> player), packet);
    }
}
