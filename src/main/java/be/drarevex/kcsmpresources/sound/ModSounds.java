/*
 * Collects the mod's sound events in a deferred register for the kcsmpresources namespace.
 * register hooks it to an event bus, and the two RegistryObject fields built through
 * registerSoundEvent resolve once registration runs.
 */
package be.drarevex.kcsmpresources.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {

    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "kcsmpresources");


    public static final RegistryObject<SoundEvent> KC_PORTAL_SOUND = registerSoundEvent("kc_portal_sound");
    public static final RegistryObject<SoundEvent> KC_TRUMPET_SOUND = registerSoundEvent("blue_trumpet_sound");

    /**
     * Uses name both as the entry name and as the path of the SoundEvent's ResourceLocation, so
     * the two always match.
     */
    private static RegistryObject<SoundEvent> registerSoundEvent(String name) {
        return SOUND_EVENTS.register(name, () -> new SoundEvent(new ResourceLocation("kcsmpresources", name)));
    }

    public static void register(IEventBus eventBus) {
        SOUND_EVENTS.register(eventBus);
    }
}
