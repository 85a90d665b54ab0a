// Stand-in for Minecraft's AbstractArrow: an arrow that moves by its velocity each tick, with
// crit, base damage and the weapon it came from. No physics or collisions here.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractArrow extends Projectile {

    private boolean critArrow;
    private double baseDamage = 2.0;
    private boolean inGround;
    private ItemStack pickupItemStack;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
        this.pickupItemStack = getDefaultPickupItem();
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack, ItemStack firedFromWeapon) {
        this(type, level);
        this.pickupItemStack = pickupItemStack.copy();
        setOwner(owner);
        setPos(owner.getX(), owner.getY() + owner.getEyeHeight() - 0.1, owner.getZ());
    }

    protected abstract ItemStack getDefaultPickupItem();

    /**
     * This never becomes true in this stub, since the arrow never lands.
     */
    public boolean isInGround() { return inGround; }
    public boolean isCritArrow() { return critArrow; }
    public void setCritArrow(boolean critArrow) { this.critArrow = critArrow; }
    public double getBaseDamage() { return baseDamage; }
    public void setBaseDamage(double baseDamage) { this.baseDamage = baseDamage; }

    @Override
    public void tick() {
        super.tick();
        // The arrow moves by its raw velocity, without the gravity and drag that the game applies
        // each tick.
        if (!inGround) setPos(getX() + getDeltaMovement().x(), getY() + getDeltaMovement().y(), getZ() + getDeltaMovement().z());
    }
}
