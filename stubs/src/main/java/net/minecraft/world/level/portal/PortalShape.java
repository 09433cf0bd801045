// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.portal;

import net.minecraft.BlockUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.Vec3;

public class PortalShape {
    /** The entity's place in the portal, from its lowest corner: x along it, y up it, z across it. */
    public static Vec3 m_77738_(BlockUtil.FoundRectangle rect, Direction.Axis axis, Vec3 pos, EntityDimensions size) {
        BlockPos corner = rect.f_124348_;
        Vec3 offset = new Vec3(pos.f_82479_ - corner.m_123341_(), pos.f_82480_ - corner.m_123342_(), pos.f_82481_ - corner.m_123343_());
        return axis == Direction.Axis.X ? offset : new Vec3(offset.f_82481_, offset.f_82480_, offset.f_82479_);
    }

    /** The same place in rect, kept inside it, on the axis of the portal that stands there. */
    public static PortalInfo m_77699_(ServerLevel level, BlockUtil.FoundRectangle rect, Direction.Axis axis, Vec3 offset, EntityDimensions size, Vec3 speed, float yRot, float xRot) {
        BlockPos corner = rect.f_124348_;
        double along = Mth.m_14008_(offset.f_82479_, size.width / 2, rect.f_124349_ - size.width / 2);
        double y = corner.m_123342_() + Mth.m_14008_(offset.f_82480_, 0, Math.max(rect.f_124350_ - size.height, 0));
        double across = Mth.m_14008_(offset.f_82481_, 0, 1);
        boolean alongX = level.m_8055_(corner).m_61145_(BlockStateProperties.f_61364_).orElse(Direction.Axis.X) == Direction.Axis.X;
        Vec3 pos = alongX ? new Vec3(corner.m_123341_() + along, y, corner.m_123343_() + across) : new Vec3(corner.m_123341_() + across, y, corner.m_123343_() + along);
        return new PortalInfo(pos, speed, yRot, xRot);
    }
}
