package com.briteren;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/**
 * Sent by SharpenerScreen's button. The message carries nothing: the server runs the attempt on
 * the sharpener whose menu the sender has open and tells the sender the result.
 */
public class SharpenRequestPacket {

    public static void encode(SharpenRequestPacket msg, FriendlyByteBuf buf) {
    }

    public static SharpenRequestPacket decode(FriendlyByteBuf buf) {
        return new SharpenRequestPacket();
    }

    public static void handle(SharpenRequestPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player != null && player.containerMenu instanceof SharpenerMenu menu) {
                player.m_213846_(Component.m_237113_(menu.attemptSharpenServerSide().message));
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
