/*
 * Turns right-clicking into a request for the server to open a bag. On the client, `use` reads the
 * held stack's dye colour, falling back to brown when none is set, and sends an `OpenBagPayload`
 * carrying that colour. The server-side call only reports success, because the menu is opened once
 * the server receives the payload. The tooltip shows the same resolved colour and a fixed
 * slot-count line.
 */
package net.aldenor.item;

import java.util.function.Consumer;

import net.aldenor.network.OpenBagPayload;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

/**
 * Alchemical Bag — portable storage accessible anywhere via right-click.
 * The dye colour selects which bag is opened.
 * 72-slot storage (8×9).
 */
public class AlchemicalBagItem extends Item {

    public AlchemicalBagItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player user, InteractionHand hand) {
        // Only the client sends the packet, so one right-click produces one open request rather
        // than one per side.
        if (level.isClientSide()) {
            ItemStack stack = user.getItemInHand(hand);
            // The brown fallback must match the one in `appendHoverText`, so an undyed bag opens
            // the bag its tooltip names.
            DyeColor color = stack.getOrDefault(DataComponents.DYE, DyeColor.BROWN);
            ClientPlayNetworking.send(new OpenBagPayload(color));
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> tooltip, TooltipFlag flag) {
        // Kept in step with the fallback in `use`.
        DyeColor color = stack.getOrDefault(DataComponents.DYE, DyeColor.BROWN);
        tooltip.accept(Component.literal("Color: " + color.getName()).withStyle(ChatFormatting.GRAY));
        tooltip.accept(Component.literal("72-slot inventory").withStyle(ChatFormatting.DARK_GRAY));
    }
}
