/*
 * Entry class the loader builds for the id kcsmpresources; its constructor attaches the item,
 * block, sound and POI registers to the mod event bus, then calls the dimension setup.
 */
package be.drarevex.kcsmpresources;

import be.drarevex.kcsmpresources.block.ModBlocks;
import be.drarevex.kcsmpresources.item.ModItems;
import be.drarevex.kcsmpresources.sound.ModSounds;
import be.drarevex.kcsmpresources.villager.ModPOIs;
import be.drarevex.kcsmpresources.world.dimension.ModDimensions;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("kcsmpresources")
public class KCSMPResources {
    /**
     * Hands the mod bus to every register before the host posts its registry events.
     */
    public KCSMPResources() {
        IEventBus eventBus = FMLJavaModLoadingContext.get().getModEventBus();

        ModItems.register(eventBus);
        // Loading ModBlocks here also queues, in ModItems.ITEMS, a block item for each block built
        // through registerBlock.
        ModBlocks.register(eventBus);
        ModSounds.register(eventBus);
        ModPOIs.register(eventBus);
        ModDimensions.register();
    }
}
