// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.dimension;

public class DimensionType {
    private final double coordinateScale = 1.0;

    public static double m_63908_(DimensionType from, DimensionType to) {
        return from.coordinateScale / to.coordinateScale;
    }
}
