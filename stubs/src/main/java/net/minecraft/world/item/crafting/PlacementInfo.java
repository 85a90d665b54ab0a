// Stand-in for Minecraft's PlacementInfo: a recipe's non-empty ingredients.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.Optional;

public final class PlacementInfo {

    public static final PlacementInfo NOT_PLACEABLE = new PlacementInfo(List.of(), true);

    private final List<Ingredient> ingredients;
    private final boolean impossibleToPlace;

    private PlacementInfo(List<Ingredient> ingredients, boolean impossibleToPlace) {
        this.ingredients = ingredients;
        this.impossibleToPlace = impossibleToPlace;
    }

    public static PlacementInfo create(Ingredient ingredient) {
        return new PlacementInfo(List.of(ingredient), false);
    }

    public static PlacementInfo createFromOptionals(List<Optional<Ingredient>> slots) {
        // Records nothing of which slot each ingredient came from, unlike Minecraft's
        // slot-to-ingredient index.
        return new PlacementInfo(slots.stream().flatMap(Optional::stream).toList(), false);
    }

    public List<Ingredient> ingredients() { return ingredients; }
    public boolean isImpossibleToPlace() { return impossibleToPlace; }
}
