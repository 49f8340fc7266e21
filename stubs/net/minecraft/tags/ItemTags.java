// Stand-in for Minecraft's item tags: each loaded tag's id and the item ids it holds.
package net.minecraft.tags;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.ResourceLocation;

public class ItemTags {
    public static final Map<ResourceLocation, Set<ResourceLocation>> LOADED = new HashMap<>();
}
