/*
 * Restricts spawning in the KC dimension. Forge calls onMobSpawn for each spawn check. Any living
 * entity whose level matches ModDimensions.KCDIM_KEY and whose type is not EntityType.f_20532_ has
 * its spawn denied, and spawns elsewhere keep their default result.
 */
package be.drarevex.kcsmpresources.handlers;

import be.drarevex.kcsmpresources.world.dimension.ModDimensions;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "kcsmpresources", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DimensionMobSpawnHandler {
    @SubscribeEvent
    public static void onMobSpawn(LivingSpawnEvent.CheckSpawn event) {
        // Entities that are not a LivingEntity pass through with the event result unchanged, as do
        // living entities outside the dimension.
        if (event.getEntity() instanceof LivingEntity) {
            LivingEntity entity = (LivingEntity) event.getEntity();
            Level world = entity.f_19853_;
            if (world.m_46472_() == ModDimensions.KCDIM_KEY) {
                // Only this one entity type may spawn in the KC dimension
                if (entity.m_6095_() != EntityType.f_20532_) {
                    // Deny the spawn to prevent the entity from spawning
                    event.setResult(Event.Result.DENY);
                }
            }
        }
    }
}
