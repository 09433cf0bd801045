// Stand-in for Forge, not its code.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** An object's @SubscribeEvent methods, or a class's static ones, start listening. */
    void register(Object target);

    /** Hands the event to each listener of its class or of a superclass. */
    void post(Event event);
}
