// Stand-in for Curios' SlotTypeMessage: a slot type asked for over InterModComms.
package top.theillusivec4.curios.api;

import net.minecraft.resources.ResourceLocation;

public record SlotTypeMessage(String getIdentifier, int getSize, ResourceLocation getIcon) {
    /**
     * Unlike Curios' builder, this one offers no priority, hide or cosmetic settings.
     */
    public static class Builder {
        private final String identifier;
        private int size = 1;
        private ResourceLocation icon;

        public Builder(String identifier) {
            this.identifier = identifier;
        }

        public Builder size(int size) {
            this.size = size;
            return this;
        }

        public Builder icon(ResourceLocation icon) {
            this.icon = icon;
            return this;
        }

        public SlotTypeMessage build() { return new SlotTypeMessage(identifier, size, icon); }
    }
}
