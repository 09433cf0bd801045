// Stand-in for Minecraft, not its code.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.border.WorldBorder;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.storage.LevelData;

/** Blocks from y 0 to 255, AIR where none is set. */
public class Level implements LevelAccessor {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation("overworld"));
    public final boolean f_46443_;
    public final Map<BlockPos, BlockState> blocks = new HashMap<>();
    /** The sounds played here, in order. */
    public final List<PlayedSound> sounds = new ArrayList<>();
    private final ResourceKey<Level> dimension;
    private final DimensionType dimensionType = new DimensionType();
    private final WorldBorder border = new WorldBorder();
    private final LevelData levelData = new LevelData();
    protected long dayTime;
    private float rainLevel;

    public record PlayedSound(SoundEvent sound, double x, double y, double z) {
    }

    public Level(ResourceKey<Level> dimension, boolean clientSide) {
        this.dimension = dimension;
        this.f_46443_ = clientSide;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public DimensionType m_6042_() {
        return dimensionType;
    }

    public boolean m_5776_() {
        return f_46443_;
    }

    public MinecraftServer m_7654_() {
        return null;
    }

    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_());
    }

    /**
     * Flags are ignored and the result is always true here, while Minecraft returns false above or
     * below the build height or when the state does not change.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (state.m_60713_(Blocks.f_50016_)) {
            blocks.remove(pos);
        } else {
            blocks.put(pos.m_7949_(), state);
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return m_7731_(pos, state, 3);
    }

    public boolean m_46859_(BlockPos pos) {
        return m_8055_(pos).m_60713_(Blocks.f_50016_);
    }

    public int m_141928_() {
        // Fixed here; Minecraft reads the height from the dimension type.
        return 256;
    }

    /** One above the highest solid block of the column, 0 where there is none. */
    public int m_6924_(Heightmap.Types type, int x, int z) {
        // The type is ignored here; Minecraft reads that type's heightmap.
        int top = 0;
        for (Map.Entry<BlockPos, BlockState> block : blocks.entrySet()) {
            BlockPos pos = block.getKey();
            if (pos.m_123341_() == x && pos.m_123343_() == z && block.getValue().m_60767_().m_76333_()) {
                top = Math.max(top, pos.m_123342_() + 1);
            }
        }
        return top;
    }

    public WorldBorder m_6857_() {
        return border;
    }

    public LevelData m_6106_() {
        return levelData;
    }

    public long m_46468_() {
        return dayTime;
    }

    public float m_46722_(float partialTick) {
        // partialTick is ignored here; Minecraft blends the previous and current rain level by it.
        return rainLevel;
    }

    public boolean m_46471_() {
        return rainLevel > 0.2F;
    }

    public void m_46734_(float level) {
        rainLevel = (float) Mth.m_14008_(level, 0, 1);
    }

    public void m_6263_(Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(new PlayedSound(sound, x, y, z));
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }
}
