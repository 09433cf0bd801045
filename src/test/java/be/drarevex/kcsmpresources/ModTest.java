/*
 * Tests the mod as the host loads it into a new server before each test: the KC level's fixed time
 * and lack of rain, its spawn rule, the trumpet's sound and cooldown, the registry contents under
 * the mod id, and lighting and crossing the KC portal. Each test reloads the mod and builds its
 * own server with the overworld and the KC level. Helpers build a BLUE_WALL frame around INSIDE,
 * count portal blocks in a level, click a block with the blue staff, and run the portal's entity
 * hook for an entity where it stands.
 */
package be.drarevex.kcsmpresources;

import static org.junit.jupiter.api.Assertions.*;

import be.drarevex.kcsmpresources.block.ModBlocks;
import be.drarevex.kcsmpresources.block.custom.KCPortalBlock;
import be.drarevex.kcsmpresources.item.ModCreativeModeTab;
import be.drarevex.kcsmpresources.item.ModItems;
import be.drarevex.kcsmpresources.sound.ModSounds;
import be.drarevex.kcsmpresources.world.dimension.ModDimensions;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The mod as the host loads it: its registrations, the KC dimension and its rules, the portal and the trumpet. */
class ModTest {
    /**
     * Lowest corner of the frame's opening, so the block below it at y 9 is the frame's bottom
     * edge that the staff clicks.
     */
    private static final BlockPos INSIDE = new BlockPos(0, 10, 0);
    private ServerLevel overworld;
    private ServerLevel kc;
    private MinecraftServer server;

    @BeforeEach
    void start() {
        ModLoader.load();
        // Each test gets its own server and levels, so ticks, weather and blocks set in one test
        // do not meet the next.
        server = new MinecraftServer();
        overworld = server.m_129880_(Level.f_46428_);
        kc = server.m_129880_(ModDimensions.KCDIM_KEY);
    }

    @Test
    void kcLevelStaysAtNoonWhileTheOverworldTimeGoesOn() {
        for (int tick = 0; tick < 10; tick++) {
            server.tick();
        }
        // Ten ticks move the overworld clock to 10 while the KC level still reads 6000, the noon
        // tick.
        assertEquals(List.of(10L, 6000L), List.of(overworld.m_46468_(), kc.m_46468_()));
    }

