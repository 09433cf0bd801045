// Stand-in for Minecraft, not its code.
package net.minecraft.server;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.LogicalSide;

/** The overworld, and a level for each data/<namespace>/dimension/<path>.json on the class path. */
public class MinecraftServer {
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

    public MinecraftServer() {
        List<ResourceKey<Level>> keys = new ArrayList<>(List.of(Level.f_46428_));
        for (Path file : ResourceManager.listResources("data", "*/dimension/*.json")) {
            String name = file.getFileName().toString();
            String namespace = file.getParent().getParent().getFileName().toString();
            keys.add(ResourceKey.m_135785_(Registry.f_122819_, new ResourceLocation(namespace, name.substring(0, name.length() - 5))));
        }
        for (ResourceKey<Level> key : keys) {
            ServerLevel level = new ServerLevel(this, key);
            levels.put(key, level);
            MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(level));
        }
    }

    public ServerLevel m_129880_(ResourceKey<Level> key) {
        return levels.get(key);
    }

    public Iterable<ServerLevel> getAllLevels() {
        return levels.values();
    }

    /**
     * Forge's server also posts server tick events; here each level gets only world tick events,
     * one more day-time tick, and a rain level moved 0.01 up while its data says it rains and down
     * otherwise.
     */
    public void tick() {
        for (ServerLevel level : levels.values()) {
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.START, level));
            level.m_8615_(level.m_46468_() + 1);
            level.m_46734_(level.m_46722_(1.0F) + (level.m_6106_().m_6534_() ? 0.01F : -0.01F));
            MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, TickEvent.Phase.END, level));
        }
    }
}
