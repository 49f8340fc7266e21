/*
 * Drives how an emission and the thermo biome look on the client. onFogColor moves intensity
 * toward 1 or 0 depending on emissionActive and blends the fog toward a dark red. It then moves
 * thermoIntensity depending on whether the player stands in ModBiomes.THERMO_ZONE and blends
 * again. onComputeCameraAngles and onRenderGuiPost only read intensity, so the camera shake and
 * the red screen overlay follow the fog's fade in and out, and they do nothing once it is back to
 * 0.
 */
package com.briteren;

import com.briteren.biome.ModBiomes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.client.event.ViewportEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = BriteRen.MODID, value = Dist.CLIENT)
public class SkyHandler {

    // ── Флаг от сервера ──────────────────────────────────────

    public static boolean emissionActive = false;

    // ── Плавные интенсивности ────────────────────────────────

    private static float intensity       = 0.0f;
    /**
     * intensity, just above, is the emission blend factor in 0..1 read by all three handlers;
     * thermoIntensity is kept apart so the biome tint fades on its own and never drives the shake
     * or the overlay.
     */
    private static float thermoIntensity = 0.0f;

    // ── Цвета ────────────────────────────────────────────────

    private static final float TARGET_R = 0.42f;
    private static final float TARGET_G = 0.06f;
    private static final float TARGET_B = 0.05f;

    // ── Красная вспышка на экране ─────────────────────────────
    private static final int OVERLAY_MAX_ALPHA = 210;

    // ── Скорость нарастания ───────────────────────────────────
    private static final float INTENSITY_RISE_PER_TICK = 0.00039339103f;

    // ── Тряска камеры ─────────────────────────────────────────
    private static final float SHAKE_MAX_DEGREES = 0.30f;

    // ── Туман ────────────────────────────────────────────────

    @SubscribeEvent
    public static void onFogColor(ViewportEvent.ComputeFogColor event) {
        Minecraft mc = Minecraft.m_91087_();
        // Returns before either intensity is updated, so while either client field is null both
        // stay frozen, and the shake and overlay keep using the frozen intensity.
        if (mc.f_91073_ == null || mc.f_91074_ == null) return;

        if (emissionActive) {
            // The step is taken per fog event: a full rise takes about 2,542 calls (1 /
            // 0.00039339103), while the fade below at 0.004 per call takes 250.
            intensity = Math.min(intensity + INTENSITY_RISE_PER_TICK, 1.0f);
        } else {
            intensity = Math.max(intensity - 0.004f, 0.0f);
        }

        if (intensity > 0.0f) {
            // Linear blend of the incoming colour toward TARGET_R/G/B; at intensity 0.5 a red of
            // 0.8 becomes 0.8 × 0.5 + 0.42 × 0.5 = 0.61.
            event.setRed(event.getRed() * (1.0f - intensity) + TARGET_R * intensity);
            event.setGreen(event.getGreen() * (1.0f - intensity) + TARGET_G * intensity);
            event.setBlue(event.getBlue() * (1.0f - intensity) + TARGET_B * intensity);
        }

        BlockPos pos = mc.f_91074_.m_20183_();
        // The biome at the player's block position is checked against ModBiomes.THERMO_ZONE on
        // every call.
        boolean inThermo = mc.f_91073_.m_204166_(pos).m_203565_(ModBiomes.THERMO_ZONE);

        if (inThermo) {
            // Fades in over 50 calls and out over 100.
            thermoIntensity = Math.min(thermoIntensity + 0.02f, 1.0f);
        } else {
            thermoIntensity = Math.max(thermoIntensity - 0.01f, 0.0f);
        }

        if (thermoIntensity > 0.0f) {
            float t = thermoIntensity;
            // Applied after the emission blend, so inside the zone during an emission the tints
            // stack, the second one acting on the already reddened colour.
            event.setRed(event.getRed() * (1.0f - t) + 0.25f * t);
            event.setGreen(event.getGreen() * (1.0f - t) + 0.04f * t);
            event.setBlue(event.getBlue() * (1.0f - t) + 0.04f * t);
        }
    }

    // ── Тряска камеры ────────────────────────────────────────

    @SubscribeEvent
    public static void onComputeCameraAngles(ViewportEvent.ComputeCameraAngles event) {
        if (intensity <= 0.0f) return;
        // Pitch and roll each peak at 1.5 × amount, which is 0.45 degrees at full intensity; yaw
        // peaks at 0.4 × amount, which is 0.12 degrees.
        long time = System.currentTimeMillis();
        float amount = intensity * SHAKE_MAX_DEGREES;
        float pitchOffset = (float)(Math.sin(time * 0.024) + Math.sin(time * 0.041) * 0.5) * amount;
        float rollOffset = (float)(Math.sin(time * 0.031) + Math.sin(time * 0.019) * 0.5) * amount;
        float yawOffset = (float) Math.sin(time * 0.037) * amount * 0.4f;
        event.setPitch(event.getPitch() + pitchOffset);
        event.setRoll(event.getRoll() + rollOffset);
        event.setYaw(event.getYaw() + yawOffset);
    }

    // ── Красная вспышка на экране ─────────────────────────────

    @SubscribeEvent
    public static void onRenderGuiPost(RenderGuiEvent.Post event) {
        if (intensity <= 0.0f) return;

        Minecraft mc = Minecraft.m_91087_();
        // Alpha scales with intensity up to OVERLAY_MAX_ALPHA; at intensity 0.5 the alpha is 105
        // and the ARGB value is 0x696E0A08, the three ORed constants making the RGB part 0x6E0A08.
        int alpha = (int)(OVERLAY_MAX_ALPHA * intensity);
        int color = (alpha << 24) | 0x6E0000 | 0x0A00 | 0x0008;

        GuiGraphics gfx = event.getGuiGraphics();
        int w = mc.m_91268_().m_85445_();
        int h = mc.m_91268_().m_85446_();
        // Fills the full window size on every GUI render; as a Post handler it draws over the
        // already rendered GUI.
        gfx.m_280509_(0, 0, w, h, color);
    }
}
