// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.ai.village.poi;

import java.util.Set;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class PoiType {
    final Set<BlockState> states;

    public PoiType(String name, Set<BlockState> states, int maxTickets, int validRange) {
        // Name, maxTickets and validRange are dropped in this stub, while Minecraft keeps them.
        this.states = states;
    }

    public static Set<BlockState> m_27372_(Block block) {
        return Set.copyOf(block.m_49965_().getPossibleStates());
    }
}
