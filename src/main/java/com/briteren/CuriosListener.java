/*
 * Registered on the mod bus, this runs in the inter-mod enqueue phase, when messages to other mods
 * are queued. The message is passed as a supplier, so it is built only when the receiver reads it.
 */
package com.briteren;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.InterModComms;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.InterModEnqueueEvent;

import top.theillusivec4.curios.api.SlotTypeMessage;

/**
 * Asks Curios through InterModComms for one "container" slot, shown with Curios' own back slot
 * icon.
 */
@Mod.EventBusSubscriber(modid = "briteren", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CuriosListener {
    @SubscribeEvent
    public static void enqueueIMC(InterModEnqueueEvent event) {
        InterModComms.sendTo("curios", "register_type",
                () -> new SlotTypeMessage.Builder("container")
                        .size(1)
                        .icon(new ResourceLocation("curios", "slot/empty_back_slot"))
                        .build());
    }
}
