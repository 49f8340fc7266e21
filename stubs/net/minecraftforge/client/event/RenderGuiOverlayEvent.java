// Stand-in for Forge's RenderGuiOverlayEvent: after a HUD layer is drawn.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.NamedGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RenderGuiOverlayEvent extends Event {
    /**
     * Forge's Post also exposes the window and partial tick; this one holds only the layer and
     * graphics.
     */
    public static class Post extends RenderGuiOverlayEvent {
        private final NamedGuiOverlay overlay;
        private final GuiGraphics guiGraphics;

        public Post(NamedGuiOverlay overlay, GuiGraphics guiGraphics) {
            this.overlay = overlay;
            this.guiGraphics = guiGraphics;
        }

        public NamedGuiOverlay getOverlay() { return overlay; }
        public GuiGraphics getGuiGraphics() { return guiGraphics; }
    }
}
