// Stand-in for Minecraft, not its code.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, Integer> ticksLeft = new HashMap<>();

    public boolean m_41519_(Item item) {
        return ticksLeft.getOrDefault(item, 0) > 0;
    }

    public void m_41524_(Item item, int ticks) {
        ticksLeft.put(item, ticks);
    }

    public void m_41518_() {
        // Ended entries stay and go negative in this stub, while Minecraft removes them.
        ticksLeft.replaceAll((item, ticks) -> ticks - 1);
    }
}
