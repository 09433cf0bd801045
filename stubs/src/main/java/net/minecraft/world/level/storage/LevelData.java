// Stand-in for Minecraft, not its code.
package net.minecraft.world.level.storage;

/** Whether it rains: each server tick moves the level's rain level toward it. */
public class LevelData {
    private boolean raining;

    public boolean m_6534_() {
        return raining;
    }

    public void m_5565_(boolean raining) {
        this.raining = raining;
    }
}
