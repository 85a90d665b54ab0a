/*
 * Checks the mod from start-up to commands and the client side, all in one process. It covers
 * registration from the base class's static load, syncing of balance and learned items to a
 * local-client player, the /emc, /balances and /energyshare commands, the HUD readout, creative
 * tabs, and clearing of client state on leave. Players joined with localClient true feed
 * ClientEmcState and the HUD, which hud() reads back by drawing the game overlay. Command replies
 * are read from a player's messages or from the server's console messages.
 */
package net.aldenor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import net.aldenor.client.ClientEmcState;
import net.aldenor.client.renderer.entity.ShadowArrowRenderer;
import net.aldenor.emc.CollectorDataCache;
import net.aldenor.emc.EMCRegistry;
import net.aldenor.emc.PlayerEMC;
import net.aldenor.network.EmcRegistryPayload;
import net.aldenor.registry.ModEntities;
import net.aldenor.registry.ModItems;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.network.chat.ClickEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** Start, join sync, /emc and the HUD, /balances, /energyshare, creative tabs and client reset. */
class StartAndCommandsTest extends HostTest {

    /**
     * Draws the in-game overlay into a fresh extractor with a zero delta and returns only the
     * strings drawn, so an empty list means the EMC readout is not shown.
     */
    private static List<String> hud() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        Minecraft.getInstance().gui.extractRenderState(graphics, DeltaTracker.ZERO);
        return graphics.texts.stream().map(GuiGraphicsExtractor.DrawnText::text).toList();
    }

    @Test
    void startRegistersContentAndClientParts() {
        // No server is started; both checks rest on the mod load done once in the base class.
        assertNotNull(ModItems.SHADOW_CASTER);
        assertInstanceOf(ShadowArrowRenderer.class, EntityRenderers.create(ModEntities.SHADOW_ARROW));
    }

    @Test
    void joinSyncsBalanceAndLearnedItemsAndLeaveRecordsState() {
        start();
        ServerPlayer player = join("Syncer", true);
        // Changed after joining so the leave that follows has a balance and a learned item to
        // store.
        PlayerEMC.add(player, 500);
        PlayerEMC.learn(player, Items.COBBLESTONE);
        server.getPlayerList().remove(player);
        // On leave the cache keeps a last-online time, the balance and the name, keyed by the
        // player's UUID.
        assertTrue(CollectorDataCache.getLastOnline(player.getUUID()) > 0);
        assertEquals(500, CollectorDataCache.getBalance(player.getUUID()));
        assertEquals("Syncer", CollectorDataCache.getName(player.getUUID()));

        // Leaving resets the client balance to 0; only the second join syncs the 500 and the
        // cobblestone back.
        assertEquals(0, ClientEmcState.getBalance());
        join("Syncer", true);
        assertEquals(500, ClientEmcState.getBalance());
        assertEquals(Set.of(Identifier.parse("minecraft:cobblestone")), ClientEmcState.getLearned());
    }

    @Test
    void registryPayloadMergesIntoTheClientTable() {
        start();
        ServerPlayer player = join("Merger", true);
        // Sent from the server to the local client. The entry is merged into the table that
        // EMCRegistry.getEMC reads, so an id from another namespace gets its value of 77.
        ServerPlayNetworking.send(player, new EmcRegistryPayload(List.of(new EmcRegistryPayload.Entry("othermod:gem", 77))));
        assertEquals(77, EMCRegistry.getEMC(Identifier.parse("othermod:gem")));
    }

    @Test
    void emcShowsBalanceAndFlashesHud() {
        start();
        ServerPlayer player = join("Shower", true);
        // The sync sent on join does not flash the readout; a later balance change does.
        assertTrue(hud().isEmpty(), "no flash on the first sync after joining");
        PlayerEMC.setBalance(player, 12_345);
        // The chat reply groups digits with commas, while the HUD shortens 12,345 to one decimal
        // with K.
        assertEquals(List.of("EMC Balance: 12,345"), run(player, "/emc"));
        assertEquals(List.of("EMC: 12.3K"), hud());

        // The console is not a player, so /emc answers there only with a refusal.
        server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), "/emc");
        assertEquals(List.of("This command can only be used by players."), text(server.consoleMessages));
    }

    @Test
    void hudNumberFormsAndOneSecondWindow() throws InterruptedException {
        start();
        ServerPlayer player = join("Former", true);
        // Each pair is a balance and the index of its expected readout. B and M take two decimals,
        // and 9,999 is shown whole, with no comma and no K.
        for (long[] pair : new long[][] {{1_234_567_890L, 0}, {2_500_000L, 1}, {9_999L, 2}}) {
            PlayerEMC.setBalance(player, pair[0]);
            assertEquals(List.of(new String[] {"EMC: 1.23B", "EMC: 2.50M", "EMC: 9999"}[(int) pair[1]]), hud());
        }
        // The readout lasts about one second of real time after the last change, so 1,050 ms later
        // nothing is drawn.
        Thread.sleep(1_050);
        assertTrue(hud().isEmpty());
    }

    @Test
    void balancesRanksOnlineAndOfflinePlayersByPage() {
        start();
        ServerPlayer viewer = join("Viewer", false);
        PlayerEMC.setBalance(viewer, 5);
        ServerPlayer gone = join("Gone", false);
        PlayerEMC.setBalance(gone, 900);
        // Gone leaves with 900 and is still ranked from the cache, above the online Viewer with 5.
        // The rate shown is 0 EMC/s for both.
        server.getPlayerList().remove(gone);
        assertEquals(List.of("=== Top Balances (Page 1/1) ===", "#1 Gone - 900 EMC (0 EMC/s)", "#2 Viewer - 5 EMC (0 EMC/s)"),
                run(viewer, "/balances"));

        // Thirty cached entries with balances 1,000 to 1,029 rank above both players; Cached0, the
        // lowest of them, is #30.
        for (int i = 0; i < 30; i++) CollectorDataCache.updateName(new java.util.UUID(7, i), "Cached" + i);
        for (int i = 0; i < 30; i++) CollectorDataCache.updateBalance(new java.util.UUID(7, i), 1000 + i);
        List<String> page3 = run(viewer, "/balances 3");
        assertEquals("=== Top Balances (Page 3/3) ===", page3.get(0));
        assertEquals("#30 Cached0 - 1,000 EMC (0 EMC/s)", page3.get(10));
        // The footer comes after the header and the ten ranked lines of page 3.
        Component footer = viewer.messages.get(11);
        assertEquals("Pages:  [1]  [2]  [3] ", footer.getString());
        // Its first sibling is the [1] button, which runs /balances 1 when clicked; the third, for
        // the page being shown, is bold.
        assertEquals(new ClickEvent.RunCommand("/balances 1"), footer.getSiblings().get(0).getStyle().getClickEvent());
        assertTrue(footer.getSiblings().get(2).getStyle().isBold());
        // The page argument is bounded by the page count, so 4 is refused with the argument
        // parser's own message.
        assertEquals(List.of("Integer must not be more than 3, found 4"), run(viewer, "/balances 4"));
    }

    @Test
    void balancesWithNobody() {
        start();
        // With no player joined, the console gets the empty-table message.
        server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), "/balances");
        assertEquals(List.of("No player data available."), text(server.consoleMessages));
    }

    @Test
    void energyShareFormsCombinedPoolThatStaysShared() {
        start();
        ServerPlayer alice = join("Alice", false);
        ServerPlayer bob = join("Bob", false);
        PlayerEMC.setBalance(alice, 100);
        PlayerEMC.setBalance(bob, 50);
        // The sender's reply and the target's notice both tell Bob to confirm with /energyshare
        // Alice.
        assertEquals(List.of("Sent EMC share request to Bob. They must run /energyshare Alice to confirm."), run(alice, "/energyshare Bob"));
        assertEquals("Alice wants to share EMC pools. Run /energyshare Alice to accept.", bob.messages.get(bob.messages.size() - 1).getString());
        // Bob's confirming command joins the pools, 100 + 50 = 150, and both players then read the
        // same balance.
        assertEquals(List.of("EMC share established with Alice! Combined pool: 150 EMC."), run(bob, "/energyshare Alice"));
        assertEquals(150, PlayerEMC.getBalance(alice));
        assertEquals(150, PlayerEMC.getBalance(bob));
        // Spending 40 as Alice lowers Bob's balance to 110, so the pool stays shared after it
        // forms.
        PlayerEMC.consume(alice, 40);
        assertEquals(110, PlayerEMC.getBalance(bob));
    }

    @Test
    void energyShareRefusals() {
        start();
        ServerPlayer alice = join("Ann", false);
        ServerPlayer bob = join("Ben", false);
        // Refused in turn: a name with no online player, the sender's own name, and a pair that
        // already shares.
        assertEquals(List.of("Player 'Nobody' is not online."), run(alice, "/energyshare Nobody"));
        assertEquals(List.of("You cannot share EMC with yourself."), run(alice, "/energyshare Ann"));
        run(alice, "/energyshare Ben");
        run(bob, "/energyshare Ann");
        assertEquals(List.of("You are already sharing EMC with Ben."), run(alice, "/energyshare Ben"));
    }

    @Test
    void creativeTabsHoldTheModItems() {
        // The functional-blocks tab holds exactly the table and collector items, in this order.
        List<Item> functional = CreativeModeTab.buildContents(CreativeModeTabs.FUNCTIONAL_BLOCKS).stream().map(ItemStack::getItem).toList();
        assertEquals(List.of(ModItems.TRANSMUTATION_TABLE_ITEM, ModItems.ENERGY_COLLECTOR_ITEM), functional);
        List<Item> tools = CreativeModeTab.buildContents(CreativeModeTabs.TOOLS_AND_UTILITIES).stream().map(ItemStack::getItem).toList();
        // The tools tab has 18 entries in all, among them the tablet, the caster and every
        // alchemical bag.
        assertEquals(18, tools.size());
        assertTrue(tools.containsAll(List.of(ModItems.TRANSMUTATION_TABLET, ModItems.SHADOW_CASTER)));
        assertTrue(tools.containsAll(ModItems.ALCHEMICAL_BAGS.values()));
    }

    @Test
    void leavingClearsTheClientState() {
        start();
        ServerPlayer player = join("Leaver", true);
        PlayerEMC.add(player, 64);
        PlayerEMC.learn(player, Items.COBBLESTONE);
        // Learning on the server reached the local client before the leave; removing the player
        // then empties both the balance and the learned set.
        assertFalse(ClientEmcState.getLearned().isEmpty());
        server.getPlayerList().remove(player);
        assertEquals(0, ClientEmcState.getBalance());
        assertTrue(ClientEmcState.getLearned().isEmpty());
    }
}
