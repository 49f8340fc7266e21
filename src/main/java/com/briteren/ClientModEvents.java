/*
 * During client setup, this registers which screen opens for each of five mod menu types. It
 * queues the work with enqueueWork so the registrations run on the main thread, not alongside
 * parallel setup work. The sharpener menu gets its own SharpenerScreen, and the other four menus
 * open a ContainerScreen.
 */
package com.briteren;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "briteren", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientModEvents {
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            // Four menu types share one screen class, which reads the slot count from its menu.
            MenuScreens.m_96206_(ModMenuTypes.KSM_MENU.get(),
                    (menu, playerInventory, title) -> new ContainerScreen(menu, playerInventory, title));
            MenuScreens.m_96206_(ModMenuTypes.BERLOGA_MENU.get(),
                    (menu, playerInventory, title) -> new ContainerScreen(menu, playerInventory, title));
            MenuScreens.m_96206_(ModMenuTypes.HIVE_MENU.get(),
                    (menu, playerInventory, title) -> new ContainerScreen(menu, playerInventory, title));
            MenuScreens.m_96206_(ModMenuTypes.LEGEND_ZONE_MENU.get(),
                    (menu, playerInventory, title) -> new ContainerScreen(menu, playerInventory, title));
            // The sharpener is the only menu here whose screen is not ContainerScreen.
            MenuScreens.m_96206_(ModMenuTypes.SHARPENER_MENU.get(),
                    (menu, playerInventory, title) -> new SharpenerScreen(menu, playerInventory, title));
        });
    }
}
