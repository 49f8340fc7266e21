/*
 * Registers the mod's items: artifacts as ArtifactItem with default properties, bare ingredient
 * items, ModContainerItem backpacks, DetectorItem detectors and ScientificArmorItem pieces. Each
 * supplier builds a new instance only when the ITEMS register fires, and the RegistryObject fields
 * are what ModCreativeTab reads through get(). Backpacks receive the RegistryObject of their menu
 * type from ModMenuTypes rather than the menu type itself, so that menu type does not have to
 * exist yet when this class loads. Their first two numbers repeat the ones their menu passes to
 * ContainerMenu.
 */
package com.briteren;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static registry fields; nothing here acts until ITEMS is attached to the mod event
 * bus.
 */
public class ModItems {
    // Регистрация предметов мода
    public static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(ForgeRegistries.ITEMS, "briteren");
    
    // === АРТЕФАКТЫ ===
    public static final RegistryObject<Item> RAISIN = ITEMS.register("raisin", 
        () -> new ArtifactItem(new Item.Properties()));
    
    /**
     * Like RAISIN above, every artifact is an ArtifactItem with a new default Item.Properties,
     * told apart only by its registry name. That name is the item's id, so renaming one changes
     * the id that saves and resources look it up by.
     */
    public static final RegistryObject<Item> BRACELET = ITEMS.register("bracelet", 
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> PRISM = ITEMS.register("prism", 
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> ATOM = ITEMS.register("atom", 
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> SPIRAL = ITEMS.register("spiral", 
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> NERVOUS = ITEMS.register("nervous", 
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> HELIUM = ITEMS.register("helium", 
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> SUN = ITEMS.register("sun", 
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> BUBBLEGUM = ITEMS.register("bubblegum",
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> DARK_KALINA = ITEMS.register("dark_kalina",
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> SNAKE_EYE = ITEMS.register("snake_eye",
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> SHARD = ITEMS.register("shard",
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> ICY_HEDGEHOG = ITEMS.register("icy_hedgehog",
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> SWAMP = ITEMS.register("swamp",
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> LEECH = ITEMS.register("leech",
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> MOLD = ITEMS.register("mold",
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> SEAWEED = ITEMS.register("seaweed",
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> SPORE = ITEMS.register("spore",
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> BUBBLE = ITEMS.register("bubble",
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> ROT = ITEMS.register("rot",
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> MOSS_CLUMP = ITEMS.register("moss_clump",
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> TOAD = ITEMS.register("toad",
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> SLIME_BALL = ITEMS.register("slime_ball",
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> DUCKWEED = ITEMS.register("duckweed",
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> MUDSTONE = ITEMS.register("mudstone",
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> CINDER = ITEMS.register("cinder",
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> SLAG = ITEMS.register("slag",
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> EMBER = ITEMS.register("ember",
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> ASH_LUMP = ITEMS.register("ash_lump",
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> HEAT_STONE = ITEMS.register("heat_stone",
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> MAGMA_PEARL = ITEMS.register("magma_pearl",
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> SCORCHITE = ITEMS.register("scorchite",
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> FLARE = ITEMS.register("flare",
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> CHAR = ITEMS.register("char",
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> LAVA_DROP = ITEMS.register("lava_drop",
        () -> new ArtifactItem(new Item.Properties()));
    
    public static final RegistryObject<Item> SOOT = ITEMS.register("soot",
        () -> new ArtifactItem(new Item.Properties()));
    
    /**
     * This is the last artifact. ModCreativeTab lists these same entries by hand, so an artifact
     * registered after this one must also be added there to appear in the artifact tab.
     */
    public static final RegistryObject<Item> CRUST = ITEMS.register("crust",
        () -> new ArtifactItem(new Item.Properties()));
    
    // Ингредиенты
    public static final RegistryObject<Item> STEEL_PLATE = ITEMS.register("steel_plate", 
        () -> new Item(new Item.Properties()));
    
    /**
     * Like the steel plate above, ingredients are bare Item instances with default properties, so
     * they have no behaviour beyond the base class.
     */
    public static final RegistryObject<Item> STEEL_NUGGET = ITEMS.register("steel_nugget", 
        () -> new Item(new Item.Properties()));
    
    public static final RegistryObject<Item> ANOMALOUS_BATTERY = ITEMS.register("anomalous_battery", 
        () -> new Item(new Item.Properties()));
    
    /**
     * Registered as a plain Item rather than a BlockItem, so despite its name it has no block to
     * place.
     */
    public static final RegistryObject<Item> ANOMALOUS_BATTERY_BLOCK = ITEMS.register("anomalous_battery_block", 
        () -> new Item(new Item.Properties()));
    
    // Дополнительные ингредиенты
    public static final RegistryObject<Item> SHARPENING_ESSENCE = ITEMS.register("sharpening_essence",
        () -> new Item(new Item.Properties()));
    
    // Рюкзаки
    public static final RegistryObject<Item> KSM = ITEMS.register("ksm",
        () -> new ModContainerItem(new Item.Properties().m_41487_(1), 4, 1.2, 0.95, Rarity.COMMON, ModMenuTypes.KSM_MENU));
    
    /**
     * Backpacks follow the pattern set by KSM above: Properties with m_41487_(1), then two numbers
     * equal to the ones the matching ModMenuTypes factory passes to ContainerMenu (6 and 1.0 for
     * BERLOGA_MENU), then a third number used only here, a Rarity and the menu's RegistryObject.
     * If the first two drift from the menu's, the item and its menu are built with different
     * values.
     */
    public static final RegistryObject<Item> BERLOGA = ITEMS.register("berloga",
        () -> new ModContainerItem(new Item.Properties().m_41487_(1), 6, 1.0, 0.785, Rarity.COMMON, ModMenuTypes.BERLOGA_MENU));
    
    /**
     * Checked against HIVE_MENU: 5 and 1.05 appear on both sides, and 0.85 appears only here.
     */
    public static final RegistryObject<Item> HIVE = ITEMS.register("hive",
        () -> new ModContainerItem(new Item.Properties().m_41487_(1), 5, 1.05, 0.85, Rarity.COMMON, ModMenuTypes.HIVE_MENU));
    
    /**
     * Of the four backpacks this one has the largest first number (8, against 4, 5 and 6) and is
     * the only one given Rarity.EPIC. The values 8 and 1.15 repeat those in LEGEND_ZONE_MENU.
     */
    public static final RegistryObject<Item> LEGEND_ZONE = ITEMS.register("legend_zone",
        () -> new ModContainerItem(new Item.Properties().m_41487_(1), 8, 1.15, 0.8, Rarity.EPIC, ModMenuTypes.LEGEND_ZONE_MENU));
    
    // Детекторы
    public static final RegistryObject<Item> BURYAT = ITEMS.register("buryat",
        () -> new DetectorItem(new Item.Properties(), 80.0, "Бурят", 20, "§e", Rarity.RARE));
    
    /**
     * Same DetectorItem argument shape as BURYAT above: a double, a Cyrillic string, an int, a §
     * formatting code and a Rarity. Compared with BURYAT, ELBRUS takes 120.0 instead of 80.0, 10
     * instead of 20, §c instead of §e, and EPIC instead of RARE.
     */
    public static final RegistryObject<Item> ELBRUS = ITEMS.register("elbrus", 
        () -> new DetectorItem(new Item.Properties(), 120.0, "Эльбрус", 10, "§c", Rarity.EPIC));
    
    // Броня "Научный костюм" (полный сет)
    public static final RegistryObject<Item> SCIENTIFIC_HELMET = ITEMS.register("scientific_helmet",
        () -> new ScientificArmorItem(ArmorItem.Type.HELMET, new Item.Properties().m_41487_(1)));
    
    /**
     * The four armour pieces differ only in the ArmorItem.Type passed first. Like the backpacks,
     * each uses Properties with m_41487_(1).
     */
    public static final RegistryObject<Item> SCIENTIFIC_CHESTPLATE = ITEMS.register("scientific_chestplate",
        () -> new ScientificArmorItem(ArmorItem.Type.CHESTPLATE, new Item.Properties().m_41487_(1)));
    
    public static final RegistryObject<Item> SCIENTIFIC_LEGGINGS = ITEMS.register("scientific_leggings",
        () -> new ScientificArmorItem(ArmorItem.Type.LEGGINGS, new Item.Properties().m_41487_(1)));
    
    public static final RegistryObject<Item> SCIENTIFIC_BOOTS = ITEMS.register("scientific_boots",
        () -> new ScientificArmorItem(ArmorItem.Type.BOOTS, new Item.Properties().m_41487_(1)));
}
