// Stand-in for Minecraft, not its code.
package net.minecraft.core;

import java.util.Iterator;
import java.util.List;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    final int x;
    final int y;
    final int z;

    Direction(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    private static Direction of(int x, int y, int z) {
        for (Direction direction : values()) {
            if (direction.x == x && direction.y == y && direction.z == z) {
                return direction;
            }
        }
        throw new IllegalArgumentException("No direction " + x + " " + y + " " + z);
    }

    public static Direction m_122390_(AxisDirection sign, Axis axis) {
        int step = sign == AxisDirection.POSITIVE ? 1 : -1;
        return of(axis == Axis.X ? step : 0, axis == Axis.Y ? step : 0, axis == Axis.Z ? step : 0);
    }

    public Direction m_122424_() {
        return of(-x, -y, -z);
    }

    public Direction m_122427_() {
        // UP and DOWN come back unchanged in this stub, while Minecraft's throws for them.
        return of(-z, y, x);
    }

    public int m_122429_() {
        return x;
    }

    public int m_122431_() {
        return z;
    }

    public enum Axis { X, Y, Z }

    public enum AxisDirection { POSITIVE, NEGATIVE }

    public enum Plane implements Iterable<Direction> {
        VERTICAL(UP, DOWN);

        private final List<Direction> faces;

        Plane(Direction... faces) {
            this.faces = List.of(faces);
        }

        @Override
        public Iterator<Direction> iterator() {
            return faces.iterator();
        }
    }
}
