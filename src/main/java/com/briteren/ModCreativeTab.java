/*
 * Builds two creative-mode tabs, each from a supplier that runs the CreativeModeTab builder chain
 * and ends in m_257652_; the supplier runs only when the register fires, not when the class loads.
 * The first tab lists the artifact items, each passed through ArtifactItem.withRarity at
 * ArtifactRarity.COMMON. The second lists ingredients, the sharpener block item, backpacks,
 * detectors and armour as bare items. Both the icon lambdas and the contents lambdas call get() on
 * RegistryObjects from ModItems and ModBlocks, which fails if those entries are not yet filled, so
 * the tabs depend on those registers being attached as well.
 */
package com.briteren;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static registry fields; nothing here does anything until CREATIVE_MODE_TABS fires.
 */
public class ModCreativeTab {
    
    /**
     * The namespace "briteren" must match the one used in ModItems, ModMenuTypes and
     * ModSounds. No tab exists until this register is attached to the mod event bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = 
        DeferredRegister.create(Registries.f_279569_, "briteren");
        
    /**
     * Registry name "artifacts_tab". The title is a literal component written as Unicode escapes,
     * and the icon lambda builds a new PRISM stack each time it is called. Entries are added in
     * the order written, and that order is the order they show in the tab.
     */
    public static final RegistryObject<CreativeModeTab> ARTIFACTS_TAB = CREATIVE_MODE_TABS.register("artifacts_tab", () ->
        CreativeModeTab.builder()
            .m_257941_(Component.m_237113_("\u0410\u0440\u0442\u0435\u0444\u0430\u043a\u0442\u044b"))
            .m_257737_(() -> new ItemStack(ModItems.PRISM.get()))
            .m_257501_((parameters, output) -> {
                // Добавляем все артефакты из нашего мода
                output.m_246342_(ArtifactItem.withRarity(ModItems.RAISIN.get(), ArtifactRarity.COMMON));
                // The 37 artifacts registered in ModItems all appear here, in the same order and
                // all at COMMON. An artifact added to ModItems does not show up in this tab until
                // a matching line is added here, and a different tier means passing another
                // ArtifactRarity to withRarity.
                output.m_246342_(ArtifactItem.withRarity(ModItems.BRACELET.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.PRISM.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.ATOM.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.SPIRAL.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.NERVOUS.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.HELIUM.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.SUN.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.BUBBLEGUM.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.DARK_KALINA.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.SNAKE_EYE.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.SHARD.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.ICY_HEDGEHOG.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.SWAMP.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.LEECH.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.MOLD.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.SEAWEED.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.SPORE.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.BUBBLE.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.ROT.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.MOSS_CLUMP.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.TOAD.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.SLIME_BALL.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.DUCKWEED.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.MUDSTONE.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.CINDER.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.SLAG.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.EMBER.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.ASH_LUMP.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.HEAT_STONE.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.MAGMA_PEARL.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.SCORCHITE.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.FLARE.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.CHAR.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.LAVA_DROP.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.SOOT.get(), ArtifactRarity.COMMON));
                output.m_246342_(ArtifactItem.withRarity(ModItems.CRUST.get(), ArtifactRarity.COMMON));
            })
            .m_257652_()
    );
    
    /**
     * Registry name "stalcraft_tab", with another Unicode-escaped literal as its title and a KSM
     * stack as its icon. Unlike the artifact tab, entries here are bare items passed through
     * m_246326_ rather than withRarity results passed through m_246342_.
     */
    public static final RegistryObject<CreativeModeTab> STALCRAFT_TAB = CREATIVE_MODE_TABS.register("stalcraft_tab", () ->
        CreativeModeTab.builder()
            .m_257941_(Component.m_237113_("\u0421\u043d\u0430\u0440\u044f\u0436\u0435\u043d\u0438\u0435 \u0421\u0422\u0410\u041b\u041a\u0420\u0410\u0424\u0422"))
            .m_257737_(() -> new ItemStack(ModItems.KSM.get()))
            .m_257501_((parameters, output) -> {
                // Ингредиенты
                output.m_246326_(ModItems.STEEL_PLATE.get());
                output.m_246326_(ModItems.STEEL_NUGGET.get());
                output.m_246326_(ModItems.ANOMALOUS_BATTERY.get());
                output.m_246326_(ModItems.ANOMALOUS_BATTERY_BLOCK.get());
                output.m_246326_(ModItems.SHARPENING_ESSENCE.get());
                // Taken from ModBlocks rather than ModItems, so this tab also needs the block
                // register's item entry to be filled before the contents lambda runs.
                output.m_246326_(ModBlocks.ARTIFACT_SHARPENER_ITEM.get());
                // Рюкзаки
                output.m_246326_(ModItems.KSM.get());
                output.m_246326_(ModItems.BERLOGA.get());
                output.m_246326_(ModItems.HIVE.get());
                output.m_246326_(ModItems.LEGEND_ZONE.get());
                // Детекторы
                output.m_246326_(ModItems.BURYAT.get());
                output.m_246326_(ModItems.ELBRUS.get());
                // Броня
                output.m_246326_(ModItems.SCIENTIFIC_HELMET.get());
                // Together with the helmet above and the two lines below, this adds the four
                // ScientificArmorItem pieces. Nothing here iterates the item register, so adding
                // or removing a piece in ModItems needs the same change in this list.
                output.m_246326_(ModItems.SCIENTIFIC_CHESTPLATE.get());
                output.m_246326_(ModItems.SCIENTIFIC_LEGGINGS.get());
                output.m_246326_(ModItems.SCIENTIFIC_BOOTS.get());
            })
            .m_257652_()
    );
}
