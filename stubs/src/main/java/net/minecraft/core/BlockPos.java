// Stand-in for Minecraft, not its code.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) {
        super(x, y, z);
    }

    public BlockPos(double x, double y, double z) {
        this((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos m_142300_(Direction direction) {
        return new BlockPos(x + direction.x, y + direction.y, z + direction.z);
    }

    public BlockPos m_7949_() {
        return this;
    }

    public MutableBlockPos m_122032_() {
        return new MutableBlockPos(x, y, z);
    }

    /** The square of the given radius around centre in the plane of a and b, ring by ring from the centre. */
    public static Iterable<MutableBlockPos> m_121935_(BlockPos centre, int radius, Direction a, Direction b) {
        // Each position here is a separate object, and each ring is scanned row by row, while
        // Minecraft's iterator reuses one mutable position and walks each ring along its edges.
        List<MutableBlockPos> spiral = new ArrayList<>();
        for (int ring = 0; ring <= radius; ring++) {
            for (int i = -ring; i <= ring; i++) {
                for (int j = -ring; j <= ring; j++) {
                    if (Math.max(Math.abs(i), Math.abs(j)) == ring) {
                        spiral.add(centre.m_122032_().m_122175_(a, i).m_122175_(b, j));
                    }
                }
            }
        }
        return spiral;
    }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos(int x, int y, int z) {
            super(x, y, z);
        }

        @Override
        public BlockPos m_7949_() {
            return new BlockPos(x, y, z);
        }

        public MutableBlockPos m_122154_(Vec3i base, int dx, int dy, int dz) {
            x = base.x + dx;
            y = base.y + dy;
            z = base.z + dz;
            return this;
        }

        public MutableBlockPos m_122173_(Direction direction) {
            return m_122175_(direction, 1);
        }

        public MutableBlockPos m_122175_(Direction direction, int n) {
            x += direction.x * n;
            y += direction.y * n;
            z += direction.z * n;
            return this;
        }

        public MutableBlockPos m_142448_(int y) {
            this.y = y;
            return this;
        }
    }
}
