/*
 * Drives the Shadow Caster through its server-side use call and checks the arrows that appear in
 * the overworld. Each test starts a server with no recipes, through archer or start, gives the
 * player a caster in hotbar slot 0 and an EMC balance, then fires with use and moves time on with
 * tick. Shots, refusals and cooldowns are read back from the arrow list and from the player's
 * balance, messages and item cooldowns. Homing is read from an arrow's velocity after a tick.
 */
package net.aldenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.aldenor.emc.PlayerEMC;
import net.aldenor.entity.ShadowArrowEntity;
import net.aldenor.registry.ModItems;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** Shadow Caster shots, cooldown, enchantments and EMC, and the Shadow Arrow's homing. */
class ShadowCasterTest extends HostTest {

    /**
     * Refusal text expected both when a fresh use is refused and when a held use cannot pay for
     * its next shot.
     */
    private static final String LOW = "Not enough EMC! Need 14 EMC per shot.";

    /**
     * Calling this starts the server, so a test can call it only once; the player joins as a
     * plain, non-local player.
     */
    private ServerPlayer archer(String name, long emc) {
        start();
        ServerPlayer player = join(name, false);
        player.getInventory().setItem(0, new ItemStack(ModItems.SHADOW_CASTER));
        PlayerEMC.setBalance(player, emc);
        return player;
    }

    private void use(ServerPlayer player) {
        player.gameMode.useItem(player, server.overworld(), player.getInventory().getItem(0), InteractionHand.MAIN_HAND);
    }

    /**
     * Searches a cube 10,000 blocks wide around the origin, so every arrow in these tests is
     * counted, wherever it has flown.
     */
    private List<ShadowArrowEntity> arrows() {
        return server.overworld().getEntitiesOfClass(ShadowArrowEntity.class, AABB.ofSize(Vec3.ZERO, 1e4, 1e4, 1e4), e -> true);
    }

    /**
     * An anonymous LivingEntity with a null type gives a plain target that is neither a player nor
     * an arrow.
     */
    private LivingEntity mob(double x, double y, double z) {
        LivingEntity mob = new LivingEntity(null, server.overworld()) {};
        mob.setPos(x, y, z);
        server.overworld().addFreshEntity(mob);
        return mob;
    }

    @Test
    void casterFiresACriticalArrowForEmc() {
        ServerPlayer player = archer("Caster", 30);
        // Pitch -30 and yaw 90 at speed 2 give (-2·cos 30°, 2·sin 30°, 0) = (-√3, 1, 0), the
        // velocity asserted below.
        player.setXRot(-30);
        player.setYRot(90);
        ItemStack bow = player.getInventory().getItem(0);
        use(player);
        List<ShadowArrowEntity> arrows = arrows();
        assertEquals(1, arrows.size());
        ShadowArrowEntity arrow = arrows.get(0);
        assertTrue(arrow.isCritArrow());
        assertEquals(2.0, arrow.getBaseDamage());
        assertFalse(arrow.isOnFire());
        Vec3 v = arrow.getDeltaMovement();
        assertEquals(-Math.sqrt(3), v.x, 1e-6);
        assertEquals(1, v.y, 1e-6);
        assertEquals(0, v.z, 1e-6);
        // 30 - 14 = 16 EMC left after one shot.
        assertEquals(16, PlayerEMC.getBalance(player));
        assertTrue(player.getCooldowns().isOnCooldown(bow));
        assertEquals(List.of("Fires arrows using EMC", "Hold right-click for continuous fire", "Cost: 14 EMC per shot"),
                text(bow.getTooltipLines(Item.TooltipContext.EMPTY, player, TooltipFlag.NORMAL)).subList(1, 4));
    }

    @Test
    void arrowTurnsTowardALivingEntity() {
        // 14 EMC pays for exactly one shot. The player is not turned, so the arrow leaves along +z
        // at speed 2. A positive x after one tick shows it turned toward the mob at (4, 1, 4), and
        // the length check shows the turn keeps the speed at 2.
        ServerPlayer player = archer("Homer", 14);
        mob(4, 1, 4);
        use(player);
        tick(1);
        Vec3 v = arrows().get(0).getDeltaMovement();
        assertTrue(v.x > 0.3, v.toString());
        assertEquals(2, v.length(), 1e-6);
    }

