package be.drarevex.kcsmpresources;

import static org.junit.jupiter.api.Assertions.*;

import be.drarevex.kcsmpresources.block.ModBlocks;
import be.drarevex.kcsmpresources.block.custom.KCPortalBlock;
import be.drarevex.kcsmpresources.item.ModItems;
import be.drarevex.kcsmpresources.world.dimension.ModDimensions;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class KCPortalTest {
    private static final BlockPos INSIDE = new BlockPos(0, 10, 0);
    private MinecraftServer server;
    private ServerLevel overworld;
    private ServerLevel kc;

    @BeforeEach
    void start() {
        ModLoader.load();
        server = new MinecraftServer();
        overworld = server.m_129880_(Level.f_46428_);
        kc = server.m_129880_(ModDimensions.KCDIM_KEY);
    }

    /** A BLUE_WALL frame around an empty inside 2 wide and 3 tall, whose lowest corner is INSIDE. */
    private static void frame(Level level, Direction.Axis axis) {
        Direction along = Direction.m_122390_(Direction.AxisDirection.POSITIVE, axis);
        for (int i = -1; i <= 2; i++) {
            for (int j = -1; j <= 3; j++) {
                if (i < 0 || i == 2 || j < 0 || j == 3) {
                    level.m_46597_(INSIDE.m_122032_().m_122175_(along, i).m_122175_(Direction.UP, j), ModBlocks.BLUE_WALL.get().m_49966_());
                }
            }
        }
    }

    private static long portals(Level level) {
        return level.blocks.values().stream().filter(state -> state.m_60713_(ModBlocks.KC_PORTAL.get())).count();
    }

    private static InteractionResult light(Level level, BlockPos clicked) {
        return ModItems.BLUE_STAFF.get().m_6225_(new UseOnContext(level, new ServerPlayer((ServerLevel) level, "Steve"), clicked));
    }

    /** What the host does while the entity stands in a block: here, a portal. */
    private static void enter(Level level, Entity entity) {
        BlockPos pos = new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        ModBlocks.KC_PORTAL.get().m_7892_(level.m_8055_(pos), level, pos, entity);
    }

    @Test
    void staffLightsAFrameInTheOverworldOrTheKcLevelOnly() {
        for (ServerLevel level : List.of(overworld, kc)) {
            for (Direction.Axis axis : List.of(Direction.Axis.X, Direction.Axis.Z)) {
                level.blocks.clear();
                frame(level, axis);
                assertEquals(InteractionResult.CONSUME, light(level, INSIDE.m_142300_(Direction.DOWN)));
                assertEquals(6, level.blocks.values().stream().filter(state -> state == ModBlocks.KC_PORTAL.get().m_49966_().m_61124_(KCPortalBlock.AXIS, axis)).count());
                assertEquals(new Level.PlayedSound(SoundEvents.f_12288_, 0.5, 10.5, 0.5), level.sounds.get(level.sounds.size() - 1));
            }
        }
        assertEquals(InteractionResult.FAIL, light(overworld, new BlockPos(40, 10, 40)));
        ServerLevel nether = new ServerLevel(server, ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("the_nether")));
        frame(nether, Direction.Axis.X);
        assertEquals(InteractionResult.FAIL, light(nether, INSIDE.m_142300_(Direction.DOWN)));
        assertEquals(0, portals(nether));
    }

    @Test
    void entitiesTravelToTheKcLevelThroughOnePortalAndBack() {
        frame(overworld, Direction.Axis.Z);
        light(overworld, INSIDE.m_142300_(Direction.DOWN));
        Entity player = new ServerPlayer(overworld, "Steve");
        Entity pig = new LivingEntity(new EntityType<>("pig", 0.9F, 0.9F), overworld) { };
        player.m_6034_(0.5, 10, 0.5);
        pig.m_6034_(0.5, 10, 1.5);
        for (Entity entity : List.of(player, pig)) {
            enter(overworld, entity);
            assertSame(kc, entity.f_19853_);
            assertTrue(kc.m_8055_(new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_())).m_60713_(ModBlocks.KC_PORTAL.get()));
            assertEquals(6, portals(kc));
        }
        assertEquals(4, (int) player.m_20186_());
        assertTrue(kc.m_8055_(new BlockPos(player.m_20185_(), 3, player.m_20189_())).m_60713_(ModBlocks.BLUE_WALL.get()));

        enter(kc, player);
        assertSame(kc, player.f_19853_);
        player.portalCooldown = 0;
        enter(kc, player);
        assertSame(overworld, player.f_19853_);
        assertEquals(6, portals(overworld));

        Entity rider = new ServerPlayer(kc, "Rider");
        rider.m_6034_(pig.m_20185_(), pig.m_20186_(), pig.m_20189_());
        rider.startRiding(pig);
        pig.portalCooldown = 0;
        for (Entity entity : List.of(rider, pig)) {
            enter(kc, entity);
            assertSame(kc, entity.f_19853_);
        }
    }
}
