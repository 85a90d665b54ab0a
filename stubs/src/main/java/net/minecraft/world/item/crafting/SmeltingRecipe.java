// Stand-in for Minecraft's SmeltingRecipe: one furnace input making one result item. The real
// one takes a group, book category, experience and cooking time as well.
package net.minecraft.world.item.crafting;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.display.FurnaceRecipeDisplay;
import net.minecraft.world.item.crafting.display.RecipeDisplay;
import net.minecraft.world.item.crafting.display.SlotDisplay;

public class SmeltingRecipe implements Recipe<RecipeInput> {

    private final Ingredient input;
    private final ItemStack result;

    public SmeltingRecipe(Ingredient input, ItemStack result) {
        this.input = input;
        this.result = result;
    }

    @Override
    public PlacementInfo placementInfo() { return PlacementInfo.create(input); }

    @Override
    public List<RecipeDisplay> display() {
        SlotDisplay resultDisplay = new SlotDisplay.ItemSlotDisplay(BuiltInRegistries.ITEM.wrapAsHolder(result.getItem()));
        // Only the result item is set, without its count; the game also shows the input, fuel and
        // furnace.
        return List.of(new FurnaceRecipeDisplay(SlotDisplay.Empty.INSTANCE, SlotDisplay.Empty.INSTANCE, resultDisplay, SlotDisplay.Empty.INSTANCE));
    }
}
