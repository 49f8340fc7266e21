// Stand-in for Forge's InterModComms: messages one mod sends another, collected for the loader to hand on.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class InterModComms {
    private static final List<IMCMessage> MESSAGES = new ArrayList<>();

    public static boolean sendTo(String modId, String method, Supplier<?> thing) {
        return MESSAGES.add(new IMCMessage(modId, method, thing));
    }

    public static List<IMCMessage> getMessages(String modId) {
        return MESSAGES.stream().filter(m -> m.modId().equals(modId)).toList();
    }

    public record IMCMessage(String modId, String method, Supplier<?> messageSupplier) { }
}
