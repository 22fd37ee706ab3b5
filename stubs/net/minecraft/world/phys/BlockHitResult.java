// Stand-in for Minecraft's BlockHitResult: the block and face under the crosshair.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final BlockPos pos;
    private final Direction face;

    public BlockHitResult(BlockPos pos, Direction face) { this.pos = pos; this.face = face; }

    @Override public Type m_6662_() { return Type.BLOCK; }
    public BlockPos m_82425_() { return pos; }
    public Direction m_82434_() { return face; }
}
