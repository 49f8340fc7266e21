/*
 * On the mod event bus, common setup queues one task that registers this mod's region and then its
 * surface rules; enqueueWork defers both to the main thread instead of the parallel setup
 * dispatch.
 */
package com.briteren.biome;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import terrablender.api.Regions;

@Mod.EventBusSubscriber(
        modid = "briteren",
        bus = Mod.EventBusSubscriber.Bus.MOD
)
public class ModBiomeRegistration {

    @SubscribeEvent
    public static void setup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            Regions.register(new ModBiomeProvider());
            ModSurfaceRules.register();
        });
    }
}
