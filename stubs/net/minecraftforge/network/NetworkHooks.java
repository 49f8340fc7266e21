// Stand-in for Forge's NetworkHooks.openScreen: the server's menu from the provider, the client's from its menu type with the extra data, the screen from MenuScreens.
package net.minecraftforge.network;

import java.util.function.Consumer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class NetworkHooks {
    private static int lastWindowId;

    public static void openScreen(ServerPlayer player, MenuProvider provider) {
        openScreen(player, provider, buf -> { });
    }

    /**
     * Builds the client menu and screen directly, while Forge sends the extra data to the client
     * in a packet.
     */
    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        Minecraft mc = Minecraft.m_91087_();
        mc.setScreen(null);
        int windowId = ++lastWindowId;
        AbstractContainerMenu serverMenu = provider.m_7208_(windowId, player.m_150109_(), player);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        extraData.accept(buf);
        player.containerMenu = serverMenu;
        AbstractContainerMenu clientMenu = serverMenu.getType().create(windowId, player.m_150109_(), buf);
        serverMenu.copyTo(clientMenu);
        mc.setScreen(MenuScreens.create(serverMenu.getType(), clientMenu, player.m_150109_(), provider.m_5446_()));
    }
}
