/*
 * Carries one Type value from server to client to start or stop the emission sound. The type field
 * is the whole payload: encode writes it, and decode reads it back with Type.class. On the client,
 * handle queues the work, then sends STOP to EmissionSoundHandler.stop and WARNING or ACTIVE to
 * EmissionSoundHandler.play.
 */
package com.briteren;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Пакет для синхронизации звука выброса с клиентом.
 *
 * Type.WARNING — звук начала выброса
 * Type.ACTIVE  — звук активной фазы
 * Type.STOP    — остановка текущего звука
 */
public class EmissionSoundPacket {

    public enum Type { WARNING, ACTIVE, STOP }

    private final Type type;

    public EmissionSoundPacket(Type type) {
        this.type = type;
    }

    public static void encode(EmissionSoundPacket pkt, FriendlyByteBuf buf) {
        buf.m_130068_(pkt.type);
    }

    public static EmissionSoundPacket decode(FriendlyByteBuf buf) {
        return new EmissionSoundPacket(buf.m_130066_(Type.class));
    }

    public static void handle(EmissionSoundPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        // The work is queued rather than run here, and the inner lambda runs only on the client
        // dist.
        ctx.get().enqueueWork(() ->
            DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
                // When this client field is null, neither stop nor play runs, so the packet has no
                // effect.
                if (Minecraft.m_91087_().f_91073_ == null) return;
                if (pkt.type == Type.STOP) {
                    EmissionSoundHandler.stop();
                } else {
                    EmissionSoundHandler.play(pkt.type);
                }
            })
        );
        // The packet is marked handled at once, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }
}
