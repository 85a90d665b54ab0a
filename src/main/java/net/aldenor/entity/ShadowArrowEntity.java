package net.aldenor.entity;

import java.util.List;

import net.aldenor.registry.ModEntities;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Shadow Arrow — EMC-powered arrow that seeks the nearest non-player living entity.
 */
public class ShadowArrowEntity extends AbstractArrow {

    /** Detection range radius in blocks. */
    private static final double SEEK_RANGE = 16.0;

    /** Velocity blend strength — 0 = no steering, higher values turn harder toward the target. */
    private static final double STEER_STRENGTH = 0.4;

    public ShadowArrowEntity(EntityType<ShadowArrowEntity> entityType, Level level) {
        super(entityType, level);
    }

    public ShadowArrowEntity(Level level, LivingEntity owner, ItemStack pickupItemStack, ItemStack firedFromWeapon) {
        super(ModEntities.SHADOW_ARROW, owner, level, pickupItemStack, firedFromWeapon);
    }

    @Override
    protected ItemStack getDefaultPickupItem() {
        return new ItemStack(Items.ARROW);
    }

    @Override
    public void tick() {
        // Steering runs only on the server and only while the arrow is in flight. Once it is stuck
        // in a block it is never redirected, and the client follows the server's synced motion.
        if (!level().isClientSide() && !isInGround()) {
            LivingEntity target = findNearestTarget(SEEK_RANGE);
            if (target != null) {
                Vec3 currentVel = getDeltaMovement();
                // A squared speed of 1e-6 is a speed of 0.001 blocks per tick. Below that there is
                // no direction worth blending from.
                if (currentVel.lengthSqr() > 1e-6) {
                    // Steer toward half the target's eye height above its feet
                    Vec3 targetPos = target.position().add(0, target.getEyeHeight() * 0.5, 0);
                    Vec3 desiredDir = targetPos.subtract(position()).normalize();

                    // Blend current velocity direction toward the target direction, preserving speed
                    double speed = currentVel.length();
                    // Adds 0.4 of the unit target direction to the unit heading, re-normalises,
                    // then restores the old speed. Example: heading (1,0,0) and target (0,0,1)
                    // give (1,0,0.4), which normalises to about (0.928,0,0.371), a turn of about
                    // 21.8° per tick.
                    Vec3 newDir = currentVel.normalize()
                            .add(desiredDir.x * STEER_STRENGTH, desiredDir.y * STEER_STRENGTH, desiredDir.z * STEER_STRENGTH)
                            .normalize()
                            .scale(speed);

                    setDeltaMovement(newDir);
                }
            }
        }
        // Called after steering so this tick's movement already uses the adjusted velocity.
        super.tick();
    }

    /**
     * Returns the nearest living entity within {@code range} blocks that the arrow
     * should seek — any alive entity except the arrow's owner and players.
     */
    private LivingEntity findNearestTarget(double range) {
        Vec3 pos = position();
        // A cube 32 blocks wide for a 16-block range. Its corners reach past the sphere, so the
        // filter below rechecks the true distance.
        AABB box = AABB.ofSize(pos, range * 2, range * 2, range * 2);

        List<LivingEntity> entities = level().getEntitiesOfClass(LivingEntity.class, box,
                candidate -> {
                    // With no owner, getOwner() is null, so this check excludes no one. Players
                    // are always skipped.
                    if (candidate == getOwner()) return false;
                    if (!candidate.isAlive()) return false;
                    if (candidate instanceof Player) return false;
                    return candidate.position().distanceToSqr(pos) <= range * range;
                });
        // Null leaves the velocity in tick() untouched.
        if (entities.isEmpty()) return null;

        // Pick the closest among all found
        LivingEntity nearest = null;
        double closestDist = Double.MAX_VALUE;
        for (LivingEntity e : entities) {
            double dist = e.position().distanceToSqr(pos);
            // Strict comparison, so on equal distances the first entity returned by the query
            // wins.
            if (dist < closestDist) {
                closestDist = dist;
                nearest = e;
            }
        }
        return nearest;
    }
}
