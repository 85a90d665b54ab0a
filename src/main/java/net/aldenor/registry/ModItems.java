/*
 * Registers every mod item as static fields load, top to bottom. Block items take their id from
 * the block's own registry key, so they can only be made after ModBlocks has registered; reading
 * ModBlocks' fields ensures that. The Tablet and Shadow Caster go through the shared register
 * helper. The bags are made in a loop over all dye colours and gathered into a map keyed by
 * colour.
 */
package net.aldenor.registry;

import java.util.EnumMap;
import java.util.Map;
import java.util.function.Function;

import net.aldenor.AldeNor;
import net.aldenor.item.AlchemicalBagItem;
import net.aldenor.item.ShadowCasterBowItem;
import net.aldenor.item.TransmutationTabletItem;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Registers the mod's items: the two block items, the Transmutation Tablet, the Shadow Caster and
 * one Alchemical Bag per dye colour.
 */
public final class ModItems {

    /**
     * The block item's id is copied from the block registry, so it matches the block's id exactly.
     */
    public static final Item TRANSMUTATION_TABLE_ITEM = registerBlockItem(ModBlocks.TRANSMUTATION_TABLE);
    public static final Item ENERGY_COLLECTOR_ITEM = registerBlockItem(ModBlocks.ENERGY_COLLECTOR);
    public static final Item TRANSMUTATION_TABLET = register("transmutation_tablet", TransmutationTabletItem::new, new Item.Properties());
    /**
     * stacksTo(1) keeps each Shadow Caster in a slot of its own.
     */
    public static final Item SHADOW_CASTER = register("shadow_caster", ShadowCasterBowItem::new, new Item.Properties().stacksTo(1));
    /**
     * Each bag carries its colour as the DYE component, which AlchemicalBagItem reads.
     */
    public static final Map<DyeColor, Item> ALCHEMICAL_BAGS = registerBags();

    private ModItems() {}

    /** No-op; calling it triggers class loading and item registration. */
    public static void register() {}

    /**
     * setId must come before the factory runs, since the item is built from properties that
     * already carry its key.
     */
    private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, AldeNor.id(name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.setId(key)));
    }

    private static Item registerBlockItem(Block block) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, BuiltInRegistries.BLOCK.getKey(block));
        // useBlockDescriptionPrefix gives the item the block's translation key instead of an item
        // one.
        return Registry.register(BuiltInRegistries.ITEM, key, new BlockItem(block, new Item.Properties().useBlockDescriptionPrefix().setId(key)));
    }

    private static Map<DyeColor, Item> registerBags() {
        // An EnumMap keyed by DyeColor iterates in the enum's declared order.
        Map<DyeColor, Item> bags = new EnumMap<>(DyeColor.class);
        for (DyeColor color : DyeColor.values()) {
            // The id is the colour name plus a suffix, for example light_blue gives
            // "light_blue_alchemical_bag".
            bags.put(color, register(color.getName() + "_alchemical_bag", AlchemicalBagItem::new,
                    new Item.Properties().component(DataComponents.DYE, color)));
        }
        return bags;
    }
}
