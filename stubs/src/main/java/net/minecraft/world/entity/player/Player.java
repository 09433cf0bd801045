// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public int permissionLevel;
    /** The messages that this player was sent. */
    public final List<Component> messages = new ArrayList<>();
    private final String name;
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    protected Player(Level level, String name) {
        super(EntityType.f_20532_, level);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public Component m_5446_() {
        return () -> name;
    }

    public void m_6352_(Component message, UUID sender) {
        messages.add(message);
    }

    public boolean m_20310_(int level) {
        // This stub reads this field, while Minecraft's server player asks the server's operator
        // list.
        return permissionLevel >= level;
    }

    public ItemCooldowns m_36335_() {
        return cooldowns;
    }
}
