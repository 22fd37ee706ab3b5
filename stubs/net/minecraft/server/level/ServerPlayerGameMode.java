// Stand-in for Minecraft's ServerPlayerGameMode: the player's game type.
package net.minecraft.server.level;

import net.minecraft.world.level.GameType;

public class ServerPlayerGameMode {
    private final ServerPlayer player;

    ServerPlayerGameMode(ServerPlayer player) { this.player = player; }

    public GameType m_9290_() { return player.gameMode; }
}
