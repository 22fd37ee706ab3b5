/*
 * Checks that the 1x2 tunnel from 0 64 0 facing south gives six positions.
 */
package com.dormedex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dormedex.common.Shape;
import java.util.HashSet;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import org.junit.jupiter.api.Test;

class ShapeTest {
    @Test
    void tunnelOneByTwoListsEachOfItsSixBlocksOnce() {
        List<BlockPos> blocks = Shape.TUNEL_1x2.getBlocks(new BlockPos(0, 64, 0), Direction.SOUTH, null);
        assertEquals(6, blocks.size());
        // The set size catches any position listed twice.
        assertEquals(6, new HashSet<>(blocks).size());
    }
}
