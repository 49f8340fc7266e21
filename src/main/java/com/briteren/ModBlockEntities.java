/*
 * Registers the block entity type for the artifact sharpener under the "briteren" namespace.
 */
package com.briteren;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {

    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
        DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "briteren");

    /**
     * The supplier links SharpenerBlockEntity::new to ModBlocks.ARTIFACT_SHARPENER. That block
     * must already be registered when this supplier runs.
     */
    public static final RegistryObject<BlockEntityType<SharpenerBlockEntity>> ARTIFACT_SHARPENER =
        BLOCK_ENTITIES.register("artifact_sharpener", () ->
            BlockEntityType.Builder.m_155273_(
                SharpenerBlockEntity::new,
                ModBlocks.ARTIFACT_SHARPENER.get()
            ).m_58966_(null)
        );
}
