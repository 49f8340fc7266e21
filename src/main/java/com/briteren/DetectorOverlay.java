/*
 * After the hotbar overlay draws, this renders the shared lastMessage centred horizontally, 58 px
 * above the bottom, in white with a shadow. The message is set elsewhere. It is cleared here once
 * neither hand holds a detector, so picking one up again shows nothing until a new message is set.
 */
package com.briteren;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "briteren", value = Dist.CLIENT)
public class DetectorOverlay {

    public static String lastMessage = null;

    @SubscribeEvent
    public static void onRenderOverlay(RenderGuiOverlayEvent.Post event) {
        // Hooking only the hotbar's Post event draws the text once per frame, on top of the
        // hotbar.
        if (event.getOverlay() != VanillaGuiOverlay.HOTBAR.type()) return;
        if (lastMessage == null) return;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        // Проверяем что игрок всё ещё держит детектор
        ItemStack mainHand = mc.f_91074_.m_21205_();
        ItemStack offHand = mc.f_91074_.m_21206_();
        boolean hasDetector = mainHand.m_41720_() instanceof DetectorItem
                || offHand.m_41720_() instanceof DetectorItem;

        if (!hasDetector) {
            lastMessage = null;
            return;
        }

        GuiGraphics graphics = event.getGuiGraphics();
        int screenWidth = mc.m_91268_().m_85445_();
        int screenHeight = mc.m_91268_().m_85446_();

        int textWidth = mc.f_91062_.m_92895_(lastMessage);
        // The measured text width is used to centre the line.
        int x = (screenWidth - textWidth) / 2;
        int y = screenHeight - 58;

        graphics.m_280056_(mc.f_91062_, lastMessage, x, y, 0xFFFFFF, true);
    }
}
