// Stand-in for Minecraft's ItemStackTemplate: an item and a count, as a recipe result shows them.
package net.minecraft.world.item;

import net.minecraft.core.Holder;

public record ItemStackTemplate(Holder<Item> item, int count) {
}
