// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.ai.village.poi;

import java.util.function.Predicate;
import java.util.stream.Stream;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/** Points of interest are the level's blocks whose state a registered PoiType holds. */
public class PoiManager {
    private final Level level;

    public PoiManager(Level level) {
        this.level = level;
    }

    /**
     * This is empty because blocks are always present, while Minecraft's loads and refreshes the
     * points in chunk sections.
     */
    public void m_27056_(Level reader, BlockPos pos, int radius) {
    }

    public Stream<PoiRecord> m_27166_(Predicate<PoiType> type, BlockPos pos, int radius, Occupancy occupancy) {
        return level.blocks.entrySet().stream()
                .filter(block -> Math.abs(block.getKey().m_123341_() - pos.m_123341_()) <= radius && Math.abs(block.getKey().m_123343_() - pos.m_123343_()) <= radius)
                .flatMap(block -> ForgeRegistries.POI_TYPES.getValues().stream()
                        .filter(poiType -> poiType.states.contains(block.getValue()) && type.test(poiType))
                        .map(poiType -> new PoiRecord(block.getKey(), poiType, () -> {})))
                .toList().stream();
    }

    public enum Occupancy { ANY }
}
