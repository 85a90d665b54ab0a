// Stand-in for Minecraft's ShapedRecipe: a crafting grid of ingredients (empty slots allowed)
// making a counted result. The real one takes a pattern and book category as well.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.Optional;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemStackTemplate;
import net.minecraft.world.item.crafting.display.RecipeDisplay;
import net.minecraft.world.item.crafting.display.ShapedCraftingRecipeDisplay;
import net.minecraft.world.item.crafting.display.SlotDisplay;

public class ShapedRecipe implements Recipe<RecipeInput> {

    private final int width;
    private final int height;
    private final List<Optional<Ingredient>> ingredients;
    private final ItemStack result;

    public ShapedRecipe(int width, int height, List<Optional<Ingredient>> ingredients, ItemStack result) {
        this.width = width;
        this.height = height;
        this.ingredients = ingredients;
        this.result = result;
    }

    @Override
    public PlacementInfo placementInfo() { return PlacementInfo.createFromOptionals(ingredients); }

    @Override
    public List<RecipeDisplay> display() {
        SlotDisplay resultDisplay = new SlotDisplay.ItemStackSlotDisplay(
                new ItemStackTemplate(BuiltInRegistries.ITEM.wrapAsHolder(result.getItem()), result.getCount()));
        // Shows no ingredient slots and an empty crafting station, whereas Minecraft shows one
        // slot per grid cell and the crafting table as the station.
        return List.of(new ShapedCraftingRecipeDisplay(width, height, List.of(), resultDisplay, SlotDisplay.Empty.INSTANCE));
    }
}
