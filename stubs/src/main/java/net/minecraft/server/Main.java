// Stand-in for Minecraft, not its code.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Plays the host's part: loads the mod, starts the server, ticks it and prints what came of it. */
public class Main {
    public static void main(String[] args) {
        System.out.println("Loaded " + ModLoader.load().getClass().getName());
        System.out.println("Blocks: " + ForgeRegistries.BLOCKS.getKeys());
        System.out.println("Items: " + ForgeRegistries.ITEMS.getKeys());
        System.out.println("Sounds: " + ForgeRegistries.SOUND_EVENTS.getKeys());
        System.out.println("POI types: " + ForgeRegistries.POI_TYPES.getKeys());
        MinecraftServer server = new MinecraftServer();
        for (int tick = 0; tick < 100; tick++) {
            server.tick();
        }
        for (ServerLevel level : server.getAllLevels()) {
            System.out.println(level.m_46472_().m_135782_() + ": day time " + level.m_46468_() + ", rain " + level.m_46722_(1.0F));
        }
    }
}
