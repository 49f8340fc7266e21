// Stand-in for Minecraft's Font: a Java2D font; section-sign colour codes take no width.
package net.minecraft.client.gui;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;

public class Font {
    public final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 8);
    private final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(awtFont);

    public int m_92895_(String text) { return metrics.stringWidth(strip(text)); }

    public static String strip(String text) { return text.replaceAll("§.", ""); }
}
