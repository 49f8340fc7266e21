/*
 * Puts a block in the world that owns a SharpenerBlockEntity, gives that entity a ticker and opens
 * SharpenerMenu when a server player uses it. The ticker and the screen both find the entity
 * through the registered ARTIFACT_SHARPENER type. On the server, the menu wraps the live entity.
 * The extra buffer passed to openScreen carries the block position.
 */
package com.briteren;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.network.NetworkHooks;

/**
 * The artifact sharpener block. It holds a SharpenerBlockEntity, ticks it on the server and opens
 * SharpenerMenu on right-click, sending the block position that the client's menu reads back.
 */
public class SharpenerBlock extends Block implements EntityBlock {

    public SharpenerBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        // Each placed block gets a fresh entity of the registered sharpener type, the same type
        // that SharpenerBlockEntity's constructor passes to BlockEntity.
        return ModBlockEntities.ARTIFACT_SHARPENER.get().create(pos, state);
    }

    /**
     * Returning null installs no ticker. The type check also makes the cast in the lambda hold,
     * because only sharpener entities get past it.
     */
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // Переработка батарей идёт только на сервере
        if (level.m_5776_() || type != ModBlockEntities.ARTIFACT_SHARPENER.get()) return null;
        return (lvl, pos, st, be) -> ((SharpenerBlockEntity) be).tick();
    }

    // ─── ПКМ — открыть станок ───────────────────────────────────────────────

    @Override
    public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand) {
        // A screen opens only when the level flag f_46443_ is false, the player is a ServerPlayer
        // and the block at pos really holds a SharpenerBlockEntity; otherwise nothing opens, but
        // the result below is still returned.
        if (!level.f_46443_ && player instanceof ServerPlayer serverPlayer
                && level.m_7702_(pos) instanceof SharpenerBlockEntity sharpener) {
            // openScreen writes the block position into the open-screen data, so the other side
            // can build its menu for the same block.
            NetworkHooks.openScreen(serverPlayer, new MenuProvider() {
                @Override
                public Component m_5446_() {
                    return getName();
                }

                @Override
                public AbstractContainerMenu m_7208_(int windowId, Inventory inv, Player p) {
                    // The server-side menu is given the very entity captured by the pattern match
                    // above.
                    return new SharpenerMenu(windowId, inv, sharpener);
                }
            }, buf -> buf.writeBlockPos(pos));
        }
        // sidedSuccess takes the same flag that the check above tests, so both sides report the
        // use as handled.
        return InteractionResult.sidedSuccess(level.f_46443_);
    }
}
