// Stand-in for Minecraft's TooltipFlag: the plain (not advanced) tooltip.
package net.minecraft.world.item;

public interface TooltipFlag {
    TooltipFlag NORMAL = new TooltipFlag() { };
}
