// Stand-in for Minecraft, not its code.
package net.minecraft.server.level;

import net.minecraft.world.level.ChunkPos;

/** Chunks are always there, so a ticket keeps nothing more loaded. */
public class ServerChunkCache {
    public <T> void m_8387_(TicketType<T> type, ChunkPos pos, int distance, T value) {
    }
}
