// Stand-in for TerraBlender's Regions: registered regions, and the overworld cut into areas handed to regions by weight.
package terrablender.api;

import com.mojang.datafixers.util.Pair;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

public class Regions {
    private static final ResourceKey<Biome> PLAINS = new ResourceKey<>(new ResourceLocation("worldgen/biome"), new ResourceLocation("plains"));
    private static final int VANILLA_WEIGHT = 10;
    private static final int AREA_SHIFT = 8;

    private static final List<Region> REGIONS = new ArrayList<>();
    private static final List<List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>>> POINTS = new ArrayList<>();

    public static void register(Region region) {
        List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> points = new ArrayList<>();
        // Unlike TerraBlender, which hands regions the biome registry when it builds them, this
        // stub calls addBiomes at once with a null registry, so a region that reads the registry
        // fails at registration.
        region.addBiomes(null, points::add);
        REGIONS.add(region);
        POINTS.add(points);
    }

    public static List<Region> get() { return REGIONS; }

    public static List<ResourceKey<Biome>> biomes() { return POINTS.stream().flatMap(List::stream).map(Pair::getSecond).toList(); }

    public static ResourceKey<Biome> getBiome(int x, int z) {
        int total = VANILLA_WEIGHT;
        for (Region r : REGIONS) total += r.getWeight();
        long h = (x >> AREA_SHIFT) * 0x9E3779B97F4A7C15L + (z >> AREA_SHIFT) * 0xC2B2AE3D27D4EB4FL;
        h ^= h >>> 31;
        h *= 0xBF58476D1CE4E5B9L;
        h ^= h >>> 29;
        int pick = (int) Math.floorMod(h, (long) total) - VANILLA_WEIGHT;
        for (int i = 0; i < REGIONS.size() && pick >= 0; i++) {
            pick -= REGIONS.get(i).getWeight();
            if (pick < 0) return nearest(POINTS.get(i), climate(x, z));
        }
        return PLAINS;
    }

    private static float[] climate(int x, int z) {
        return new float[]{
                (float) (Math.sin(x / 211.0 + 1.3) * Math.cos(z / 173.0)),
                (float) (Math.sin(z / 197.0 - 0.7) * Math.cos(x / 239.0)),
                (float) Math.sin((x + z) / 317.0),
                (float) Math.cos((x - z) / 263.0),
                0.0f,
                (float) (Math.sin(x / 129.0) * Math.sin(z / 171.0))};
    }

    private static ResourceKey<Biome> nearest(List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> points, float[] values) {
        ResourceKey<Biome> best = PLAINS;
        float bestFit = Float.MAX_VALUE;
        for (Pair<Climate.ParameterPoint, ResourceKey<Biome>> p : points) {
            float fit = p.getFirst().fitness(values);
            if (fit < bestFit) {
                bestFit = fit;
                best = p.getSecond();
            }
        }
        return best;
    }
}
