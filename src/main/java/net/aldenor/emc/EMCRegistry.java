/*
 * Keeps one global table from item identifier to EMC value, filled in three ways: register adds
 * curated values and marks them so recipe pricing never overrides them, computeRecipeEMC derives
 * values from recipe ingredients, and receiveFromServer merges values received as parallel lists.
 * Recipe pricing can only build on values already in the table, so curated values from init need
 * to be present first. Lookups return 0 for unknown items, and hasEMC treats zero or below as
 * having no value.
 */
package net.aldenor.emc;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.PlacementInfo;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.display.FurnaceRecipeDisplay;
import net.minecraft.world.item.crafting.display.RecipeDisplay;
import net.minecraft.world.item.crafting.display.ShapedCraftingRecipeDisplay;
import net.minecraft.world.item.crafting.display.ShapelessCraftingRecipeDisplay;
import net.minecraft.world.item.crafting.display.SlotDisplay;
import net.minecraft.world.item.crafting.display.StonecutterRecipeDisplay;

/**
 * Global EMC value registry.
 * Customized base EMC values are registered by EMCValues.
 * Other item values are computed from their recipes once a recipe manager is available.
 */
public class EMCRegistry {

    private static final Map<Identifier, Long> EMC_VALUES = new HashMap<>();
    /**
     * Identifiers set through register; computeRecipeEMC skips these, while values merged by
     * receiveFromServer are not added here.
     */
    private static final Set<Identifier> CURATED = new HashSet<>();
    private static boolean initialized = false;

    public static void init() {
        // Makes init idempotent, so the default values are registered only once.
        if (initialized) return;
        initialized = true;
        EMCValues.registerDefaults();
    }

    /**
     * Computes EMC values for all recipe outputs by summing input EMC costs.
     * Only items whose inputs all have known EMC get a computed value (if no curated value exists).
     * Iterates until no new values are computed (handles chained recipes), at most 20 passes.
     */
    public static void computeRecipeEMC(RecipeManager rm) {
        boolean changed = true;
        int iterations = 0;
        // Repeats full passes while the previous pass set any value, at most 20 times. A recipe
        // whose ingredient is priced later in the same pass is picked up on the next pass.
        while (changed && iterations < 20) {
            changed = false;
            iterations++;
            for (RecipeHolder<?> holder : rm.getRecipes()) {
                Recipe<?> recipe = holder.value();
                if (recipe.isSpecial()) continue;
                PlacementInfo pi = recipe.placementInfo();
                if (pi.isImpossibleToPlace()) continue;
                List<Ingredient> ingredients = pi.ingredients();
                if (ingredients.isEmpty()) continue;

                long totalEMC = 0;
                boolean allHaveEMC = true;
                for (Ingredient ing : ingredients) {
                    // Each ingredient costs its cheapest accepted item with a positive value. For
                    // example, an ingredient accepting items worth 8 and 32 adds 8, and items with
                    // no value are ignored.
                    long minEMC = Long.MAX_VALUE;
                    boolean found = false;
                    for (Holder<Item> h : ing.items().toList()) {
                        Item item = h.value();
                        if (item == Items.AIR) continue;
                        Identifier id = BuiltInRegistries.ITEM.getKey(item);
                        long emc = EMC_VALUES.getOrDefault(id, 0L);
                        if (emc > 0) {
                            found = true;
                            if (emc < minEMC) minEMC = emc;
                        }
                    }
                    // One ingredient with no priced item leaves the whole recipe unpriced for this
                    // pass.
                    if (!found) {
                        allHaveEMC = false;
                        break;
                    }
                    totalEMC += minEMC;
                }
                if (!allHaveEMC) continue;

                List<RecipeDisplay> displays = recipe.display();
                if (displays.isEmpty()) continue;
                // Only the first display is read. Shaped, shapeless, furnace and stonecutter
                // displays give a result, and any other display type skips the recipe.
                SlotDisplay resultDisplay = extractResultDisplay(displays.get(0));
                if (resultDisplay == null) continue;
                Item resultItem = extractItem(resultDisplay);
                if (resultItem == null || resultItem == Items.AIR) continue;
                int resultCount = extractCount(resultDisplay);
                if (resultCount <= 0) resultCount = 1;
                // Integer division spreads the cost over the output count. Inputs totalling 4 for
                // 4 items give 1 each, while 3 for 4 items gives 0, which the next check drops.
                long recipeEMC = totalEMC / resultCount;
                if (recipeEMC <= 0) continue;

                Identifier resultId = BuiltInRegistries.ITEM.getKey(resultItem);
                if (CURATED.contains(resultId)) continue;
                long existing = EMC_VALUES.getOrDefault(resultId, 0L);
                // A computed value replaces an uncurated one only when it is strictly lower, so
                // the cheapest recipe wins. Because changed is set only on a real drop, the passes
                // settle.
                if (existing != 0L && recipeEMC >= existing) continue;
                EMC_VALUES.put(resultId, recipeEMC);
                changed = true;
            }
        }
    }

    private static SlotDisplay extractResultDisplay(RecipeDisplay display) {
        if (display instanceof ShapedCraftingRecipeDisplay shaped) return shaped.result();
        if (display instanceof ShapelessCraftingRecipeDisplay shapeless) return shapeless.result();
        if (display instanceof FurnaceRecipeDisplay furnace) return furnace.result();
        if (display instanceof StonecutterRecipeDisplay stonecutter) return stonecutter.result();
        return null;
    }

    private static Item extractItem(SlotDisplay sd) {
        if (sd instanceof SlotDisplay.ItemSlotDisplay isd) return isd.item().value();
        if (sd instanceof SlotDisplay.ItemStackSlotDisplay issd) return issd.stack().item().value();
        return null;
    }

    private static int extractCount(SlotDisplay sd) {
        // Only a stack display carries a count. A plain item display counts as one output.
        if (sd instanceof SlotDisplay.ItemStackSlotDisplay issd) return issd.stack().count();
        return 1;
    }

    public static void register(Item item, long emc) {
        register(BuiltInRegistries.ITEM.getKey(item), emc);
    }

    public static void register(Identifier id, long emc) {
        // Overwrites any computed value and pins this one against later recipe pricing.
        EMC_VALUES.put(id, emc);
        CURATED.add(id);
    }

    /** Merges server-provided EMC values into the local table. */
    public static void receiveFromServer(List<String> itemIds, List<Long> emcValues) {
        // Pairs entries by index and stops at the shorter list.
        for (int i = 0; i < itemIds.size() && i < emcValues.size(); i++) {
            Identifier id = Identifier.parse(itemIds.get(i));
            EMC_VALUES.put(id, emcValues.get(i));
        }
    }

    public static long getEMC(Item item) {
        Identifier id = BuiltInRegistries.ITEM.getKey(item);
        return EMC_VALUES.getOrDefault(id, 0L);
    }

    public static long getEMC(Identifier id) {
        return EMC_VALUES.getOrDefault(id, 0L);
    }

    public static boolean hasEMC(Item item) {
        return getEMC(item) > 0;
    }

    public static boolean hasEMC(Identifier id) {
        return getEMC(id) > 0;
    }

    public static Map<Identifier, Long> getAll() {
        // Hands out the live table, so changes made by callers alter the registry itself.
        return EMC_VALUES;
    }

    public static Iterable<Map.Entry<Identifier, Long>> entries() {
        return EMC_VALUES.entrySet();
    }
}
