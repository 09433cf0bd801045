// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.block.state.properties;

import net.minecraft.core.Direction;

public class BlockStateProperties {
    public static final Property<Direction.Axis> f_61364_ = new Property<>("axis", Direction.Axis.X, Direction.Axis.Z);
    public static final Property<Boolean> OPEN = new Property<>("open", false, true);
}
