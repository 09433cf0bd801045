/*
 * Holds the KC dimension at a fixed time: each world tick on a server level calls setEternalDay,
 * which overwrites the time only when that level's key is ModDimensions.KCDIM_KEY.
 */
package be.drarevex.kcsmpresources.handlers;

import be.drarevex.kcsmpresources.world.dimension.ModDimensions;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "kcsmpresources", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class DimensionTimeHandler {
    @SubscribeEvent
    public static void onWorldTick(TickEvent.WorldTickEvent event) {
        // Client levels fail this pattern match, so time is set only on the server; no tick phase
        // is checked, so it runs for every WorldTickEvent delivered.
        if (event.world instanceof ServerLevel world) {
            setEternalDay(world);
        }
    }

    // This method sets the time to 6000 ticks (noon) in the KC dimension.
    public static void setEternalDay(ServerLevel world) {
        if (world.m_46472_() == ModDimensions.KCDIM_KEY) {
            world.m_8615_(6000L);

        }
    }
}
