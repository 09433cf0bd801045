// Stand-in for Minecraft, not its code.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.PortalInfo;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.util.ITeleporter;

public abstract class Entity {
    public Level f_19853_;
    /** Public, as the mod's access transformer makes it. */
    public BlockPos f_19819_;
    public int portalCooldown;
    protected UUID uuid = UUID.randomUUID();
    private final EntityType<?> type;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private boolean shiftKeyDown;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.f_19853_ = level;
    }

    public EntityType<?> m_6095_() {
        return type;
    }

    public UUID m_142081_() {
        return uuid;
    }

    public Component m_5446_() {
        // This stub gives the bare type id, while Minecraft gives a custom or translated name.
        return () -> type.id;
    }

    public boolean m_6144_() {
        return shiftKeyDown;
    }

    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public Vec3 m_20182_() {
        return position;
    }

    public final double m_20185_() {
        return position.f_82479_;
    }

    public final double m_20186_() {
        return position.f_82480_;
    }

    public final double m_20189_() {
        return position.f_82481_;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public float m_146908_() {
        return yRot;
    }

    public float m_146909_() {
        return xRot;
    }

    public Pose m_20089_() {
        return Pose.STANDING;
    }

    public EntityDimensions m_6972_(Pose pose) {
        return type.dimensions;
    }

    public boolean startRiding(Entity vehicle) {
        // This always succeeds and leaves this entity in an earlier vehicle's passengers, while
        // Minecraft checks first and dismounts.
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public boolean m_20159_() {
        return vehicle != null;
    }

    public boolean m_20160_() {
        return !passengers.isEmpty();
    }

    public boolean m_6072_() {
        return true;
    }

    public boolean m_20092_() {
        return portalCooldown > 0;
    }

    public void m_20091_() {
        portalCooldown = 300;
    }

    /** Moves this entity to the place in dest that the teleporter gives; with none, it stays. */
    public Entity changeDimension(ServerLevel dest, ITeleporter teleporter) {
        // Here the same object moves, while Minecraft copies a non-player entity into a new one in
        // dest and removes this one.
        PortalInfo info = teleporter.getPortalInfo(this, dest, level -> null);
        if (info == null) {
            return null;
        }
        f_19853_ = dest;
        position = info.f_77676_;
        deltaMovement = info.f_77677_;
        yRot = info.f_77678_;
        xRot = info.f_77679_;
        return this;
    }
}
