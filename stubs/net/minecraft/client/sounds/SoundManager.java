// Stand-in for Minecraft's SoundManager: prints what plays and stops, and tracks what is playing; warns of an event that sounds.json lacks.
package net.minecraft.client.sounds;

import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Set;
import com.mojang.logging.LogUtils;
import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.resources.ResourceLocation;
import org.slf4j.Logger;

public class SoundManager {
    private static final Logger LOGGER = LogUtils.getLogger();
    public static final Set<ResourceLocation> KNOWN_EVENTS = new HashSet<>();
    private final Set<SoundInstance> playing = Collections.newSetFromMap(new IdentityHashMap<>());

    /**
     * Prints and tracks the id instead of playing audio, unlike Minecraft.
     */
    public void m_120367_(SoundInstance sound) {
        if (!KNOWN_EVENTS.contains(sound.getLocation())) {
            LOGGER.warn("Unable to play unknown soundEvent: {}", sound.getLocation());
            return;
        }
        playing.add(sound);
        System.out.println("[sound] play " + sound.getLocation());
    }

    public void m_120399_(SoundInstance sound) {
        if (playing.remove(sound)) System.out.println("[sound] stop " + sound.getLocation());
    }

    public boolean m_120403_(SoundInstance sound) { return playing.contains(sound); }
}
