// Stand-in for Forge's NamedGuiOverlay: a HUD layer.
package net.minecraftforge.client.gui.overlay;

public record NamedGuiOverlay(String id) { }
