/*
 * On the client, using the item sends an empty OpenTabletPayload. On the server this method does
 * nothing beyond reporting success.
 */
package net.aldenor.item;

import net.aldenor.network.OpenTabletPayload;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

/**
 * Transmutation Tablet — opens the transmutation menu anywhere via right-click.
 */
public class TransmutationTabletItem extends Item {

    public TransmutationTabletItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult use(Level level, Player user, InteractionHand hand) {
        // ClientPlayNetworking only works on the client, so the send sits behind this check.
        if (level.isClientSide()) {
            ClientPlayNetworking.send(new OpenTabletPayload());
        }
        // SUCCESS on both sides, whether or not a packet was sent.
        return InteractionResult.SUCCESS;
    }
}
