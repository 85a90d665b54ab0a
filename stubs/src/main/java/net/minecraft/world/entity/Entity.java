// Stand-in for Minecraft's Entity: position, motion, rotation, fire and removal, plus the data
// attachments that Fabric adds to every entity (kept in memory).
package net.minecraft.world.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {

    private final EntityType<?> type;
    private Level level;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    protected UUID uuid = UUID.randomUUID();
    private float xRot;
    private float yRot;
    private int remainingFireTicks;
    private boolean removed;
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public UUID getUUID() { return uuid; }
    /**
     * This gives the type's registry key as text ("null" when there is no type), where the game
     * gives the custom name or the translated type name.
     */
    public Component getName() { return Component.literal(String.valueOf(type)); }

    public Vec3 position() { return position; }
    public double getX() { return position.x(); }
    public double getY() { return position.y(); }
    public double getZ() { return position.z(); }
    public void setPos(double x, double y, double z) { this.position = new Vec3(x, y, z); }
    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 motion) { this.deltaMovement = motion; }

    public float getXRot() { return xRot; }
    public float getYRot() { return yRot; }
    public void setXRot(float xRot) { this.xRot = xRot; }
    public void setYRot(float yRot) { this.yRot = yRot; }

    public float getEyeHeight() { return type == null ? 1.0F : type.getHeight() * 0.85F; }

    public void igniteForSeconds(float seconds) { this.remainingFireTicks = Math.round(seconds * 20); }
    public boolean isOnFire() { return remainingFireTicks > 0; }

    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }
    public void discard() { this.removed = true; }

    /**
     * This only counts fire down by one tick; the game's tick does far more, such as hurting an
     * entity that is burning.
     */
    public void tick() {
        if (remainingFireTicks > 0) remainingFireTicks--;
    }

    // ── Fabric data attachments ──

    @SuppressWarnings("unchecked")
    public <A> A getAttachedOrElse(AttachmentType<A> type, A defaultValue) {
        return attachments.containsKey(type) ? (A) attachments.get(type) : defaultValue;
    }

    /** Attaches the type's initial value first when nothing is attached. */
    @SuppressWarnings("unchecked")
    public <A> A getAttachedOrCreate(AttachmentType<A> type) {
        return (A) attachments.computeIfAbsent(type, t -> type.initializer().get());
    }

    /** A null value removes the attachment. */
    @SuppressWarnings("unchecked")
    public <A> A setAttached(AttachmentType<A> type, A value) {
        return (A) (value == null ? attachments.remove(type) : attachments.put(type, value));
    }
}