    @Test
    void rainStopsInTheKcLevelOnly() {
        for (ServerLevel level : List.of(overworld, kc)) {
            // Both levels start raining, and posting WorldEvent.Load lets any load handler act on
            // each level before the ticks.
            level.m_46734_(1.0F);
            level.m_6106_().m_5565_(true);
            MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(level));
        }
        for (int tick = 0; tick < 30; tick++) {
            server.tick();
        }
        assertTrue(overworld.m_46471_());
        // Thirty ticks end the rain in the KC level while the overworld keeps raining.
        assertFalse(kc.m_46471_());
    }

    @Test
    void onlyPlayersMaySpawnInTheKcLevel() {
        EntityType<LivingEntity> zombie = new EntityType<>("zombie", 0.6F, 1.95F);
        List<LivingEntity> spawning = List.of(new LivingEntity(zombie, kc) { }, new ServerPlayer(kc, "Steve"), new LivingEntity(zombie, overworld) { });
        for (LivingEntity entity : spawning) {
            LivingSpawnEvent.CheckSpawn event = new LivingSpawnEvent.CheckSpawn(entity);
            MinecraftForge.EVENT_BUS.post(event);
            // Only the zombie in the KC level is denied; the player there and the zombie in the
            // overworld keep DEFAULT, so the rule is per level and spares players.
            assertEquals(entity == spawning.get(0) ? Event.Result.DENY : Event.Result.DEFAULT, event.getResult());
        }
    }

    @Test
    void trumpetSoundsOnTheServerThenCoolsDownFor200Ticks() {
        Item trumpet = ModItems.BLUE_TRUMPET.get();
        Player player = new ServerPlayer(overworld, "Steve");
        player.m_6034_(1, 2, 3);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(trumpet));
        // Use answers PASS even though the sound plays on the server, at the player's position 1,
        // 2, 3.
        assertEquals(InteractionResult.PASS, trumpet.m_7203_(overworld, player, InteractionHand.MAIN_HAND).m_19089_());
        assertEquals(List.of(new Level.PlayedSound(ModSounds.KC_TRUMPET_SOUND.get(), 1, 2, 3)), overworld.sounds);
        // 199 cooldown ticks leave the trumpet blocked, so the second use plays nothing; the 200th
        // tick frees it.
        for (int tick = 1; tick < 200; tick++) {
            player.m_36335_().m_41518_();
        }
        trumpet.m_7203_(overworld, player, InteractionHand.MAIN_HAND);
        assertEquals(1, overworld.sounds.size());
        player.m_36335_().m_41518_();
        assertFalse(player.m_36335_().m_41519_(trumpet));

        Level client = new Level(Level.f_46428_, true);
        Player local = new LocalPlayer(client, "Steve");
        local.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(trumpet));
        // On a client level the use plays no sound but still starts the cooldown.
        trumpet.m_7203_(client, local, InteractionHand.MAIN_HAND);
        assertEquals(List.of(), client.sounds);
        assertTrue(local.m_36335_().m_41519_(trumpet));
    }

    private static void assertRegistered(IForgeRegistry<?> registry, String... names) {
        // Equality with the whole key set means the registry may hold these names and nothing
        // else, so an extra or missing entry fails.
        assertEquals(Stream.of(names).map(name -> new ResourceLocation("kcsmpresources", name)).collect(Collectors.toSet()), Set.copyOf(registry.getKeys()));
    }

    @Test
    void registersEveryItemBlockSoundAndPoiTypeUnderTheModId() {
        String[] doors = {"guild_e_door", "guild_d_door", "guild_c_door", "guild_b_door", "guild_a_door", "guild_s_door"};
        // blue_wall is listed as an item because registerBlock gives it one; kc_portal is absent
        // because it has none.
        String[] items = {"blue_staff", "guild_card", "blue_trumpet", "kcoins", "kc10coins", "kc100coins", "trophy_paques", "blue_wall"};
        assertRegistered(ForgeRegistries.ITEMS, Stream.concat(Stream.of(items), Stream.of(doors)).toArray(String[]::new));
        assertRegistered(ForgeRegistries.BLOCKS, Stream.concat(Stream.of("blue_wall", "kc_portal"), Stream.of(doors)).toArray(String[]::new));
        assertRegistered(ForgeRegistries.SOUND_EVENTS, "kc_portal_sound", "blue_trumpet_sound");
        assertRegistered(ForgeRegistries.POI_TYPES, "kc_portal");
        // The stack KC_TAB returns from m_6976_ holds the blue staff.
        assertSame(ModItems.BLUE_STAFF.get(), ModCreativeModeTab.KC_TAB.m_6976_().m_41720_());
    }

    @Test
    void serverHasTheKcLevelThatItsDimensionFileMakes() {
        List<ServerLevel> levels = new ArrayList<>();
        server.getAllLevels().forEach(levels::add);
        // The server holds exactly the overworld and the KC level, in that order.
        assertEquals(List.of(overworld, kc), levels);
        assertSame(ModDimensions.KCDIM_KEY, kc.m_46472_());
    }

    /** A BLUE_WALL frame around an empty inside 2 wide and 3 tall, whose lowest corner is INSIDE. */
    private static void frame(Level level, Direction.Axis axis) {
        Direction along = Direction.m_122390_(Direction.AxisDirection.POSITIVE, axis);
        for (int i = -1; i <= 2; i++) {
            for (int j = -1; j <= 3; j++) {
                // Only the ring where i is -1 or 2 or j is -1 or 3 is set, leaving the 2 by 3
                // inside empty: 20 positions minus 6 gives 14 wall blocks.
                if (i < 0 || i == 2 || j < 0 || j == 3) {
                    level.m_46597_(INSIDE.m_122032_().m_122175_(along, i).m_122175_(Direction.UP, j), ModBlocks.BLUE_WALL.get().m_49966_());
                }
            }
        }
    }

    private static long portals(Level level) {
        // Counts every portal block in the level, whatever its axis.
        return level.blocks.values().stream().filter(state -> state.m_60713_(ModBlocks.KC_PORTAL.get())).count();
    }

    private static InteractionResult light(Level level, BlockPos clicked) {
        // The click comes from a new server player, which is why the level must be a ServerLevel.
        return ModItems.BLUE_STAFF.get().m_6225_(new UseOnContext(level, new ServerPlayer((ServerLevel) level, "Steve"), clicked));
    }

    /** What the host does while the entity stands in a block: here, a portal. */
    private static void enter(Level level, Entity entity) {
        // Block position of the entity's coordinates; the portal hook then runs with whatever
        // state stands there.
        BlockPos pos = new BlockPos(entity.m_20185_(), entity.m_20186_(), entity.m_20189_());
        ModBlocks.KC_PORTAL.get().m_7892_(level.m_8055_(pos), level, pos, entity);
    }

    @Test
    void staffLightsAFrameInTheOverworldOrTheKcLevelOnly() {
        for (ServerLevel level : List.of(overworld, kc)) {
            for (Direction.Axis axis : List.of(Direction.Axis.X, Direction.Axis.Z)) {
                level.blocks.clear();
                frame(level, axis);
                // Clicking the bottom edge fills the inside with six portal blocks of the frame's
                // axis and plays a sound at 0.5, 10.5, 0.5, the centre of INSIDE.
                assertEquals(InteractionResult.CONSUME, light(level, INSIDE.m_142300_(Direction.DOWN)));
                assertEquals(6, level.blocks.values().stream().filter(state -> state == ModBlocks.KC_PORTAL.get().m_49966_().m_61124_(KCPortalBlock.AXIS, axis)).count());
                assertEquals(new Level.PlayedSound(SoundEvents.f_12288_, 0.5, 10.5, 0.5), level.sounds.get(level.sounds.size() - 1));
            }
        }
        overworld.blocks.clear();
        frame(overworld, Direction.Axis.X);
        // y 13 is the top edge of the frame, and a click there lights it as well.
        assertEquals(InteractionResult.CONSUME, light(overworld, new BlockPos(0, 13, 0)));
        assertEquals(6, portals(overworld));
        // A click far from any frame fails.
        assertEquals(InteractionResult.FAIL, light(overworld, new BlockPos(40, 10, 40)));
        ServerLevel nether = new ServerLevel(server, ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("the_nether")));
        frame(nether, Direction.Axis.X);
        // The same frame in a third level, the_nether, fails and places no portal, so only the
        // overworld and the KC level take one.
        assertEquals(InteractionResult.FAIL, light(nether, INSIDE.m_142300_(Direction.DOWN)));
        assertEquals(0, portals(nether));
    }

    @Test
    void entitiesTravelToTheKcLevelThroughOnePortalAndBack() {
        // Along Z the inside spans z 0 and 1, so the player at z 0.5 and the pig at z 1.5 each
        // stand in a portal block.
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
            // The count stays at 6 after the pig, so the second traveller arrives at the first
            // one's portal and no new one is built.
            assertEquals(6, portals(kc));
        }
        assertEquals(4, (int) player.m_20186_());
        // The player stands at y 4 on the BLUE_WALL block at y 3 beneath it.
        assertTrue(kc.m_8055_(new BlockPos(player.m_20185_(), 3, player.m_20189_())).m_60713_(ModBlocks.BLUE_WALL.get()));

        enter(kc, player);
        // Just after arriving the player is still on portal cooldown, so this first enter does
        // nothing.
        assertSame(kc, player.f_19853_);
        player.portalCooldown = 0;
        enter(kc, player);
        // With the cooldown cleared the player returns to the overworld, where the first portal's
        // six blocks are still the only ones.
        assertSame(overworld, player.f_19853_);
        assertEquals(6, portals(overworld));

        Entity rider = new ServerPlayer(kc, "Rider");
        rider.m_6034_(pig.m_20185_(), pig.m_20186_(), pig.m_20189_());
        rider.startRiding(pig);
        pig.portalCooldown = 0;
        for (Entity entity : List.of(rider, pig)) {
            enter(kc, entity);
            // Both stay: the rider because it rides something, the pig because it carries a
            // passenger, even with the pig's cooldown cleared.
            assertSame(kc, entity.f_19853_);
        }
    }
}
