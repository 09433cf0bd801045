// Stand-in for Minecraft, not its code.
package net.minecraft;

import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockUtil {
    /** The rectangle of positions that pass inside, around centre: its lowest corner and its sizes along axis1 and axis2. */
    public static FoundRectangle m_124334_(BlockPos centre, Direction.Axis axis1, int max1, Direction.Axis axis2, int max2, Predicate<BlockPos> inside) {
        // Only the row and column from the corner reached are measured, unlike Minecraft, which
        // takes the largest passing rectangle around centre.
        Direction step1 = Direction.m_122390_(Direction.AxisDirection.POSITIVE, axis1);
        Direction step2 = Direction.m_122390_(Direction.AxisDirection.POSITIVE, axis2);
        BlockPos.MutableBlockPos corner = centre.m_122032_();
        for (int i = 1; i < max2 && inside.test(corner.m_142300_(step2.m_122424_())); i++) {
            corner.m_122173_(step2.m_122424_());
        }
        for (int i = 1; i < max1 && inside.test(corner.m_142300_(step1.m_122424_())); i++) {
            corner.m_122173_(step1.m_122424_());
        }
        int size1 = 1, size2 = 1;
        while (size1 < max1 && inside.test(corner.m_7949_().m_122032_().m_122175_(step1, size1))) {
            size1++;
        }
        while (size2 < max2 && inside.test(corner.m_7949_().m_122032_().m_122175_(step2, size2))) {
            size2++;
        }
        return new FoundRectangle(corner.m_7949_(), size1, size2);
    }

    public static class FoundRectangle {
        public final BlockPos f_124348_;
        public final int f_124349_;
        public final int f_124350_;

        public FoundRectangle(BlockPos minCorner, int axis1Size, int axis2Size) {
            f_124348_ = minCorner;
            f_124349_ = axis1Size;
            f_124350_ = axis2Size;
        }
    }
}
