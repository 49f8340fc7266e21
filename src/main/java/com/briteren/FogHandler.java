/*
 * Replaces fog distances and fog colour on the client while the player stands in BIO_ZONE or
 * THERMO_ZONE. Both handlers return early when either client field is null. Each then checks the
 * biome at the player's block position against the two ModBiomes keys, tested in that order.
 */
package com.briteren;

import com.briteren.biome.ModBiomes;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "briteren", value = Dist.CLIENT)
public class FogHandler {

    @SubscribeEvent
    public static void onFogDensity(ViewportEvent.RenderFog event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        BlockPos pos = mc.f_91074_.m_20183_();

        // BIO_ZONE gives the densest fog: it starts 2 blocks out and is full at 25.
        if (mc.f_91073_.m_204166_(pos).m_203565_(ModBiomes.BIO_ZONE)) {
            event.setNearPlaneDistance(2.0f);
            event.setFarPlaneDistance(25.0f);
            // Cancelling the event is what applies the changed distances; without it the values
            // set here are ignored.
            event.setCanceled(true);

        } else if (mc.f_91073_.m_204166_(pos).m_203565_(ModBiomes.THERMO_ZONE)) {
            // THERMO_ZONE fog is lighter, from 4 to 55 blocks. In any other biome the event is
            // left as it was.
            event.setNearPlaneDistance(4.0f);
            event.setFarPlaneDistance(55.0f);
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onFogColor(ViewportEvent.ComputeFogColor event) {
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        BlockPos pos = mc.f_91074_.m_20183_();

        if (mc.f_91073_.m_204166_(pos).m_203565_(ModBiomes.BIO_ZONE)) {
            // A grey-green tint, with green slightly highest.
            event.setRed(0.45f);
            event.setGreen(0.48f);
            event.setBlue(0.42f);

        } else if (mc.f_91073_.m_204166_(pos).m_203565_(ModBiomes.THERMO_ZONE)) {
            // A dark reddish tint, with red above green and blue.
            event.setRed(0.18f);
            event.setGreen(0.12f);
            event.setBlue(0.12f);
        }
    }
}
