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
    /** x along the portal and y up it, as shares of the room beside the entity; z across it, from its middle. */
    public static Vec3 m_77738_(BlockUtil.FoundRectangle rect, Direction.Axis axis, Vec3 pos, EntityDimensions size) {
        BlockPos corner = rect.f_124348_;
        boolean alongX = axis == Direction.Axis.X;
        double along = (alongX ? pos.f_82479_ - corner.m_123341_() : pos.f_82481_ - corner.m_123343_()) - size.width / 2;
        double across = (alongX ? pos.f_82481_ - corner.m_123343_() : pos.f_82479_ - corner.m_123341_()) - 0.5;
        return new Vec3(share(along, rect.f_124349_ - size.width), share(pos.f_82480_ - corner.m_123342_(), rect.f_124350_ - size.height), across);
    }

    private static double share(double offset, double room) {
        return room > 0 ? Mth.m_14008_(offset / room, 0, 1) : 0.5;
    }

    /** The place in rect, on the axis of the portal that stands there, that offset gives. */
    public static PortalInfo m_77699_(ServerLevel level, BlockUtil.FoundRectangle rect, Direction.Axis axis, Vec3 offset, EntityDimensions size, Vec3 speed, float yRot, float xRot) {
        BlockPos corner = rect.f_124348_;
        double along = offset.f_82479_ * Math.max(rect.f_124349_ - size.width, 0) + size.width / 2;
        double y = corner.m_123342_() + offset.f_82480_ * Math.max(rect.f_124350_ - size.height, 0);
        double across = offset.f_82481_ + 0.5;
        boolean alongX = level.m_8055_(corner).m_61145_(BlockStateProperties.f_61364_).orElse(Direction.Axis.X) == Direction.Axis.X;
        Vec3 pos = alongX ? new Vec3(corner.m_123341_() + along, y, corner.m_123343_() + across) : new Vec3(corner.m_123341_() + across, y, corner.m_123343_() + along);
        return new PortalInfo(pos, speed, yRot, xRot);
    }
}
