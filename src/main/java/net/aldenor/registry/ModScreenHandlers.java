package net.aldenor.registry;

import net.aldenor.AldeNor;
import net.aldenor.screen.AlchemicalBagScreenHandler;
import net.aldenor.screen.TransmutationTableScreenHandler;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

/**
 * Registers the menu types of the transmutation menu and the Alchemical Bag.
 */
public final class ModScreenHandlers {

    /**
     * Both factories take (syncId, Inventory), the client-side constructors.
     */
    public static final MenuType<TransmutationTableScreenHandler> TRANSMUTATION_TABLE_HANDLER =
            register("transmutation_table", TransmutationTableScreenHandler::new);
    /**
     * The client builds its bag menu without a colour: its slots come from the server.
     */
    public static final MenuType<AlchemicalBagScreenHandler> ALCHEMICAL_BAG_HANDLER =
            register("alchemical_bag", AlchemicalBagScreenHandler::new);

    private ModScreenHandlers() {}

    /** No-op; calling it triggers class loading and menu type registration. */
    public static void register() {}

    private static <T extends AbstractContainerMenu> MenuType<T> register(String name, MenuType.MenuSupplier<T> factory) {
        // VANILLA_SET keeps these menu types enabled in every world.
        return Registry.register(BuiltInRegistries.MENU, AldeNor.id(name), new MenuType<>(factory, FeatureFlags.VANILLA_SET));
    }
}
