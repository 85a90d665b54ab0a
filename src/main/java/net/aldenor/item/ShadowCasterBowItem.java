package net.aldenor.item;

import java.util.function.Consumer;

import net.aldenor.emc.PlayerEMC;
import net.aldenor.entity.ShadowArrowEntity;
import net.minecraft.ChatFormatting;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUseAnimation;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.Level;

/**
 * Shadow Caster's Bow — fires Shadow Arrows using EMC.
 *
 * Uses the vanilla "charging" system:
 * - Right-click  → Server: fire one arrow, start using item
 *                 Client: start using item (plays pull animation)
 * - Each tick    → Server: fire one arrow if EMC available and off cooldown
 */
public class ShadowCasterBowItem extends Item {

    /** EMC consumed per shot. */
    private static final long EMC_PER_SHOT = 14L;

    /** Cooldown in ticks between shots. */
    private static final int COOLDOWN_TICKS = 16;

    public ShadowCasterBowItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // The client only starts the use so the pull animation plays. Arrows are spawned only on
        // the server.
        if (level.isClientSide()) {
            // Start the vanilla pull animation
            player.startUsingItem(hand);
            return InteractionResult.SUCCESS;
        }

        // Server: mark player as using this hand for continuous fire, then fire immediately; a
        // shot refused for lack of EMC stops the use again
        if (player instanceof ServerPlayer serverPlayer) {
            ItemStack bowStack = player.getItemInHand(hand);

            // Use must start before the first shot. fireArrow calls stopUsingItem when EMC is
            // short, and that call has to cancel this use rather than run before it.
            player.startUsingItem(hand);
            // This shot sets the cooldown, so the per-tick firing waits COOLDOWN_TICKS before the
            // next arrow.
            fireArrow(level, serverPlayer, bowStack, hand);
            return InteractionResult.SUCCESS;
        }

        return InteractionResult.FAIL;
    }

    /**
     * Called each server tick while the player holds use on this bow.
     * Fires an arrow if EMC is sufficient and the cooldown has elapsed.
     */
    public static void tickUsingBow(ServerPlayer player) {
        // Resolve which hand is holding the bow
        ItemStack mainHand = player.getMainHandItem();
        ItemStack offHand = player.getOffhandItem();

        InteractionHand hand = null;
        ItemStack bowStack = null;

        // The main hand is checked first, so if both hands hold this bow the main-hand stack is
        // the one used.
        if (mainHand.getItem() instanceof ShadowCasterBowItem) {
            hand = InteractionHand.MAIN_HAND;
            bowStack = mainHand;
        } else if (offHand.getItem() instanceof ShadowCasterBowItem) {
            hand = InteractionHand.OFF_HAND;
            bowStack = offHand;
        }

        if (hand == null || bowStack == null) return;

        // Only fire if the player is actively holding use on this bow item
        if (!player.isUsingItem() || player.getUseItem() != bowStack) return;

        // Cooldown is tracked via vanilla ItemCooldowns
        if (player.getCooldowns().isOnCooldown(bowStack)) return;

        fireArrow(player.level(), player, bowStack, hand);
    }

    private static void fireArrow(Level level, ServerPlayer player, ItemStack bowStack, InteractionHand hand) {
        // Check EMC
        long balance = PlayerEMC.getBalance(player);
        // The charge at consume() below is reached only after this balance check passes.
        if (balance < EMC_PER_SHOT) {
            player.sendSystemMessage(Component.literal("Not enough EMC! Need " + EMC_PER_SHOT + " EMC per shot.")
                    .withStyle(ChatFormatting.RED));
            player.stopUsingItem();
            return;
        }

        PlayerEMC.consume(player, EMC_PER_SHOT);

        ShadowArrowEntity arrow = new ShadowArrowEntity(level, player,
                ItemStack.EMPTY, bowStack);

        float speed = 2.0f;
        float inaccuracy = 0f;

        // Read bow enchantments for arrow damage and fire
        ItemEnchantments enchants = bowStack.getEnchantments();
        Registry<Enchantment> registry = level.registryAccess().lookupOrThrow(Registries.ENCHANTMENT);
        int powerLevel = getEnchantLevel(registry, enchants, Enchantments.POWER);
        int flameLevel = getEnchantLevel(registry, enchants, Enchantments.FLAME);

        // A zero inaccuracy gives no random spread, so the arrow leaves exactly along the player's
        // view at speed 2.0.
        arrow.shootFromRotation(player, player.getXRot(), player.getYRot(), 0.0F, speed, inaccuracy);
        arrow.setCritArrow(true);
        // Each Power level adds 0.5 damage. Power V gives 2.0 + 2.5 = 4.5.
        arrow.setBaseDamage(2.0 + powerLevel * 0.5);

        // Any Flame level gives the same burn, 100 seconds.
        if (flameLevel > 0) {
            arrow.igniteForSeconds(100);
        }

        level.addFreshEntity(arrow);

        level.playSound(null, player.getX(), player.getY(), player.getZ(),
                SoundEvents.ARROW_SHOOT, SoundSource.PLAYERS, 1.0F, 1.0F);

        // Set only after a shot actually fires. A shot refused for lack of EMC adds no cooldown.
        player.getCooldowns().addCooldown(bowStack, COOLDOWN_TICKS);
    }

    /**
     * An enchantment missing from the registry counts as level 0.
     */
    private static int getEnchantLevel(Registry<Enchantment> registry, ItemEnchantments enchants, ResourceKey<Enchantment> key) {
        return registry.get(key)
                .map(holder -> enchants.getLevel(holder))
                .orElse(0);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return 72000; // ~1 hour — effectively infinite for continuous fire
    }

    @Override
    public ItemUseAnimation getUseAnimation(ItemStack stack) {
        return ItemUseAnimation.BOW;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
        tooltip.accept(Component.literal("Fires arrows using EMC").withStyle(ChatFormatting.DARK_PURPLE));
        tooltip.accept(Component.literal("Hold right-click for continuous fire").withStyle(ChatFormatting.GRAY));
        tooltip.accept(Component.literal("Cost: " + EMC_PER_SHOT + " EMC per shot").withStyle(ChatFormatting.DARK_GRAY));
    }
}
