// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> f_20532_ = new EntityType<>("player", 0.6F, 1.8F);
    final String id;
    final EntityDimensions dimensions;

    public EntityType(String id, float width, float height) {
        this.id = id;
        this.dimensions = new EntityDimensions(width, height);
    }
}
