// Stand-in for Minecraft's ServerLevel: the server side of the stand-in world.
package net.minecraft.server.level;

import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level {
    public ServerLevel(Map<BlockPos, BlockState> blocks) { super(false, blocks); }
}
