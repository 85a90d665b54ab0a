package net.aldenor.network;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.aldenor.client.ClientEmcState;
import net.aldenor.emc.EMCRegistry;
import net.aldenor.emc.PlayerEMC;
import net.aldenor.registry.ModItems;
import net.aldenor.screen.AlchemicalBagScreenHandler;
import net.aldenor.screen.TransmutationTableScreenHandler;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

/**
 * Registers and handles all network payloads for the mod.
 *
 * <h3>Payloads</h3>
 * <ul>
 *   <li>{@link EmcSyncPayload} — S→C: sync EMC balance + learned items</li>
 *   <li>{@link EmcRegistryPayload} — S→C: sync EMC registry on join</li>
 *   <li>{@link TransmutationRequestPayload} — C→S: request transmutation</li>
 *   <li>{@link OpenBagPayload} — C→S: open the player's Alchemical Bag</li>
 *   <li>{@link OpenTabletPayload} — C→S: open the Transmutation Tablet</li>
 * </ul>
 *
 * <h3>Flow</h3>
 * <ol>
 *   <li>Player join: server syncs EMC state via {@link PlayerEMC#sync} and sends {@link EmcRegistryPayload}
 *       (see {@link #register()} → JOIN event)</li>
 *   <li>Player transmutes: client sends {@link TransmutationRequestPayload} →
 *       server validates knowledge, consumes EMC, gives items</li>
 * </ol>
 */
public class ModNetworking {

    /**
     * Payload types are registered before any receiver below or any send, since a payload type
     * must be registered to be sent or received.
     */
    public static void register() {
        // ── 1. Register all custom payloads ──────────────────────────────────
        PayloadTypeRegistry.clientboundPlay().register(EmcSyncPayload.TYPE, EmcSyncPayload.CODEC);
        PayloadTypeRegistry.clientboundPlay().register(EmcRegistryPayload.TYPE, EmcRegistryPayload.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(TransmutationRequestPayload.TYPE, TransmutationRequestPayload.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(OpenBagPayload.TYPE, OpenBagPayload.CODEC);
        PayloadTypeRegistry.serverboundPlay().register(OpenTabletPayload.TYPE, OpenTabletPayload.CODEC);

        // ── 2. Sync EMC data + registry when a player joins ──────────────────
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // Both packets go out on every join. The registry packet carries only entries with a
            // positive value.
            PlayerEMC.sync(handler.player);
            sendEmcRegistry(handler.player);
        });

        // ── 3. Open Alchemical Bag ──────────────────────────────────────────
        ServerPlayNetworking.registerGlobalReceiver(OpenBagPayload.TYPE, (payload, context) -> {
            ServerPlayer player = context.player();
            // The receiver runs off the server thread, so opening the menu is scheduled onto it.
            context.server().execute(() -> {
                // The colour named in the payload picks which bag is opened and appears in the
                // title.
                DyeColor color = payload.color();
                player.openMenu(new MenuProvider() {
                    @Override
                    public Component getDisplayName() {
                        return Component.literal("Alchemical Bag (" + color.getName() + ")");
                    }
                    @Override
                    public AbstractContainerMenu createMenu(int syncId, Inventory inv, Player p) {
                        return new AlchemicalBagScreenHandler(syncId, inv, color);
                    }
                });
            });
        });

        // ── 4. Open Transmutation Tablet ────────────────────────────────────
        ServerPlayNetworking.registerGlobalReceiver(OpenTabletPayload.TYPE, (payload, context) -> {
            ServerPlayer player = context.player();
            // Only a player holding a tablet can open it.
            if (!player.isHolding(ModItems.TRANSMUTATION_TABLET)) return;
            context.server().execute(() -> player.openMenu(new MenuProvider() {
                @Override
                public Component getDisplayName() {
                    return Component.translatable("item.aldenor.transmutation_tablet");
                }
                @Override
                public AbstractContainerMenu createMenu(int syncId, Inventory inv, Player p) {
                    return new TransmutationTableScreenHandler(syncId, inv);
                }
            }));
        });

        // ── 5. Handle transmutation requests ─────────────────────────────────
        ServerPlayNetworking.registerGlobalReceiver(TransmutationRequestPayload.TYPE, (payload, context) -> {
            ServerPlayer player = context.player();
            // Execute logic on main thread to safely modify player inventory
            context.server().execute(() -> {
                String itemIdStr = payload.itemId();
                // Clamped to 1–64: 0 or a negative count becomes 1, and 500 becomes 64.
                int count = Math.max(1, Math.min(64, payload.count()));

                if (itemIdStr == null || itemIdStr.isEmpty()) return;

                // Validate item exists in registry
                Identifier id = Identifier.parse(itemIdStr);
                Item item = BuiltInRegistries.ITEM.getValue(id);
                // The item registry returns air for an unknown id, so this also rejects ids that
                // are not registered.
                if (item == null || item == Items.AIR) return;

                // Only learned items can be transmuted
                if (!PlayerEMC.hasLearned(player, id)) return;

                long emcEach = EMCRegistry.getEMC(id);
                if (emcEach <= 0) return;

                long balance = PlayerEMC.getBalance(player);
                // Integer division rounds down. Example: balance 100 and cost 32 give 3
                // affordable, so a request for 64 becomes 3 items costing 96, leaving 4.
                long affordable = balance / emcEach;
                if (affordable <= 0) return;

                if (count > affordable) {
                    count = (int) Math.min(affordable, 64);
                }

                // Count never exceeds affordable, so the product is at most the balance and cannot
                // overflow.
                long totalCost = emcEach * count;
                // If consume refuses, no items are given.
                if (!PlayerEMC.consume(player, totalCost)) return;

                // Give items
                ItemStack result = new ItemStack(item, count);
                Inventory inventory = player.getInventory();
                // Whatever does not fit in the inventory is dropped at the player.
                if (!inventory.add(result)) {
                    player.drop(result, false);
                }

                // Pushes the changed inventory to the client through the player's open menu.
                player.containerMenu.broadcastChanges();
            });
        });
    }

    /** Client-side receivers for EMC sync and registry packets. Call from the client entrypoint. */
    public static void registerClientReceiver() {
        // The handler runs on the client thread so client EMC state is updated only there.
        ClientPlayNetworking.registerGlobalReceiver(EmcSyncPayload.TYPE, (payload, context) -> {
            context.client().execute(() -> {
                ClientEmcState.update(payload.balance(), payload.learnedItems(), payload.forceFlash());
            });
        });

        // Receive registry on join
        ClientPlayNetworking.registerGlobalReceiver(EmcRegistryPayload.TYPE, (payload, context) -> {
            context.client().execute(() -> {
                List<String> ids = new ArrayList<>();
                List<Long> values = new ArrayList<>();
                // Two parallel lists in packet order: ids.get(i) pairs with values.get(i).
                for (EmcRegistryPayload.Entry entry : payload.entries()) {
                    ids.add(entry.itemId());
                    values.add(entry.emc());
                }
                EMCRegistry.receiveFromServer(ids, values);
            });
        });
    }

    // ── Helpers ────────────────────────────────────────────────────────────────

    private static void sendEmcRegistry(ServerPlayer player) {
        List<EmcRegistryPayload.Entry> entries = new ArrayList<>();
        for (Map.Entry<Identifier, Long> e : EMCRegistry.getAll().entrySet()) {
            // Items with a zero or negative value are left out, so the client never receives them.
            if (e.getValue() > 0) {
                entries.add(new EmcRegistryPayload.Entry(e.getKey().toString(), e.getValue()));
            }
        }
        ServerPlayNetworking.send(player, new EmcRegistryPayload(entries));
    }
}
