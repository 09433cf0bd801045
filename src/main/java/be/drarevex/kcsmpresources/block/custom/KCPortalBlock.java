package be.drarevex.kcsmpresources.block.custom;

import be.drarevex.kcsmpresources.block.ModBlocks;
import be.drarevex.kcsmpresources.world.dimension.ModDimensions;
import be.drarevex.kcsmpresources.world.dimension.portal.ModTeleporter;

import java.util.List;

import net.minecraft.BlockUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Portal between the overworld and the KC dimension. Its axis is the one its BLUE_WALL frame stands on.
 */
public class KCPortalBlock extends Block {
    public static final Property<Direction.Axis> AXIS = BlockStateProperties.f_61364_;

    public KCPortalBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(AXIS, Direction.Axis.X));
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(AXIS);
    }

    /**
     * Fills the inside of the frame around pos with this portal when pos stands in an empty rectangle, 2 to 21
     * wide and 3 to 21 tall, that BLUE_WALL frames along X or along Z. Otherwise nothing changes.
     */
    public boolean trySpawnPortal(Level level, BlockPos pos) {
        for (Direction.Axis axis : List.of(Direction.Axis.X, Direction.Axis.Z)) {
            BlockUtil.FoundRectangle inside = BlockUtil.m_124334_(pos, axis, 21, Direction.Axis.Y, 21, level::m_46859_);
            if (level.m_46859_(pos) && inside.f_124349_ >= 2 && inside.f_124350_ >= 3 && isFramed(level, inside, axis)) {
                Direction along = Direction.m_122390_(Direction.AxisDirection.POSITIVE, axis);
                BlockState portal = this.m_49966_().m_61124_(AXIS, axis);
                BlockPos.MutableBlockPos cursor = pos.m_122032_();
                for (int i = 0; i < inside.f_124349_; i++) {
                    for (int j = 0; j < inside.f_124350_; j++) {
                        level.m_7731_(cursor.m_122154_(inside.f_124348_, i * along.m_122429_(), j, i * along.m_122431_()), portal, 18);
                    }
                }
                return true;
            }
        }
        return false;
    }

    private static boolean isFramed(Level level, BlockUtil.FoundRectangle inside, Direction.Axis axis) {
        Direction along = Direction.m_122390_(Direction.AxisDirection.POSITIVE, axis);
        BlockPos.MutableBlockPos cursor = inside.f_124348_.m_122032_();
        for (int i = -1; i <= inside.f_124349_; i++) {
            for (int j = -1; j <= inside.f_124350_; j++) {
                boolean edge = i < 0 || j < 0 || i == inside.f_124349_ || j == inside.f_124350_;
                cursor.m_122154_(inside.f_124348_, i * along.m_122429_(), j, i * along.m_122431_());
                if (edge && !level.m_8055_(cursor).m_60713_(ModBlocks.BLUE_WALL.get())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Sends an entity that rides nothing, carries nothing and is off its portal cooldown to the KC dimension, or
     * from there back to the overworld.
     */
    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        if (!entity.m_20159_() && !entity.m_20160_() && entity.m_6072_() && !entity.m_20092_() && level instanceof ServerLevel serverLevel) {
            ServerLevel destination = serverLevel.m_7654_().m_129880_(level.m_46472_() == ModDimensions.KCDIM_KEY ? Level.f_46428_ : ModDimensions.KCDIM_KEY);
            if (destination != null) {
                entity.f_19819_ = pos.m_7949_();
                entity.m_20091_();
                entity.changeDimension(destination, new ModTeleporter(destination));
            }
        }
    }
}
