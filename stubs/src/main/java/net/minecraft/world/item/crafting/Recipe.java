// Stand-in for Minecraft's Recipe: what the mod reads of a recipe (its inputs and its displays).
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.world.item.crafting.display.RecipeDisplay;

public interface Recipe<T extends RecipeInput> {

    default boolean isSpecial() { return false; }

    PlacementInfo placementInfo();

    List<RecipeDisplay> display();
}
