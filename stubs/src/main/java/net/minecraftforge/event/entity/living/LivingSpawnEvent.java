// Stand-in for Forge, not its code.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.eventbus.api.Event;

public class LivingSpawnEvent extends Event {
    private final LivingEntity entity;

    public LivingSpawnEvent(LivingEntity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }

    /** DENY stops the spawn. */
    public static class CheckSpawn extends LivingSpawnEvent {
        public CheckSpawn(LivingEntity entity) {
            super(entity);
        }
    }
}
