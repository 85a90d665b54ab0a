// Stand-in for Minecraft's BlockPos: an integer block position, packable into one long.
package net.minecraft.core;

public class BlockPos {

    private static final int PACKED_XZ = 26;
    private static final int PACKED_Y = 12;

    private final int x;
    private final int y;
    private final int z;

    public BlockPos(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }

    public BlockPos relative(Direction direction) {
        return relative(direction, 1);
    }

    public BlockPos relative(Direction direction, int steps) {
        return new BlockPos(x + direction.getStepX() * steps, y + direction.getStepY() * steps, z + direction.getStepZ() * steps);
    }

    /** x and z take 26 bits each, y 12, as the game packs them. */
    public long asLong() {
        return ((long) x & ((1L << PACKED_XZ) - 1)) << (PACKED_Y + PACKED_XZ)
                | ((long) z & ((1L << PACKED_XZ) - 1)) << PACKED_Y
                | ((long) y & ((1L << PACKED_Y) - 1));
    }

    public static BlockPos of(long packed) {
        int x = (int) (packed << 0 >> (PACKED_Y + PACKED_XZ));
        int z = (int) (packed << (64 - PACKED_Y - PACKED_XZ) >> (64 - PACKED_XZ));
        int y = (int) (packed << (64 - PACKED_Y) >> (64 - PACKED_Y));
        return new BlockPos(x, y, z);
    }

    public String toShortString() {
        return x + ", " + y + ", " + z;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockPos p && p.x == x && p.y == y && p.z == z;
    }

    @Override
    public int hashCode() { return (y + z * 31) * 31 + x; }

    @Override
    public String toString() { return "BlockPos{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
