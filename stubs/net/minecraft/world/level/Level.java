// Stand-in for Minecraft's Level: a flat world (ground to y 64), its zones, placed blocks, block entities and entities.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.SurfaceRules;
import net.minecraft.world.phys.AABB;
import terrablender.api.Regions;
import terrablender.api.SurfaceRuleManager;

public class Level {
    public static final int GROUND_Y = 64;

    public final boolean f_46443_;
    public final boolean isClientSide;
    private final Map<BlockPos, BlockState> placed = new LinkedHashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();

    public Level(boolean clientSide) {
        this.f_46443_ = clientSide;
        this.isClientSide = clientSide;
    }

    public boolean m_5776_() { return f_46443_; }

    // ── Blocks ──────────────────────────────────────────────

    public boolean m_46749_(BlockPos pos) { return true; }

    /**
     * Gives placed blocks, else flat ground by surface rule or depth, unlike Minecraft, which
     * reads loaded chunks.
     */
    public BlockState getBlockState(BlockPos pos) {
        BlockState state = placed.get(pos);
        if (state != null) return state;
        int depth = GROUND_Y - pos.m_123342_();
        if (depth < 0) return Blocks.AIR.m_49966_();
        ResourceKey<Biome> biome = Regions.getBiome(pos.m_123341_(), pos.m_123343_());
        BlockState ruled = SurfaceRuleManager.apply(new SurfaceRules.Context(biome, depth));
        if (ruled != null) return ruled;
        return (depth == 0 ? Blocks.GRASS_BLOCK : depth <= 3 ? Blocks.DIRT : Blocks.STONE).m_49966_();
    }

    public boolean m_46859_(BlockPos pos) { return getBlockState(pos).isAir(); }

    /**
     * Sees sky everywhere above y 64 except under placed blocks, unlike Minecraft, which checks
     * the heightmap.
     */
    public boolean m_45527_(BlockPos pos) {
        if (pos.m_123342_() <= GROUND_Y) return false;
        for (Map.Entry<BlockPos, BlockState> e : placed.entrySet()) {
            BlockPos p = e.getKey();
            if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_()
                    && p.m_123342_() > pos.m_123342_() && !e.getValue().isAir()) return false;
        }
        return true;
    }

    /**
     * Takes no flags, updates no neighbours and always replaces the block entity, unlike
     * Minecraft's flagged setBlock.
     */
    public void setBlock(BlockPos pos, BlockState state) {
        placed.put(pos, state);
        blockEntities.remove(pos);
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity be = entityBlock.newBlockEntity(pos, state);
            be.setLevel(this);
            blockEntities.put(pos, be);
        }
    }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    @SuppressWarnings("unchecked")
    public void tickBlockEntities() {
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            BlockState state = be.getBlockState();
            var ticker = ((EntityBlock) state.getBlock()).getTicker(this, state, (net.minecraft.world.level.block.entity.BlockEntityType<BlockEntity>) be.getType());
            if (ticker != null) ticker.tick(this, be.m_58899_(), state, be);
        }
    }

    // ── Biomes ──────────────────────────────────────────────

    public Holder<Biome> m_204166_(BlockPos pos) {
        return new Holder<>(Regions.getBiome(pos.m_123341_(), pos.m_123343_()), null);
    }

    public Holder<Biome> getBiome(BlockPos pos) { return m_204166_(pos); }

    // ── Entities ────────────────────────────────────────────

    public boolean m_7967_(Entity entity) { return entities.add(entity); }

    public void removeEntity(Entity entity) { entities.remove(entity); }

    public List<Entity> getEntities() { return entities; }

    /**
     * Tests only each entity's position, unlike Minecraft, which takes any entity whose bounding
     * box meets the box.
     */
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities)
            if (type.isInstance(e) && box.contains(e.m_20182_()) && filter.test(type.cast(e))) found.add(type.cast(e));
        return found;
    }

    public DamageSources m_269111_() { return damageSources; }
    public DamageSources damageSources() { return m_269111_(); }
}
