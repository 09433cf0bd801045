// Stand-in for Minecraft, not its code.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

public class ChunkPos {
    public final int x;
    public final int z;

    public ChunkPos(BlockPos pos) {
        x = pos.m_123341_() >> 4;
        z = pos.m_123343_() >> 4;
    }
}
