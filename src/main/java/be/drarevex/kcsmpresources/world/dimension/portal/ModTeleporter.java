/*
 * Moves entities into or out of the kcdim level through a portal of KC_PORTAL blocks framed by
 * BLUE_WALL. getPortalInfo scales and bounds the entity's position. getOrMakePortal then either
 * reuses the nearest matching portal found by getExistingPortal or builds one with makePortal,
 * which scans nearby columns with checkRegionForPlacement. The resulting rectangle becomes a
 * PortalInfo based on where the entity stands in its source portal. portalLock keeps each
 * find-or-build step from overlapping another.
 */
package be.drarevex.kcsmpresources.world.dimension.portal;

import be.drarevex.kcsmpresources.block.ModBlocks;
import be.drarevex.kcsmpresources.block.custom.KCPortalBlock;
import be.drarevex.kcsmpresources.villager.ModPOIs;
import be.drarevex.kcsmpresources.world.dimension.ModDimensions;

import java.util.Comparator;
import java.util.Optional;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.BlockUtil;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.TicketType;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.village.poi.PoiManager;
import net.minecraft.world.entity.ai.village.poi.PoiRecord;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.level.portal.PortalShape;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

public class ModTeleporter implements ITeleporter {
    /**
     * The level searched and written by every portal lookup and build. getPortalInfo uses its own
     * level argument only for the border, the scale and the final PortalInfo.
     */
    protected final ServerLevel level;
    private final Lock portalLock = new ReentrantLock();

    public ModTeleporter(ServerLevel worldIn) {
        this.level = worldIn;
    }

    /**
     * Searches a radius of 64 around pos for KC_PORTAL points of interest, nearest first with ties
     * ordered by m_123342_ of their position. It keeps the first whose block still has property
     * f_61364_, adds a level 3 ticket on that chunk and grows a rectangle of blocks equal to its
     * state along that axis and Y, at most 21 each way.
     */
    public Optional<BlockUtil.FoundRectangle> getExistingPortal(BlockPos pos) {
        PoiManager poiManager = this.level.m_8904_();
        poiManager.m_27056_(this.level, pos, 64);
        Optional<PoiRecord> found = poiManager.m_27166_(poiType -> {
                    return poiType == ModPOIs.KC_PORTAL.get();
                }, pos, 64, PoiManager.Occupancy.ANY)
                .sorted(Comparator.<PoiRecord>comparingDouble((poi) -> {
                    return poi.m_27257_().m_123331_(pos);
                }).thenComparingInt((poi) -> {
                    return poi.m_27257_().m_123342_();
                })).filter((poi) -> {
                    return this.level.m_8055_(poi.m_27257_()).m_61138_(BlockStateProperties.f_61364_);
                }).findFirst();
        return found.map((poi) -> {
            BlockPos portalPos = poi.m_27257_();
            this.level.m_7726_().m_8387_(TicketType.f_9447_, new ChunkPos(portalPos), 3, portalPos);
            BlockState portalState = this.level.m_8055_(portalPos);
            return BlockUtil.m_124334_(portalPos, portalState.m_61143_(BlockStateProperties.f_61364_), 21, Direction.Axis.Y, 21, (posIn) -> {
                return this.level.m_8055_(posIn) == portalState;
            });
        });
    }

