// Stand-in for Curios: slot types registered from IMC messages, each player's worn stacks, and which items a slot takes (item tag curios:<slot id>).
package top.theillusivec4.curios.api;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.registries.ForgeRegistries;
import top.theillusivec4.curios.api.type.util.ICuriosHelper;

public class CuriosApi {
    public static final Map<String, SlotTypeMessage> SLOT_TYPES = new LinkedHashMap<>();
    private static final Map<Player, ItemStackHandler> WORN = new WeakHashMap<>();

    public static void registerSlotType(SlotTypeMessage message) { SLOT_TYPES.put(message.getIdentifier(), message); }

    public static ICuriosHelper getCuriosHelper() {
        return player -> LazyOptional.of(() -> WORN.computeIfAbsent(player,
                p -> new ItemStackHandler(SLOT_TYPES.values().stream().mapToInt(SlotTypeMessage::getSize).sum())));
    }

    // The first index of a slot type among a player's worn stacks, or -1 when no such type is registered.
    public static int firstIndex(String slotId) {
        int index = 0;
        for (SlotTypeMessage type : SLOT_TYPES.values()) {
            if (type.getIdentifier().equals(slotId)) return index;
            index += type.getSize();
        }
        return -1;
    }

    public static boolean isValid(String slotId, ItemStack stack) {
        Set<ResourceLocation> tag = ItemTags.LOADED.getOrDefault(new ResourceLocation("curios", slotId), Set.of());
        return !stack.m_41619_() && tag.contains(ForgeRegistries.ITEMS.getKey(stack.m_41720_()));
    }
}