    @Test
    void holdingUseFiresAgainAfterEachCooldown() {
        ServerPlayer player = archer("Holder", 100);
        // The cooldown is 16 ticks: after 15 there is still one arrow, and the 16th fires the
        // second while use is held. 100 - 2 × 14 = 72. Once use stops, no shot follows within
        // another 16 ticks.
        use(player);
        tick(15);
        assertEquals(1, arrows().size());
        tick(1);
        assertEquals(2, arrows().size());
        assertEquals(72, PlayerEMC.getBalance(player));
        player.stopUsingItem();
        tick(16);
        assertEquals(2, arrows().size());
    }

    @Test
    void powerAddsDamageAndFlameSetsAlight() {
        ServerPlayer player = archer("Enchanter", 100);
        var enchantments = server.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        // Each row is enchantment, level, expected base damage and fire. Power adds 0.5 per level
        // to the base 2.0, and Flame leaves damage at 2.0 but sets the arrow alight.
        Object[][] cases = {{Enchantments.POWER, 1, 2.5, false}, {Enchantments.POWER, 2, 3.0, false}, {Enchantments.FLAME, 1, 2.0, true}};
        for (Object[] c : cases) {
            // A new stack each round keeps one case's enchantment out of the next; 100 EMC covers
            // all three shots.
            ItemStack bow = new ItemStack(ModItems.SHADOW_CASTER);
            @SuppressWarnings("unchecked") ResourceKey<Enchantment> key = (ResourceKey<Enchantment>) c[0];
            bow.enchant(enchantments.get(key).orElseThrow(), (int) c[1]);
            player.getInventory().setItem(0, bow);
            use(player);
            List<ShadowArrowEntity> arrows = arrows();
            // The arrow just fired is taken as the last one listed.
            ShadowArrowEntity arrow = arrows.get(arrows.size() - 1);
            assertEquals((double) c[2], arrow.getBaseDamage());
            assertEquals(c[3], arrow.isOnFire());
        }
    }

    @Test
    void tooLittleEmcRefusesAndStopsFiring() {
        // The one shot drains 14 to 0. When the 16-tick cooldown ends, the held use cannot pay, so
        // it sends the refusal once, stops using the item and fires nothing more.
        ServerPlayer player = archer("Pauper", 14);
        use(player);
        tick(16);
        assertEquals(1, arrows().size());
        assertEquals(List.of(LOW), text(player.messages));
        assertFalse(player.isUsingItem());
        assertEquals(0, PlayerEMC.getBalance(player));

        // With 13 EMC, one short of a shot, the first use is refused at once: no arrow, the same
        // message, and the balance left as it was.
        PlayerEMC.setBalance(player, 13);
        player.messages.clear();
        use(player);
        tick(1);
        assertEquals(1, arrows().size());
        assertEquals(List.of(LOW), text(player.messages));
        assertFalse(player.isUsingItem());
        assertEquals(13, PlayerEMC.getBalance(player));
    }

    @Test
    void arrowSkipsPlayersOwnerAndFarOnesAndPicksTheNearest() {
        // The candidates here are a player 2 blocks from the owner, the owner itself at the
        // origin, and a mob about 17 blocks away. The velocity stays exactly the same, compared as
        // text, so none of them draws the arrow.
        start();
        ServerPlayer other = join("Bystander", false);
        other.setPos(-2, 1, 0);
        LivingEntity owner = mob(0, 0, 0);
        mob(-12, 1, -12);
        // Fired by hand from the mob owner with rotation 0, 0 and no inaccuracy, so it starts at
        // (0, 0, 2).
        ShadowArrowEntity arrow = new ShadowArrowEntity(server.overworld(), owner, ItemStack.EMPTY, ItemStack.EMPTY);
        arrow.shootFromRotation(owner, 0, 0, 0, 2, 0);
        server.overworld().addFreshEntity(arrow);
        Vec3 before = arrow.getDeltaMovement();
        tick(1);
        assertEquals(before.toString(), arrow.getDeltaMovement().toString());
        // Of the two new mobs, the one at (4, 1, 2) is the closer, so the arrow bends toward +x
        // rather than toward the one at x = -8.
        mob(4, 1, 2);
        mob(-8, 1, 2);
        tick(1);
        assertTrue(arrow.getDeltaMovement().x > 0.5, arrow.getDeltaMovement().toString());
    }
}
