// Stand-in for Minecraft's BiomeSpecialEffects: a biome's colours, particles and music, unused by the stand-in world.
package net.minecraft.world.level.biome;

import net.minecraft.sounds.Music;

public class BiomeSpecialEffects {
    /**
     * Every setter drops its value, unlike Minecraft, which keeps them for the built effects.
     */
    public static class Builder {
        public Builder m_48019_(int fogColor) { return this; }
        public Builder m_48034_(int waterColor) { return this; }
        public Builder m_48037_(int waterFogColor) { return this; }
        public Builder m_48040_(int skyColor) { return this; }
        public Builder m_48045_(int grassColor) { return this; }
        public Builder m_48043_(int foliageColor) { return this; }
        public Builder m_48029_(AmbientParticleSettings particles) { return this; }
        public Builder m_48021_(Music music) { return this; }
        public BiomeSpecialEffects m_48018_() { return new BiomeSpecialEffects(); }
    }
}
