/*
 * Registers the artifact sharpener block and its block item, both under the name
 * "artifact_sharpener". The block goes into this class's BLOCKS register. The item goes into
 * ModItems.ITEMS, so that register must also be attached for the item to exist.
 */
package com.briteren;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.MapColor;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {

    public static final DeferredRegister<Block> BLOCKS =
        DeferredRegister.create(ForgeRegistries.BLOCKS, "briteren");

    public static final RegistryObject<Block> ARTIFACT_SHARPENER =
        BLOCKS.register("artifact_sharpener", () ->
            new SharpenerBlock(BlockBehaviour.Properties.m_284310_()
                .m_284180_(MapColor.f_283906_)
                .m_60913_(5.0f, 6.0f)
                .m_60918_(SoundType.f_56743_)
                .m_60999_()));

    /**
     * The item supplier calls ARTIFACT_SHARPENER.get(), so it must run after the block has been
     * registered.
     */
    public static final RegistryObject<Item> ARTIFACT_SHARPENER_ITEM =
        ModItems.ITEMS.register("artifact_sharpener", () ->
            new BlockItem(ARTIFACT_SHARPENER.get(), new Item.Properties()));
}
