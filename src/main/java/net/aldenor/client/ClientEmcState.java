/*
 * Client copy of the player's EMC balance and learned items, with each update replacing both
 * wholesale. It also drives HUD visibility: after a connection's first sync, any balance change or
 * forced flash stamps the current time, and the HUD shows for one second after that.
 */
package net.aldenor.client;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.resources.Identifier;

public final class ClientEmcState {

    private static long balance = 0;
    private static final Set<Identifier> learned = new HashSet<>();

    // Timestamp of the last balance change after the initial sync
    private static long lastUpdateMillis = 0;
    private static boolean firstSync = true;

    private ClientEmcState() {}

    // forceFlash flashes the HUD even when the balance is unchanged
    public static void update(long newBalance, List<String> learnedItems, boolean forceFlash) {
        boolean changed = (newBalance != balance);
        balance = newBalance;
        // The set is replaced rather than merged, so an empty list clears every learned item.
        learned.clear();
        for (String s : learnedItems) learned.add(Identifier.parse(s));

        if (firstSync) {
            firstSync = false; // initial join — no flash
        } else if (changed || forceFlash) {
            lastUpdateMillis = System.currentTimeMillis();
        }
    }

    public static long getBalance() { return balance; }
    /**
     * Returns the live set, so callers see later updates and clears.
     */
    public static Set<Identifier> getLearned() { return learned; }
    public static List<Identifier> getLearnedList() { return new ArrayList<>(learned); }

    public static boolean shouldShowHud() {
        // After reset, lastUpdateMillis is 0, so this stays false until a stamped update.
        return System.currentTimeMillis() - lastUpdateMillis < 1000;
    }

    public static void reset() {
        balance = 0;
        learned.clear();
        lastUpdateMillis = 0;
        firstSync = true;
    }
}
