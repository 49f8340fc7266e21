/*
 * Carries one boolean from the server that sets SkyHandler.emissionActive on the client.
 */
package com.briteren;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

public class EmissionSkyPacket {

    private final boolean active;

    public EmissionSkyPacket(boolean active) {
        this.active = active;
    }

    public static void encode(EmissionSkyPacket msg, FriendlyByteBuf buf) {
        // Writes one boolean; decode reads it back in the same order.
        buf.writeBoolean(msg.active);
    }

    public static EmissionSkyPacket decode(FriendlyByteBuf buf) {
        return new EmissionSkyPacket(buf.readBoolean());
    }

    public static void handle(EmissionSkyPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // enqueueWork runs the update on the main thread, and DistExecutor keeps the client-only
        // code from running on a dedicated server.
        ctx.get().enqueueWork(() ->
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                    // Обрабатываем только на клиенте, где Level существует
                    if (Minecraft.m_91087_().f_91073_ == null) return;
                    // The most recent packet wins, and the flag keeps its value until the next
                    // packet arrives.
                    SkyHandler.emissionActive = msg.active;
                })
        );
        // Marks the packet handled at once, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
