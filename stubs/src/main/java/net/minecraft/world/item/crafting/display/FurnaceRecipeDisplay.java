// Stand-in for Minecraft's FurnaceRecipeDisplay (cooking time and experience left out).
package net.minecraft.world.item.crafting.display;

public record FurnaceRecipeDisplay(SlotDisplay ingredient, SlotDisplay fuel, SlotDisplay result, SlotDisplay craftingStation) implements RecipeDisplay {
}
