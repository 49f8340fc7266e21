// Stand-in for Minecraft's GuiGraphics: fills, gradients, strings, items and tooltips drawn into a BufferedImage.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class GuiGraphics {
    private final Graphics2D g;
    public final List<String> tooltip = new ArrayList<>();

    public GuiGraphics(BufferedImage image) {
        this.g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
    }

    public void translate(int dx, int dy) { g.translate(dx, dy); }

    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        g.setColor(new Color(color, true));
        g.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    public void m_280024_(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) {
        g.setPaint(new GradientPaint(0, y1, new Color(colorFrom, true), 0, y2, new Color(colorTo, true)));
        g.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        String plain = Font.strip(text);
        g.setFont(font.awtFont);
        int baseline = y + g.getFontMetrics().getAscent() - 1;
        if (shadow) {
            g.setColor(new Color((color & 0xFCFCFC) >> 2));
            g.drawString(plain, x + 1, baseline + 1);
        }
        g.setColor(new Color((color & 0xFF000000) == 0 ? color | 0xFF000000 : color, true));
        g.drawString(plain, x, baseline);
        return x + font.m_92895_(text);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }

    public void m_280137_(Font font, String text, int x, int y, int color) {
        m_280056_(font, text, x - font.m_92895_(text) / 2, y, color, true);
    }

    public void m_280666_(Font font, List<Component> lines, int x, int y) {
        tooltip.clear();
        int width = 0;
        for (Component line : lines) {
            tooltip.add(Font.strip(line.getString()));
            width = Math.max(width, font.m_92895_(line.getString()));
        }
        // The box keeps a fixed offset from the mouse, without Minecraft's shifting to stay on
        // screen or its border.
        m_280509_(x + 9, y - 15, x + 17 + width, y - 9 + lines.size() * 10, 0xF0100010);
        for (int i = 0; i < lines.size(); i++) m_280056_(font, lines.get(i).getString(), x + 13, y - 12 + i * 10, 0xFFFFFF, true);
    }

    /**
     * Draws a blue-grey square with the name's first two letters and any count above one, where
     * Minecraft's renderItem draws the item model and leaves counts to renderItemDecorations.
     */
    public void renderItem(Font font, ItemStack stack, int x, int y) {
        if (stack.m_41619_()) return;
        m_280509_(x, y, x + 16, y + 16, 0xFF5A6E8C);
        String name = Font.strip(stack.m_41786_().getString());
        m_280056_(font, name.substring(0, Math.min(2, name.length())), x + 1, y + 4, 0xFFFFFF, true);
        if (stack.m_41613_() > 1) m_280056_(font, String.valueOf(stack.m_41613_()), x + 9, y + 9, 0xFFFF55, true);
    }
}
