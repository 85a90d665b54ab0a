// Stand-in for Minecraft's Ingredient: the items one recipe slot accepts.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

public final class Ingredient {

    private final List<Holder<Item>> items;

    private Ingredient(List<Holder<Item>> items) {
        this.items = items;
    }

    /**
     * An empty list is accepted here, while Minecraft rejects an empty ingredient.
     */
    public static Ingredient of(ItemLike... items) {
        return new Ingredient(Stream.of(items).map(i -> BuiltInRegistries.ITEM.wrapAsHolder(i.asItem())).toList());
    }

    public Stream<Holder<Item>> items() { return items.stream(); }
}
