// Stand-in for Minecraft's ServerPlayer: the player on the server, whose chat prints to the console.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final String name;

    public ServerPlayer(ServerLevel level, String name) {
        super(level);
        this.name = name;
    }

    public void m_213846_(Component message) {
        System.out.println("[chat] " + message.getString().replaceAll("§.", ""));
    }

    public Component m_7755_() { return Component.m_237113_(name); }
}
