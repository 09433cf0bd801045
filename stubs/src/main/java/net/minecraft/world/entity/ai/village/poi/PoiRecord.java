// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.ai.village.poi;

import net.minecraft.core.BlockPos;

public class PoiRecord {
    private final BlockPos pos;

    public PoiRecord(BlockPos pos, PoiType poiType, Runnable setDirty) {
        // The type and setDirty are ignored in this stub, unlike Minecraft's.
        this.pos = pos;
    }

    public BlockPos m_27257_() {
        return pos;
    }
}
