/*
 * Each constant computes the block positions a mining shape covers, from an origin and a face
 * direction. Shapes are looked up by their string id and cycled in declaration order. plane builds
 * a square perpendicular to the face's axis. vein floods outward over neighbouring positions up to
 * a fixed count without reading any world data.
 */
package com.dormedex.common;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Kazı şekilleri. Her şekil merkez blok ve vurulan yüze göre hesaplanir.
 */
public enum Shape {
    S_1x1("1x1") {
        @Override public List<BlockPos> getBlocks(BlockPos origin, Direction facing, BlockState originState) {
            return List.of(origin);
        }
    },
    S_3x3("3x3") {
        @Override public List<BlockPos> getBlocks(BlockPos origin, Direction facing, BlockState originState) {
            // Radius 1 gives a 3 by 3 square of 9 positions. Radius 2 gives 25.
            return plane(origin, facing, 1);
        }
    },
    S_5x5("5x5") {
        @Override public List<BlockPos> getBlocks(BlockPos origin, Direction facing, BlockState originState) {
            return plane(origin, facing, 2);
        }
    },
    TUNEL_1x2("TUNEL_1x2") {
        @Override public List<BlockPos> getBlocks(BlockPos origin, Direction facing, BlockState originState) {
            List<BlockPos> list = new ArrayList<>();
            // 2 blok yüksek tünel
            list.add(origin);
            list.add(origin.m_121945_(facing));
            list.add(origin.m_7494_());
            list.add(origin.m_121945_(facing).m_7494_());
            // The loop runs only for d = 2, adding a third base and its m_7494_ position. The list
            // ends with six positions, each base followed by its m_7494_ one.
            for (int d = 2; d < 3; d++) {
                BlockPos base = origin.m_5484_(facing, d);
                list.add(base);
                list.add(base.m_7494_());
            }
            return list;
        }
    },
    TUNEL_3x3("TUNEL_3x3") {
        @Override public List<BlockPos> getBlocks(BlockPos origin, Direction facing, BlockState originState) {
            List<BlockPos> list = new ArrayList<>();
            // Four planes at d = 0 to 3 give 36 positions, ordered plane by plane starting at
            // origin.
            for (int d = 0; d < 4; d++) {
                BlockPos center = origin.m_5484_(facing, d);
                list.addAll(plane(center, facing, 1));
            }
            return list;
        }
    },
    VEIN("VEIN") {
        @Override public List<BlockPos> getBlocks(BlockPos origin, Direction facing, BlockState originState) {
            return vein(origin, originState);
        }
    },
    SUTUN("SUTUN") {
        @Override public List<BlockPos> getBlocks(BlockPos origin, Direction facing, BlockState originState) {
            List<BlockPos> list = new ArrayList<>();
            // Gives 17 positions straight along y, from 8 below to 8 above origin. facing is
            // ignored.
            for (int y = -8; y <= 8; y++) list.add(origin.m_7918_(0, y, 0));
            return list;
        }
    },
    KATMAN("KATMAN") {
        @Override public List<BlockPos> getBlocks(BlockPos origin, Direction facing, BlockState originState) {
            List<BlockPos> list = new ArrayList<>();
            for (int x = -2; x <= 2; x++)
                for (int z = -2; z <= 2; z++) list.add(origin.m_7918_(x, 0, z));
            return list;
        }
    },
    SHAPELESS("SHAPELESS") {
        @Override public List<BlockPos> getBlocks(BlockPos origin, Direction facing, BlockState originState) {
            // vein ile ayni
            return vein(origin, originState);
        }
    };

    /**
     * These are the strings byId matches. They are the same names listed in the VARSAYILAN_SEKIL
     * config comment.
     */
    public final String id;
    Shape(String id) { this.id = id; }

    public abstract List<BlockPos> getBlocks(BlockPos origin, Direction facing, BlockState originState);

    public static Shape byId(String id) {
        // Matching ignores case, so "tunel_3x3" finds TUNEL_3x3. An unknown string such as "7x7",
        // or null, falls through to S_3x3.
        for (Shape s : values()) if (s.id.equalsIgnoreCase(id)) return s;
        return S_3x3;
    }

    /**
     * Cycling wraps around the 9 constants in declaration order, so SHAPELESS.next() is S_1x1.
     * Reordering the constants changes the cycle.
     */
    public Shape next() { Shape[] v = values(); return v[(ordinal() + 1) % v.length]; }
    /**
     * Adding v.length keeps the modulo operand non-negative. S_1x1 gives (0 + 9 - 1) % 9 = 8,
     * which is SHAPELESS.
     */
    public Shape prev() { Shape[] v = values(); return v[(ordinal() + v.length - 1) % v.length]; }

    // ---- yardımcılar ----
    private static List<BlockPos> plane(BlockPos origin, Direction facing, int radius) {
        List<BlockPos> list = new ArrayList<>();
        // Only the axis of facing matters, so opposite faces give the same plane. A Y face spreads
        // over x and z, an X face over y and z, and a Z face over x and y. The origin is included
        // at a = b = 0.
        Direction.Axis axis = facing.m_122434_();
        for (int a = -radius; a <= radius; a++) {
            for (int b = -radius; b <= radius; b++) {
                BlockPos p;
                if (axis == Direction.Axis.Y) {
                    p = origin.m_7918_(a, 0, b);
                } else if (axis == Direction.Axis.X) {
                    p = origin.m_7918_(0, a, b);
                } else {
                    p = origin.m_7918_(a, b, 0);
                }
                list.add(p);
            }
        }
        return list;
    }

    private static List<BlockPos> vein(BlockPos origin, BlockState originState) {
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> q = new ArrayDeque<>();
        q.add(origin);
        visited.add(origin);
        // Blok tipinden bagimsiz, en fazla 64 komsu pozisyon toplanir
        while (!q.isEmpty() && visited.size() < 64) {
            BlockPos cur = q.poll();
            for (Direction dir : Direction.values()) {
                BlockPos n = cur.m_121945_(dir);
                if (!visited.add(n)) continue;
                q.add(n);
                if (visited.size() >= 64) break;
            }
        }
        // The list is copied from a HashSet, so its order is not the breadth-first order.
        return new ArrayList<>(visited);
    }
}
