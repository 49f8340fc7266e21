/*
 * Registers menu types for the four backpacks and for the sharpener. Each backpack factory builds
 * a ContainerMenu with its own type, which it fetches through its RegistryObject's get() inside
 * the lambda. This self-reference works because the lambda runs only when a menu is opened, which
 * is after registration. Each numeric pair must match the one in the corresponding ModItems
 * backpack. Backpack factories ignore the extra-data argument; only SharpenerMenu receives it.
 */
package com.briteren;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModMenuTypes {
    public static final DeferredRegister<MenuType<?>> MENUS = 
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "briteren");
    
    // Рюкзаки
    public static final RegistryObject<MenuType<ContainerMenu>> KSM_MENU = MENUS.register("ksm_menu",
            () -> IForgeMenuType.create((windowId, inv, data) -> 
                new ContainerMenu(ModMenuTypes.KSM_MENU.get(), windowId, inv, 4, 1.2)));
    
    /**
     * data is unused here, so the client builds this menu only from these constants and not from
     * anything the server sends.
     */
    public static final RegistryObject<MenuType<ContainerMenu>> BERLOGA_MENU = MENUS.register("berloga_menu",
            () -> IForgeMenuType.create((windowId, inv, data) -> 
                new ContainerMenu(ModMenuTypes.BERLOGA_MENU.get(), windowId, inv, 6, 1.0)));
    
    public static final RegistryObject<MenuType<ContainerMenu>> HIVE_MENU = MENUS.register("hive_menu",
            () -> IForgeMenuType.create((windowId, inv, data) -> 
                new ContainerMenu(ModMenuTypes.HIVE_MENU.get(), windowId, inv, 5, 1.05)));
    
    public static final RegistryObject<MenuType<ContainerMenu>> LEGEND_ZONE_MENU = MENUS.register("legend_zone_menu",
            () -> IForgeMenuType.create((windowId, inv, data) -> 
                new ContainerMenu(ModMenuTypes.LEGEND_ZONE_MENU.get(), windowId, inv, 8, 1.15)));
    
    // Заточной станок
    public static final RegistryObject<MenuType<SharpenerMenu>> SHARPENER_MENU = MENUS.register("sharpener_menu",
            () -> IForgeMenuType.create((windowId, inv, buf) -> 
                new SharpenerMenu(windowId, inv, buf)));
}
