// Stand-in for Minecraft's client: the player, the level, the open screen, sound and music managers, the window and the font.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.sounds.MusicManager;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Level f_91073_;
    public ServerPlayer f_91074_;
    public final Font f_91062_ = new Font();
    public Screen screen;
    private final SoundManager soundManager = new SoundManager();
    private final MusicManager musicManager = new MusicManager();
    private final Window window = new Window();

    public static Minecraft m_91087_() { return INSTANCE; }

    public SoundManager m_91106_() { return soundManager; }
    public MusicManager m_91397_() { return musicManager; }
    public Window m_91268_() { return window; }

    /**
     * The old screen gets no removed() call here, unlike Minecraft's setScreen, which calls it
     * before switching.
     */
    public void setScreen(Screen next) {
        if (screen != null && f_91074_ != null && f_91074_.containerMenu != null) {
            f_91074_.containerMenu.removed(f_91074_);
            f_91074_.containerMenu = null;
        }
        screen = next;
        if (next != null) next.init(this, window.m_85445_(), window.m_85446_());
    }
}
