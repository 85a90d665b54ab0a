// Stand-in for Minecraft's BuiltInRegistries: the game-wide registries the mod registers into.
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class BuiltInRegistries {

    private static final Identifier AIR = Identifier.withDefaultNamespace("air");

    /** Defaulted: an unknown id reads as air, an unregistered item as minecraft:air. */
    public static final Registry<Item> ITEM = new MappedRegistry<>(Registries.ITEM, AIR);
    public static final Registry<Block> BLOCK = new MappedRegistry<>(Registries.BLOCK, AIR);
    public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPE = new MappedRegistry<>(Registries.BLOCK_ENTITY_TYPE, null);
    public static final Registry<EntityType<?>> ENTITY_TYPE = new MappedRegistry<>(Registries.ENTITY_TYPE, null);
    public static final Registry<MenuType<?>> MENU = new MappedRegistry<>(Registries.MENU, null);

    private BuiltInRegistries() {}
}
