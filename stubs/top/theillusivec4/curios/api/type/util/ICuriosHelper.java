// Stand-in for Curios' ICuriosHelper: the stacks a player wears in Curios slots.
package top.theillusivec4.curios.api.type.util;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;

public interface ICuriosHelper {
    LazyOptional<IItemHandlerModifiable> getEquippedCurios(Player player);
}
