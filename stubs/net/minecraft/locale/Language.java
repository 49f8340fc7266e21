// Stand-in for Minecraft's Language: the loaded lang file's keys and texts.
package net.minecraft.locale;

import java.util.HashMap;
import java.util.Map;

public class Language {
    public static final Map<String, String> TEXTS = new HashMap<>(Map.of("container.inventory", "Inventory"));

    public static String getOrDefault(String key) {
        return TEXTS.getOrDefault(key, key);
    }
}
