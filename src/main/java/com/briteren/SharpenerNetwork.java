/*
 * Declares the mod's network channel for sharpener messages and registers the one client-to-server
 * sharpen request on it; register must run before any request is sent.
 */
package com.briteren;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class SharpenerNetwork {
    private static final String PROTOCOL = "1";
    /**
     * Client and server accept each other only when both report exactly the PROTOCOL string.
     */
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("briteren", "sharpener"),
            () -> PROTOCOL,
            PROTOCOL::equals,
            PROTOCOL::equals
    );

    public static void register() {
        // Discriminator 0 identifies the sharpen request; another message type needs its own id.
        CHANNEL.registerMessage(
                0,
                SharpenRequestPacket.class,
                SharpenRequestPacket::encode,
                SharpenRequestPacket::decode,
                SharpenRequestPacket::handle
        );
    }
}