    /**
     * Picks a spot near pos, builds the frame there and fills its 2-by-3 interior with KC_PORTAL.
     * It returns empty only when no spot passes and the fallback platform position lies outside
     * the world border.
     */
    public Optional<BlockUtil.FoundRectangle> makePortal(BlockPos pos, Direction.Axis axis) {
        Direction direction = Direction.m_122390_(Direction.AxisDirection.POSITIVE, axis);
        // -1.0 means nothing found yet. bestDistance/bestPos hold the preferred spot and
        // fallbackDistance/fallbackPos the fallback.
        double bestDistance = -1.0;
        BlockPos bestPos = null;
        double fallbackDistance = -1.0;
        BlockPos fallbackPos = null;
        WorldBorder worldborder = this.level.m_6857_();
        // Upper height limit for the scan; from the platform step on, i is reused as a loop
        // counter and no longer holds this limit.
        int i = this.level.m_141928_() - 1;
        BlockPos.MutableBlockPos mutablePos = pos.m_122032_();

        // The winner is decided by distance to pos, not by the order columns are visited, except
        // that the strict comparison keeps the first spot found on a tie.
        for (BlockPos.MutableBlockPos columnPos : BlockPos.m_121935_(pos, 16, Direction.EAST, Direction.SOUTH)) {
            int surfaceY = Math.min(i, this.level.m_6924_(Heightmap.Types.MOTION_BLOCKING, columnPos.m_123341_(), columnPos.m_123343_()));
            // A column is scanned only if both it and its neighbour one step along direction pass
            // the border test.
            if (worldborder.m_61937_(columnPos) && worldborder.m_61937_(columnPos.m_122175_(direction, 1))) {
                columnPos.m_122175_(direction.m_122424_(), 1);

                for (int y = surfaceY; y >= 0; --y) {
                    columnPos.m_142448_(y);
                    if (this.level.m_46859_(columnPos)) {
                        int gapTop;
                        // Lowers y while the block below passes the same check, leaving y at the
                        // bottom of the gap and gapTop at its top.
                        for (gapTop = y; y > 0 && this.level.m_46859_(columnPos.m_122173_(Direction.DOWN)); --y) {
                        }

                        // The frame reaches 4 above y, so y + 4 must stay within the limit.
                        if (y + 4 <= i) {
                            int gapHeight = gapTop - y;
                            // Gaps 1 or 2 tall are rejected. For example, gapTop = 70 and y = 69
                            // give gapHeight = 1, which is skipped.
                            if (gapHeight <= 0 || gapHeight >= 3) {
                                // The gap scan stepped columnPos below y, so its height is set
                                // back to y before the region checks.
                                columnPos.m_142448_(y);
                                // Offset 0 tests only the frame's own footprint, which is enough
                                // for a fallback. A best spot also needs the slabs one step to
                                // each side, offsets -1 and 1, to pass.
                                if (this.checkRegionForPlacement(columnPos, mutablePos, direction, 0)) {
                                    double distance = pos.m_123331_(columnPos);
                                    if (this.checkRegionForPlacement(columnPos, mutablePos, direction, -1) && this.checkRegionForPlacement(columnPos, mutablePos, direction, 1) && (bestDistance == -1.0 || bestDistance > distance)) {
                                        bestDistance = distance;
                                        bestPos = columnPos.m_7949_();
                                    }

                                    // Fallbacks are recorded only while no best spot exists, so
                                    // they stop changing once one is found.
                                    if (bestDistance == -1.0 && (fallbackDistance == -1.0 || fallbackDistance > distance)) {
                                        fallbackDistance = distance;
                                        fallbackPos = columnPos.m_7949_();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        if (bestDistance == -1.0 && fallbackDistance != -1.0) {
            bestPos = fallbackPos;
            bestDistance = fallbackDistance;
        }

        // When nothing passed, a platform is built at height 4 under pos's x and z, spanning 3
        // positions along direction1 by 2 along direction. Height 3 gets BLUE_WALL and heights 4
        // to 6 get the Blocks.f_50016_ state, 24 blocks in all. The border test runs before any of
        // these blocks are placed.
        if (bestDistance == -1.0) {
            bestPos = (new BlockPos(pos.m_123341_(), 4, pos.m_123343_())).m_7949_();
            Direction direction1 = direction.m_122427_();
            if (!worldborder.m_61937_(bestPos)) {
                return Optional.empty();
            }

            for (i = -1; i < 2; ++i) {
                for (int i2 = 0; i2 < 2; ++i2) {
                    for (int i1 = -1; i1 < 3; ++i1) {
                        BlockState platformState = i1 < 0 ? ModBlocks.BLUE_WALL.get().m_49966_() : Blocks.f_50016_.m_49966_();
                        mutablePos.m_122154_(bestPos, i2 * direction.m_122429_() + i * direction1.m_122429_(), i1, i2 * direction.m_122431_() + i * direction1.m_122431_());
                        this.level.m_46597_(mutablePos, platformState);
                    }
                }
            }
        }

        // Only the edge of the 4-wide, 5-tall grid is set. That is 20 positions minus the 2-by-3
        // interior, giving 14 BLUE_WALL blocks.
        for (i = -1; i < 3; ++i) {
            for (int i2 = -1; i2 < 4; ++i2) {
                if (i == -1 || i == 2 || i2 == -1 || i2 == 3) {
                    mutablePos.m_122154_(bestPos, i * direction.m_122429_(), i2, i * direction.m_122431_());
                    this.level.m_7731_(mutablePos, ModBlocks.BLUE_WALL.get().m_49966_(), 3);
                }
            }
        }

        BlockState kcPortal = ModBlocks.KC_PORTAL.get().m_49966_().m_61124_(KCPortalBlock.AXIS, axis);

        // The 2-by-3 interior is filled with KC_PORTAL on the given axis and matches the returned
        // rectangle, which has bestPos as its corner.
        for (i = 0; i < 2; ++i) {
            for (int i2 = 0; i2 < 3; ++i2) {
                mutablePos.m_122154_(bestPos, i * direction.m_122429_(), i2, i * direction.m_122431_());
                this.level.m_7731_(mutablePos, kcPortal, 18);
            }
        }

        return Optional.of(new BlockUtil.FoundRectangle(bestPos.m_7949_(), 2, 3));
    }

    /**
     * Tests a 4-by-5 grid matching the frame, shifted offsetScale steps along directionIn's
     * m_122427_ direction. The row below originalPos must pass m_76333_ on each block's m_60767_
     * value, and every higher row must pass m_46859_; the first failure returns false. offsetPos
     * is overwritten as scratch.
     */
    private boolean checkRegionForPlacement(BlockPos originalPos, BlockPos.MutableBlockPos offsetPos, Direction directionIn, int offsetScale) {
        Direction direction = directionIn.m_122427_();

        for (int i = -1; i < 3; ++i) {
            for (int j = -1; j < 4; ++j) {
                offsetPos.m_122154_(originalPos, directionIn.m_122429_() * i + direction.m_122429_() * offsetScale, j, directionIn.m_122431_() * i + direction.m_122431_() * offsetScale);
                if (j < 0 && !this.level.m_8055_(offsetPos).m_60767_().m_76333_()) {
                    return false;
                }

                if (j >= 0 && !this.level.m_46859_(offsetPos)) {
                    return false;
                }
            }
        }

        return true;
    }

    @Nullable
    public PortalInfo getPortalInfo(Entity entity, ServerLevel level, Function<ServerLevel, PortalInfo> defaultPortalInfo) {
        // Only moves into or out of kcdim are handled; for any other pair of levels null is
        // returned.
        boolean destinationIsKc = level.m_46472_() == ModDimensions.KCDIM_KEY;
        if (entity.f_19853_.m_46472_() != ModDimensions.KCDIM_KEY && !destinationIsKc) {
            return null;
        } else {
            WorldBorder border = level.m_6857_();
            // Keeps the target 16 blocks inside the destination border and within ±2.9999872E7.
            // For example, with scale 1, x = -990 and m_61955_ returning -1000, minX is -984 and
            // the target x becomes -984.
            double minX = Math.max(-2.9999872E7, border.m_61955_() + 16.0);
            double minZ = Math.max(-2.9999872E7, border.m_61956_() + 16.0);
            double maxX = Math.min(2.9999872E7, border.m_61957_() - 16.0);
            double maxZ = Math.min(2.9999872E7, border.m_61958_() - 16.0);
            // Horizontal coordinates are multiplied by the scale between the source and
            // destination dimension types; y is copied unchanged.
            double coordinateScale = DimensionType.m_63908_(entity.f_19853_.m_6042_(), level.m_6042_());
            BlockPos initialPortalPos = new BlockPos(Mth.m_14008_(entity.m_20185_() * coordinateScale, minX, maxX), entity.m_20186_(), Mth.m_14008_(entity.m_20189_() * coordinateScale, minZ, maxZ));
            // If getOrMakePortal yields nothing, orElse turns the result into null.
            return this.getOrMakePortal(entity, initialPortalPos).map((result) -> {
                BlockState blockstate = entity.f_19853_.m_8055_(entity.f_19819_);
                Direction.Axis axis;
                Vec3 offset;
                // A source block with the f_61364_ property gives the offset from the entity's
                // place in the rectangle of identical blocks. Otherwise axis X and a fixed 0.5
                // offset along x are used.
                if (blockstate.m_61138_(BlockStateProperties.f_61364_)) {
                    axis = blockstate.m_61143_(BlockStateProperties.f_61364_);
                    BlockUtil.FoundRectangle sourceRectangle = BlockUtil.m_124334_(entity.f_19819_, axis, 21, Direction.Axis.Y, 21, (pos) -> {
                        return entity.f_19853_.m_8055_(pos) == blockstate;
                    });
                    offset = PortalShape.m_77738_(sourceRectangle, axis, entity.m_20182_(), entity.m_6972_(entity.m_20089_()));
                } else {
                    axis = Direction.Axis.X;
                    offset = new Vec3(0.5, 0.0, 0.0);
                }

                return PortalShape.m_77699_(level, result, axis, offset, entity.m_6972_(entity.m_20089_()), entity.m_20184_(), entity.m_146908_(), entity.m_146909_());
            }).orElse(null);
        }
    }

    protected Optional<BlockUtil.FoundRectangle> getOrMakePortal(Entity entity, BlockPos pos) {
        // The lock is taken before the search so that the find and the build run as one step;
        // finally releases it even if either throws.
        this.portalLock.lock();

        try {
            Optional<BlockUtil.FoundRectangle> existingPortal = this.getExistingPortal(pos);
            if (existingPortal.isPresent()) {
                return existingPortal;
            }

            // The new portal's axis is read from this.level at the entity's f_19819_ position,
            // falling back to X when that block has no AXIS property.
            Direction.Axis portalAxis = this.level.m_8055_(entity.f_19819_).m_61145_(KCPortalBlock.AXIS).orElse(Direction.Axis.X);
            return this.makePortal(pos, portalAxis);
        } finally {
            this.portalLock.unlock();
        }
    }

    /**
     * Returns false without using its arguments.
     */
    public boolean playTeleportSound(ServerPlayer player, ServerLevel sourceWorld, ServerLevel destWorld) {
        return false;
    }
}
