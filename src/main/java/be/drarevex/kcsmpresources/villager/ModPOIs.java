/*
 * Registers one point-of-interest type, kc_portal, tied to the KC_PORTAL block, in a deferred
 * register that register attaches to an event bus.
 */
package be.drarevex.kcsmpresources.villager;

import be.drarevex.kcsmpresources.block.ModBlocks;

import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModPOIs {

    public static final DeferredRegister<PoiType> POI =
            DeferredRegister.create(ForgeRegistries.POI_TYPES, "kcsmpresources");

    /**
     * KC_PORTAL is read through get inside the supplier, so that block must already be registered
     * when this supplier runs.
     */
    public static final RegistryObject<PoiType> KC_PORTAL = POI.register("kc_portal",
            () -> new PoiType("kc_portal",
                    PoiType.m_27372_(ModBlocks.KC_PORTAL.get()),
                    0, 1));

    public static void register(IEventBus eventBus) {
        POI.register(eventBus);
    }


}
