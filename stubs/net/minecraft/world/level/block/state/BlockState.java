// Stand-in for Minecraft's BlockState: the state of one stand-in block.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    /**
     * Only Block.AIR counts; in Minecraft cave and void air do too.
     */
    public boolean m_60795_() { return block == Block.AIR; }
    public Block m_60734_() { return block; }
    public float m_60800_(Level level, BlockPos pos) { return block.hardness; }
    public boolean canHarvestBlock(Level level, BlockPos pos, Player player) { return block.tier < 0 || player.m_21205_().m_41735_(this); }
}
