/*
 * Checks the Energy Collector end to end on a started server. Each test places a collector at P as
 * a joined player, optionally upgrades it, then reads /collectors output, block state, cached data
 * or the EMC gained over ticks. The figures follow one rule: a collector of count n makes n × 60
 * EMC/min, so it gains n over 20 ticks while the owner is online. Offline gain is worked out when
 * the owner rejoins, from the recorded last-online time.
 */
package net.aldenor;

import static net.minecraft.core.Direction.NORTH;
import static net.minecraft.core.Direction.UP;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.aldenor.blockentity.EnergyCollectorBlockEntity;
import net.aldenor.emc.CollectorDataCache;
import net.aldenor.emc.PlayerEMC;
import net.aldenor.registry.ModBlocks;
import net.aldenor.registry.ModItems;
import net.aldenor.screen.TransmutationTableScreenHandler;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

/** Energy Collector: placing, upgrading, producing, breaking, /collectors, saved data and blocks, offline gain. */
class EnergyCollectorTest extends HostTest {

    /**
     * Every test places its first collector here.
     */
    static final BlockPos P = new BlockPos(3, 64, -5);
    /**
     * The start of this collector's /collectors line; the count and rate are appended, for example
     * "x1 (60 EMC/min)".
     */
    static final String LINE = "[minecraft:overworld] 3, 64, -5 - x";

    /**
     * Returns the very stack put in hotbar slot 0, so a test can check its count after a use.
     */
    ItemStack hand(ServerPlayer p, int n) {
        ItemStack s = new ItemStack(ModItems.ENERGY_COLLECTOR_ITEM, n);
        p.getInventory().setItem(0, s);
        return s;
    }

