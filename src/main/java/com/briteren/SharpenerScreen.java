/*
 * Draws the sharpener screen entirely from filled rectangles instead of a texture and adds a
 * sharpen button. Each background pass recomputes whether the button is active from the menu's
 * artifact, level and synced energy. Clicking the button only sends a request packet, leaving the
 * attempt to the server. Slot frames, the battery progress strip and the energy bar are drawn at
 * positions that mirror the menu's slot layout. After the normal render, at most one custom
 * tooltip is shown, checked in order: battery strip, energy bar, then button.
 */
package com.briteren;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class SharpenerScreen extends AbstractContainerScreen<SharpenerMenu> {
    private static final int SLOT_SIZE = 18;
    private static final int HEADER_HEIGHT = 16;
    private static final int TOP_AREA_HEIGHT = SLOT_SIZE * 5;
    private static final int PLAYER_INV_Y = 90;
    private static final int PLAYER_INV_X = 16;

    // Palette
    private static final int PANEL_BG = 0xFF262B33;
    /**
     * Colours are ARGB with a full alpha byte, so every fill is opaque.
     */
    private static final int PANEL_BG_LIGHT = 0xFF313743;
    private static final int HEADER_BG = 0xFF1A1D24;
    private static final int BORDER_DARK = 0xFF0E0F13;
    private static final int BORDER_LIGHT = 0xFF4A5164;
    private static final int SLOT_BG = 0xFF1C1F26;
    private static final int SLOT_BORDER = 0xFF0A0B0E;
    private static final int ACCENT_PURPLE = 0xFF9B5CFF;
    private static final int ACCENT_CYAN = 0xFF3CD0FF;
    private static final int TEXT_TITLE = 0xFFE3D9FF;
    private static final int TEXT_LABEL = 0xFFB8BFCC;

    // Energy bar
    private static final int BAR_X = 150;
    /**
     * Bar position is relative to the panel's top-left corner, like all layout constants here.
     */
    private static final int BAR_Y = 18;
    private static final int BAR_WIDTH = 14;
    private static final int BAR_HEIGHT = 52;
    
    // Slot positions (Must match SharpenerMenu exactly)
    private static final int ARTIFACT_SLOT_X = 24;
    /**
     * These must equal the x and y passed to the machine slots in SharpenerMenu, or the drawn
     * frames will not line up with the real slots.
     */
    private static final int BATTERY_SLOT_X = 50;
    private static final int ESSENCE_SLOT_X = 76;
    private static final int SLOT_Y = 34;

    // Button
    private Button sharpenButton;

    public SharpenerScreen(SharpenerMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        // The panel is 194 by 172 pixels; the inventory label sits 10 pixels above the player
        // grid, at 80, and the title at 5.
        this.f_97726_ = 194; 
        this.f_97727_ = 172;
        this.f_97731_ = PLAYER_INV_Y - 10;
        this.f_97729_ = 5;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        // Centres the panel in the window; the same centring formula is repeated in the background
        // pass and in isHovering.
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        // Button below the slots
        this.sharpenButton = Button.m_253074_(
                Component.m_237115_("briteren.sharpener.button"),
                btn -> onSharpenClicked()
        ).m_252987_(x + 24, y + 64, 70, 20).m_253136_();

        // Placed at panel offset (24, 64), under the three machine slots; registering it makes it
        // draw and receive clicks.
        this.m_142416_(this.sharpenButton);
    }

    private void onSharpenClicked() {
        // The client sends only an empty request; which artifact, cost and outcome apply are
        // decided on the server.
        SharpenerNetwork.CHANNEL.sendToServer(new SharpenRequestPacket());
    }

    private boolean canSharpenNow() {
        // Mirrors the server's preconditions so the button is greyed out when an attempt cannot
        // succeed: no artifact, already at MAX_LEVEL, or too little energy.
        ItemStack artifact = this.f_97732_.getArtifactStack();
        if (artifact.m_41619_()) return false;
        int current = SharpenerBlockEntity.getSharpenLevel(artifact);
        if (current >= SharpeningConfig.MAX_LEVEL) return false;
        // The cost belongs to the next level; an artifact at +2 is priced as attempt 3.
        long cost = SharpeningConfig.getAttemptCost(current + 1);
        return this.f_97732_.getEnergy() >= cost;
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTicks, int mouseX, int mouseY) {
        int x = (this.f_96543_ - this.f_97726_) / 2;
        int y = (this.f_96544_ - this.f_97727_) / 2;

        // Update button state
        if (this.sharpenButton != null) {
            // Recomputed every frame, so the button reacts to slot changes and energy syncs
            // without extra events.
            this.sharpenButton.f_93623_ = canSharpenNow();
        }

        // Background
        graphics.m_280509_(x, y, x + this.f_97726_, y + this.f_97727_, PANEL_BG);
        // Light top and left edges with dark right and bottom edges give a raised look; the energy
        // bar frame swaps them to look sunken.
        drawBevel(graphics, x, y, this.f_97726_, this.f_97727_, BORDER_LIGHT, BORDER_DARK);

        // Header
        graphics.m_280509_(x + 1, y + 1, x + this.f_97726_ - 1, y + HEADER_HEIGHT, HEADER_BG);
        // A 1-pixel purple line separates the header from the body.
        graphics.m_280509_(x + 1, y + HEADER_HEIGHT, x + this.f_97726_ - 1, y + HEADER_HEIGHT + 1, ACCENT_PURPLE);

        // Inner panel
        graphics.m_280509_(x + 6, y + HEADER_HEIGHT + 4, x + this.f_97726_ - 6, y + PLAYER_INV_Y - 6, PANEL_BG_LIGHT);

        // --- Artifact Slot ---
        ItemStack artifact = this.f_97732_.getArtifactStack();
        // An empty artifact slot keeps the dark frame; otherwise the frame takes the artifact's
        // rarity colour.
        int artifactBorderColor = artifact.m_41619_() ? BORDER_DARK : rarityColor(ArtifactItem.getArtifactRarity(artifact));
        drawSlot(graphics, x + ARTIFACT_SLOT_X, y + SLOT_Y, artifactBorderColor);

        // --- Battery Slot ---
        boolean hasBattery = !this.f_97732_.m_38853_(SharpenerMenu.SLOT_BATTERY).m_7993_().m_41619_();
        drawSlot(graphics, x + BATTERY_SLOT_X, y + SLOT_Y, hasBattery ? ACCENT_CYAN : BORDER_DARK);
        
        // Draw progress bar if there is a battery item
        if (hasBattery) {
            // The percent is the synced value from the menu, not computed on the client.
            int progressPercent = this.f_97732_.getBatteryProgressPercent();
            // Draw bar under the slot
            int barW = SLOT_SIZE;
            int barH = 3;
            int barX = x + BATTERY_SLOT_X;
            // The strip starts 3 pixels below the slot's 18-pixel box, at panel y 55; the battery
            // tooltip tests this same rectangle.
            int barY = y + SLOT_Y + SLOT_SIZE + 3;
            
            // Background
            graphics.m_280509_(barX, barY, barX + barW, barY + barH, 0xFF16181D);
            
            // Progress
            float p = Math.min(1.0f, progressPercent / 100.0f);
            // The fill is capped at the full width; 50 % gives round(18 * 0.5) = 9 pixels, and 0 %
            // draws no fill.
            int fill = Math.round(barW * p);
            if (fill > 0) {
                graphics.m_280509_(barX, barY, barX + fill, barY + barH, ACCENT_CYAN);
            }
        }

        // --- Essence Slot ---
        boolean hasEssence = !this.f_97732_.getEssenceStack().m_41619_();
        // The essence frame turns gold only while the slot holds something.
        drawSlot(graphics, x + ESSENCE_SLOT_X, y + SLOT_Y, hasEssence ? 0xFFFFD54A : BORDER_DARK);

        // Energy Bar
        drawEnergyBar(graphics, x + BAR_X, y + BAR_Y);

        // Player inventory and hotbar
        for (int row = 0; row < 3; ++row) {
            // Frames for the 27 main slots, matching the menu's grid that starts at (16, 90) with
            // 18-pixel steps.
            for (int col = 0; col < 9; ++col) {
                int sx = x + PLAYER_INV_X + col * SLOT_SIZE;
                int sy = y + PLAYER_INV_Y + row * SLOT_SIZE;
                drawSlot(graphics, sx, sy, BORDER_DARK);
            }
        }
        // 90 + 54 + 4 = 148, the same hotbar row the menu uses.
        int hotbarY = PLAYER_INV_Y + 54 + 4;
        for (int col = 0; col < 9; ++col) {
            int sx = x + PLAYER_INV_X + col * SLOT_SIZE;
            int sy = y + hotbarY;
            drawSlot(graphics, sx, sy, BORDER_DARK);
        }
        
        // Level badge centered above the artifact slot
        if (!artifact.m_41619_()) {
            // The badge shows the artifact's current level, e.g. "+3", centred on the slot's
            // midpoint at panel x 33.
            int level = SharpenerBlockEntity.getSharpenLevel(artifact);
            String label = "+" + level;
            int textW = this.f_96547_.m_92895_(label);
            int badgeX = x + ARTIFACT_SLOT_X + SLOT_SIZE / 2;
            int badgeY = y + 20;
            
            // At MAX_LEVEL the badge turns gold with dark text; below it, grey with light text.
            int bgColor = level >= SharpeningConfig.MAX_LEVEL ? 0xFFFFD54A : 0xFF3A3F4A;
            // The background extends 3 pixels beyond half the text width on each side and spans 11
            // pixels of height around the text line.
            graphics.m_280509_(badgeX - textW / 2 - 3, badgeY - 2, badgeX + textW / 2 + 3, badgeY + 9, bgColor);
            graphics.m_280137_(this.f_96547_, label, badgeX, badgeY, level >= SharpeningConfig.MAX_LEVEL ? 0xFF3A2A00 : 0xFFCCD2DE);
        }
    }

    private void drawBevel(GuiGraphics graphics, int x, int y, int w, int h, int light, int dark) {
        // Four 1-pixel strips: top and left in the first colour, right and bottom in the second.
        graphics.m_280509_(x, y, x + w, y + 1, light);
        graphics.m_280509_(x, y, x + 1, y + h, light);
        graphics.m_280509_(x + w - 1, y, x + w, y + h, dark);
        graphics.m_280509_(x, y + h - 1, x + w, y + h, dark);
    }

    private void drawSlot(GuiGraphics graphics, int x, int y, int accentColor) {
        // Three nested fills: a 1-pixel accent ring outside the 18-pixel box, a dark border, then
        // the 16-pixel inner square.
        graphics.m_280509_(x - 1, y - 1, x + SLOT_SIZE + 1, y + SLOT_SIZE + 1, accentColor);
        graphics.m_280509_(x, y, x + SLOT_SIZE, y + SLOT_SIZE, SLOT_BORDER);
        graphics.m_280509_(x + 1, y + 1, x + SLOT_SIZE - 1, y + SLOT_SIZE - 1, SLOT_BG);
    }
    
    private int rarityColor(ArtifactRarity rarity) {
        // Maps each rarity listed here to the frame colour of the artifact slot.
        return switch (rarity) {
            case COMMON -> 0xFF8A8A8A;
            case UNCOMMON -> 0xFF55D65A;
            case SPECIAL -> 0xFF4FC3F7;
            case RARE -> 0xFF4A6CFF;
            case EXCEPTIONAL -> 0xFFC24AFF;
            case LEGENDARY -> 0xFFFFB020;
        };
    }

    private void drawEnergyBar(GuiGraphics graphics, int x, int y) {
        // Frame
        int frameOffset = 2;
        
        // Bevel drawn 2 pixels outside the bar, with dark and light swapped so the bar looks
        // inset.
        drawBevel(graphics, x - frameOffset, y - frameOffset, BAR_WIDTH + 2 * frameOffset, BAR_HEIGHT + 2 * frameOffset, BORDER_DARK, BORDER_LIGHT);
        graphics.m_280509_(x - 1, y - 1, x + BAR_WIDTH + 1, y + BAR_HEIGHT + 1, SLOT_BORDER);
        
        // Background
        graphics.m_280509_(x, y, x + BAR_WIDTH, y + BAR_HEIGHT, 0xFF16181D);

        // Energy Fill (Vertical Gradient)
        int energy = this.f_97732_.getEnergy();
        int max = this.f_97732_.getMaxEnergy();
        // The ratio is capped at 1 and falls back to 0 when the maximum is not positive, so a zero
        // maximum never divides.
        float energyPercentage = max > 0 ? Math.min(1.0f, (float) energy / max) : 0f;
        // The fill grows from the bottom; 2500 of 10000 energy gives 0.25 * 52 = 13 pixels.
        int fillHeight = Math.round(BAR_HEIGHT * energyPercentage);
        
        if (fillHeight > 0) {
            // The top of the fill moves up as energy rises; purple runs at the top and cyan at the
            // bottom, with a faint white line on the top edge.
            int yStart = y + BAR_HEIGHT - fillHeight;
            int yEnd = y + BAR_HEIGHT;
            
            // Fill grows from the bottom: Top = Purple, Bottom = Cyan
            graphics.m_280024_(x, yStart, x + BAR_WIDTH, yEnd, ACCENT_PURPLE, ACCENT_CYAN);
            
            // Translucent white line on top of the fill
            graphics.m_280509_(x, yStart, x + BAR_WIDTH, yStart + 1, 0x66FFFFFF);
        }
        
        // Percentage Text
        String percent = Math.round(energyPercentage * 100) + "%";
        // The rounded percentage is centred 4 pixels below the bar.
        int textY = y + BAR_HEIGHT + 4;
        graphics.m_280137_(this.f_96547_, percent, x + BAR_WIDTH / 2, textY, TEXT_LABEL);
    }

    @Override
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
        // Title
        graphics.m_280614_(this.f_96547_, this.f_96539_, 8, 5, TEXT_TITLE, false);
        // Inventory
        graphics.m_280614_(this.f_96547_, this.f_169604_, 8, this.f_97731_, TEXT_LABEL, false);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        // Order matters: the dimmed backdrop, then the panel and slots, then the vanilla item
        // tooltip, and the custom tooltips last so they draw on top.
        this.m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
        this.m_280072_(graphics, mouseX, mouseY);
        renderExtraTooltips(graphics, mouseX, mouseY);
    }

    private void renderExtraTooltips(GuiGraphics graphics, int mouseX, int mouseY) {
        // Battery Progress Tooltip
        boolean hasBattery = !this.f_97732_.m_38853_(SharpenerMenu.SLOT_BATTERY).m_7993_().m_41619_();
        // The strip's tooltip only applies while a battery is present, matching when the strip is
        // drawn.
        if (hasBattery && isHovering(BATTERY_SLOT_X, SLOT_Y + SLOT_SIZE + 3, SLOT_SIZE, 3, mouseX, mouseY)) {
            List<Component> lines = new ArrayList<>();
            lines.add(Component.m_237110_("briteren.sharpener.battery_progress", this.f_97732_.getBatteryProgressPercent()));
            graphics.m_280666_(this.f_96547_, lines, mouseX, mouseY);
            return;
        }

        // Energy Bar Tooltip (including the frame)
        if (isHovering(BAR_X - 2, BAR_Y - 2, BAR_WIDTH + 4, BAR_HEIGHT + 4, mouseX, mouseY)) {
            // The hover area is enlarged by 2 pixels on each side so the frame counts as part of
            // the bar.
            List<Component> lines = new ArrayList<>();
            lines.add(Component.m_237110_("briteren.sharpener.energy_tooltip", this.f_97732_.getEnergy(), this.f_97732_.getMaxEnergy()));
            graphics.m_280666_(this.f_96547_, lines, mouseX, mouseY);
            return;
        }

        // Button Tooltip
        if (this.sharpenButton != null && mouseX >= this.sharpenButton.m_252754_() && mouseX < this.sharpenButton.m_252754_() + this.sharpenButton.m_5711_()
                && mouseY >= this.sharpenButton.m_252907_() && mouseY < this.sharpenButton.m_252907_() + this.sharpenButton.m_93694_()) {
            
            // The button test uses the widget's screen coordinates directly, since its position
            // was already offset when it was created in init.
            ItemStack artifact = this.f_97732_.getArtifactStack();
            List<Component> lines = new ArrayList<>();
            
            if (artifact.m_41619_()) {
                lines.add(Component.m_237115_("briteren.sharpener.no_artifact"));
            } else {
                int current = SharpenerBlockEntity.getSharpenLevel(artifact);
                if (current >= SharpeningConfig.MAX_LEVEL) {
                    lines.add(Component.m_237115_("briteren.sharpener.max_level"));
                } else {
                    int attempt = current + 1;
                    ArtifactRarity rarity = ArtifactItem.getArtifactRarity(artifact);
                    boolean hasEssence = !this.f_97732_.getEssenceStack().m_41619_();
                    int failStreak = this.f_97732_.getFailStreak();
                    
                    // The attempt number is the next level; rarity, essence presence and fail
                    // streak go to the config for the displayed chance.
                    double finalChance = SharpeningConfig.getFinalChanceWithBonuses(attempt, rarity, hasEssence, failStreak);
                    long cost = SharpeningConfig.getAttemptCost(attempt);
                    
                    lines.add(Component.m_237110_("briteren.sharpener.attempt", current, attempt));
                    // Chance is a 0–1 fraction, shown as a percentage with one decimal, e.g. 0.375
                    // becomes "37.5".
                    lines.add(Component.m_237110_("briteren.sharpener.chance", String.format("%.1f", finalChance * 100)));
                    
                    if (hasEssence) {
                        lines.add(Component.m_237115_("briteren.sharpener.essence_active"));
                    }
                    
                    if (failStreak > 0) {
                        // The pity line appears only after at least one failure and shows the
                        // bonus with no decimals.
                        double pityPercent = SharpeningConfig.getPityBonusPercent(failStreak);
                        lines.add(Component.m_237110_("briteren.sharpener.pity_bonus", failStreak, String.format("%.0f", pityPercent)));
                    }
                    
                    lines.add(Component.m_237110_("briteren.sharpener.cost", cost));
                    
                    // Repeats the energy check from canSharpenNow so a disabled button explains
                    // itself.
                    if (this.f_97732_.getEnergy() < cost) {
                        lines.add(Component.m_237115_("briteren.sharpener.not_enough_energy"));
                    }
                }
            }
            graphics.m_280666_(this.f_96547_, lines, mouseX, mouseY);
        }
    }
    
    private boolean isHovering(int x, int y, int width, int height, int mouseX, int mouseY) {
        // Coordinates passed in are panel-relative; the panel's centred origin is added before
        // testing, with right and bottom edges exclusive.
        int left = (this.f_96543_ - this.f_97726_) / 2;
        int top = (this.f_96544_ - this.f_97727_) / 2;
        return mouseX >= left + x && mouseX < left + x + width && 
               mouseY >= top + y && mouseY < top + y + height;
    }
}
