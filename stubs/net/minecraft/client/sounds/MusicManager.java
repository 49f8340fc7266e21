// Stand-in for Minecraft's MusicManager: the stand-in game plays no vanilla music, so stopping has nothing to stop.
package net.minecraft.client.sounds;

public class MusicManager {
    public void m_120186_() {
    }
}