    void use(ServerPlayer p, ItemStack s, BlockPos pos, Direction face) {
        p.gameMode.useItemOn(p, server.overworld(), s, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.ZERO, face, pos, false));
    }

    /**
     * Places one collector at P, then upgrades it the given number of times, so its count ends at
     * upgrades + 1; for example 19 upgrades give 20.
     */
    ServerPlayer placer(String name, int upgrades) {
        start();
        ServerPlayer p = join(name, false);
        use(p, hand(p, 1), P, UP);
        ItemStack s = hand(p, upgrades);
        for (int i = 0; i < upgrades; i++) use(p, s, P, UP);
        return p;
    }

    /**
     * Twenty ticks at n EMC per 20 ticks, so this returns the collector count when nothing slows
     * production.
     */
    long gain(ServerPlayer p) {
        long before = PlayerEMC.getBalance(p);
        tick(20);
        return PlayerEMC.getBalance(p) - before;
    }

    void block(BlockPos pos) {
        // Puts down a transmutation table, used as an obstacle or as a table to open.
        server.overworld().setBlock(pos, ModBlocks.TRANSMUTATION_TABLE.defaultBlockState(), 3);
    }

    ServerPlayer rejoin(ServerPlayer p, long awaySeconds) {
        server.getPlayerList().remove(p);
        // A value of 0 stands for no recorded leave; otherwise the player appears to have left
        // awaySeconds before now.
        CollectorDataCache.setLastOnline(p.getUUID(), awaySeconds == 0 ? 0 : System.currentTimeMillis() / 1000 - awaySeconds);
        // Clearing messages leaves only what the rejoin itself sends.
        p.messages.clear();
        return join(p.getName().getString(), false);
    }

    @Test
    void collectorsListsThePlacedCollector() {
        ServerPlayer p = placer("ColLister", 0);
        assertEquals(UP, server.overworld().getBlockState(P).getValue(BlockStateProperties.FACING));
        assertEquals(p.getUUID(), ((EnergyCollectorBlockEntity) server.overworld().getBlockEntity(P)).getOwner());
        assertEquals(List.of(LINE + "1 (60 EMC/min)", "Total: 1 collectors, 60 EMC/min"), run(p, "/collectors"));
    }

    @Test
    void collectorUpgradesProducesForOnlineOwnerAndBreaks() {
        ServerPlayer p = placer("ColWorker", 0);
        ItemStack s = hand(p, 3);
        use(p, s, P, UP);
        // One of three items is used up by the upgrade.
        assertEquals(2, s.getCount());
        assertEquals(LINE + "2 (120 EMC/min)", run(p, "/collectors").get(0));
        // Count 2 gives 2 EMC over 20 ticks.
        assertEquals(2, gain(p));
        server.getPlayerList().remove(p);
        // Once the owner is off the player list, online ticks produce nothing.
        assertEquals(0, gain(p));
        // Breaking the collector takes its count out of production and drops it from the
        // /collectors list.
        join("ColWorker", false).gameMode.destroyBlock(P);
        assertEquals(0, CollectorDataCache.getProduction(p.getUUID()));
        assertEquals(List.of("No EMC collectors found."), run(p, "/collectors"));
    }

    @Test
    void collectorDataSurvivesRestart() {
        ServerPlayer p = placer("ColSaver", 1);
        PlayerEMC.setBalance(p, 500);
        ServerPlayer idle = join("ColIdle", false);
        PlayerEMC.setBalance(idle, 70);
        server.stopServer();
        start();
        assertEquals(70, CollectorDataCache.getBalance(idle.getUUID()));
        assertEquals("ColIdle", CollectorDataCache.getName(idle.getUUID()));
        // One upgrade on a fresh collector gives count 2, which is reloaded after the restart.
        assertEquals(2, CollectorDataCache.getProduction(p.getUUID()));
        assertEquals(500, CollectorDataCache.getBalance(p.getUUID()));
        assertEquals("ColSaver", CollectorDataCache.getName(p.getUUID()));
        // The stop records a last-online time for the still-online owner.
        assertTrue(CollectorDataCache.getLastOnline(p.getUUID()) > 0);
        assertEquals(LINE + "2 (120 EMC/min)", run(join("ColSaver", false), "/collectors").get(0));
    }

    @Test
    void collectorAndTableKeptAcrossRestart() {
        ServerPlayer p = placer("ColKept", 2);
        BlockPos t = P.relative(Direction.EAST, 2);
        block(t);
        server.stopServer();
        start();
        p = join("ColKept", false);
        // Two upgrades give count 3, and the reloaded block entity keeps producing.
        assertEquals(3, gain(p));
        // Using the reloaded table with an empty hand still opens its menu.
        use(p, ItemStack.EMPTY, t, UP);
        assertInstanceOf(TransmutationTableScreenHandler.class, p.containerMenu);
    }

    @Test
    void keptCountAboveHundredLoadsAsHundredAndBadOwnerAsUnowned() throws IOException {
        placer("ColEdited", 1);
        server.stopServer();
        Path file = dir.resolve("world").resolve("blocks.json");
        // Rewrites the saved collector with count 500 and an owner string that is not a UUID, to
        // check how loading handles both.
        Files.writeString(file, Files.readString(file).replace("\"Count\":2", "\"Count\":500").replaceAll("\"Owner\":\"[^\"]*\"", "\"Owner\":\"nobody\""));
        start();
        EnergyCollectorBlockEntity c = (EnergyCollectorBlockEntity) server.overworld().getBlockEntity(P);
        assertEquals(100, c.getCount());
        assertNull(c.getOwner());
    }

    @Test
    void anotherWorldListsNoneOfTheFirstWorldsCollectors() {
        placer("ColSwitch", 0);
        server.stopServer();
        // A fresh world directory starts with none of the first world's collector records.
        server = new MinecraftServer(dir.resolve("other"), List.of());
        server.start();
        assertEquals(List.of("No EMC collectors found."), run(join("ColSwitch", false), "/collectors"));
    }

    @Test
    void offlineTimeGivesPassiveGainOnRejoin() {
        ServerPlayer p = placer("ColAway", 0);
        PlayerEMC.setBalance(p, 100_000);
        rejoin(p, 7200);
        long gained = PlayerEMC.getBalance(p) - 100_000;
        // 7,200 seconds at 1 EMC per second is 7,200; with a balance of 100,000 only 90% counts,
        // giving 6,480, and 6,481 is also allowed.
        assertTrue(gained == 6480 || gained == 6481, "90% of 7,200");
        assertEquals(List.of(String.format("Offline collectors generated %,d EMC over 2h 0m.", gained)), text(p.messages));
    }

    @Test
    void onlyTheThirteenBlocksInFrontStopProduction() {
        ServerPlayer p = placer("ColSky", 0);
        // A block 13 above the upward-facing collector stops it; at 14 it no longer does.
        block(P.relative(UP, 13));
        assertEquals(0, gain(p));
        server.overworld().removeBlock(P.relative(UP, 13), false);
        block(P.relative(UP, 14));
        assertEquals(1, gain(p));
        BlockPos q = P.relative(Direction.EAST, 5);
        // A second collector facing NORTH: a block above it changes nothing (gain 2), but a block
        // directly north of it stops it (gain 1).
        use(p, hand(p, 1), q, NORTH);
        block(q.relative(UP, 1));
        assertEquals(2, gain(p));
        block(q.relative(NORTH, 1));
        assertEquals(1, gain(p));
    }

    @Test
    void upgradeStopsAtHundredAndKeepsTheItem() {
        ServerPlayer p = placer("ColCapped", 99);
        ItemStack s = hand(p, 5);
        use(p, s, P, UP);
        assertEquals(5, s.getCount());
        // At the cap, the failed upgrade places no collector above either.
        assertTrue(server.overworld().getBlockState(P.relative(UP, 1)).isAir());
        assertEquals(100, CollectorDataCache.getProduction(p.getUUID()));
        // 100 × 60 gives 6,000 EMC/min, printed with a thousands separator.
        assertEquals(LINE + "100 (6,000 EMC/min)", run(p, "/collectors").get(0));
    }

    @Test
    void passiveGainLosesMoreTheMoreIsHeld() {
        ServerPlayer p = placer("ColTiers", 19);
        // With count 20, each pair is a balance and the gain over 20 ticks: below 100,000 the full
        // 20; then 18, 17, 14, 10 and 2, which are 90%, 85%, 70%, 50% and 10% of 20.
        long[][] tiers = {{99_999, 20}, {100_000, 18}, {500_000, 17}, {1_000_000, 14}, {20_000_000, 10}, {100_000_000, 2}};
        for (long[] t : tiers) {
            PlayerEMC.setBalance(p, t[0]);
            assertEquals(t[1], gain(p), "at " + t[0]);
        }
    }

    @Test
    void offlineGainCappedAtADayAndNoneWithoutARecordedLeave() {
        ServerPlayer p = placer("ColLong", 0);
        rejoin(p, 200_000);
        // 200,000 seconds away is cut to one day, 86,400 seconds, and at 1 EMC per second with a
        // balance starting at zero the whole amount is paid.
        assertEquals(86_400, PlayerEMC.getBalance(p));
        assertEquals(List.of("Offline collectors generated 86,400 EMC over 1d 0h 0m."), text(p.messages));
        // With no recorded leave, the rejoin adds nothing and sends no message.
        rejoin(p, 0);
        assertEquals(86_400, PlayerEMC.getBalance(p));
        assertEquals(List.of(), text(p.messages));
    }
}
