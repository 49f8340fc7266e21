package com.briteren;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.network.NetworkEvent;

/**
 * Пакет с результатом сканирования детектора: сервер считает, клиент показывает над хотбаром.
 */
public class DetectorPacket {

    private final String message;

    public DetectorPacket(String message) {
        this.message = message;
    }

    public static void encode(DetectorPacket msg, FriendlyByteBuf buf) {
        buf.writeUtf(msg.message);
    }

    public static DetectorPacket decode(FriendlyByteBuf buf) {
        return new DetectorPacket(buf.readUtf());
    }

    public static void handle(DetectorPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The overlay lives on the client, so the message is set there on the main thread.
        ctx.get().enqueueWork(() ->
                DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> DetectorOverlay.lastMessage = msg.message)
        );
        ctx.get().setPacketHandled(true);
    }
}
