// Stand-in for Minecraft's Block: the stand-in world's blocks with hardness, tool and required tier (-1: none).
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public static final Map<String, Block> BY_NAME = new HashMap<>();
    public static final Block AIR = new Block("air", 0, null, -1);

    static {
        new Block("stone", 1.5f, "pickaxe", 0);
        new Block("dirt", 0.5f, "shovel", -1);
        new Block("iron_ore", 3, "pickaxe", 1);
        new Block("obsidian", 50, "pickaxe", 3);
        new Block("bedrock", -1, null, -1);
    }

    public final String name, tool;
    public final float hardness;
    public final int tier;
    public final BlockState state = new BlockState(this);

    private Block(String name, float hardness, String tool, int tier) {
        this.name = name;
        this.hardness = hardness;
        this.tool = tool;
        this.tier = tier;
        BY_NAME.put(name, this);
    }

    /**
     * Only counts one drop by name; Minecraft's playerDestroy also awards the mined stat, adds
     * 0.005 exhaustion and rolls the loot table.
     */
    public void m_6240_(Level level, Player player, BlockPos pos, BlockState state, BlockEntity entity, ItemStack tool) {
        level.drops.merge(name, 1, Integer::sum);
    }

    /**
     * Prints instead of spawning experience orbs.
     */
    public void m_49805_(ServerLevel level, BlockPos pos, int amount) {
        System.out.println("[host] " + amount + " experience at " + pos.m_123341_() + " " + pos.m_123342_() + " " + pos.m_123343_());
    }
}
