// Stand-in for Minecraft's Direction: the six faces, their axes and normals.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    public enum Axis { X, Y, Z }

    public final int dx, dy, dz;

    Direction(int dx, int dy, int dz) { this.dx = dx; this.dy = dy; this.dz = dz; }

    public Axis m_122434_() { return dx != 0 ? Axis.X : dy != 0 ? Axis.Y : Axis.Z; }

    public Direction m_122424_() { return values()[ordinal() ^ 1]; }

    public static Direction m_122366_(double x, double y, double z) {
        Direction best = NORTH;
        double max = 0;
        for (Direction d : values()) {
            double dot = d.dx * x + d.dy * y + d.dz * z;
            if (dot > max) { max = dot; best = d; }
        }
        return best;
    }
}
