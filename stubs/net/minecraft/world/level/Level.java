// Stand-in for Minecraft's Level: client and server levels share one block map; the server keeps the drops.
package net.minecraft.world.level;

import java.util.Map;
import java.util.TreeMap;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public final boolean f_46443_;
    public final Map<BlockPos, BlockState> blocks;
    public final Map<String, Integer> drops = new TreeMap<>();

    public Level(boolean client, Map<BlockPos, BlockState> blocks) { f_46443_ = client; this.blocks = blocks; }

    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Block.AIR.state); }
    /**
     * Checks only the height range, not whether Minecraft would have the chunk loaded.
     */
    public boolean m_46749_(BlockPos pos) { return pos.y() >= -64 && pos.y() < 320; }
    public BlockEntity m_7702_(BlockPos pos) { return null; }

    public void set(BlockPos pos, BlockState state) {
        if (state.m_60795_()) blocks.remove(pos);
        else blocks.put(pos, state);
    }

    /**
     * Plays no break particles or sound, unlike Minecraft's destroyBlock.
     */
    public boolean m_46953_(BlockPos pos, boolean drop, Player by) {
        BlockState old = blocks.remove(pos);
        if (old != null && drop) old.m_60734_().m_6240_(this, by, pos, old, null, ItemStack.EMPTY);
        return old != null;
    }
}
