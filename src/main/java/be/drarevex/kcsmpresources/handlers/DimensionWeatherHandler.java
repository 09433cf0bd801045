/*
 * Clears weather in the KC dimension. Because the subscription is on the base WorldEvent type,
 * onWeather runs for each WorldEvent posted on the Forge bus. When the event's Level has
 * ModDimensions.KCDIM_KEY and m_46471_() is true, it calls m_46734_(0.0F) and sets m_5565_(false)
 * on m_6106_().
 */
package be.drarevex.kcsmpresources.handlers;

import be.drarevex.kcsmpresources.world.dimension.ModDimensions;

import net.minecraft.world.level.Level;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "kcsmpresources", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DimensionWeatherHandler {

    @SubscribeEvent
    public static void onWeather(WorldEvent event) {
        // Worlds that are not a Level are skipped.
        if (event.getWorld() instanceof Level) {
            Level world = (Level) event.getWorld();
            // If the world is in the KC dimension, stop any rain/storm from happening
            if (world.m_46472_() == ModDimensions.KCDIM_KEY && world.m_46471_()) {
                world.m_46734_(0.0F);
                world.m_6106_().m_5565_(false);
            }
        }
    }
}
