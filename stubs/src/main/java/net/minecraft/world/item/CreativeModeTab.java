// Stand-in for Minecraft's CreativeModeTab: a tab's items, collected through Fabric's output event.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTabOutput;
import net.minecraft.resources.ResourceKey;

public final class CreativeModeTab {

    private CreativeModeTab() {}

    /** The items that the tab shows, as the game gathers them when the tab is built. */
    public static List<ItemStack> buildContents(ResourceKey<CreativeModeTab> tab) {
        // Only event-added items; no vanilla entries here.
        List<ItemStack> items = new ArrayList<>();
        FabricCreativeModeTabOutput output = item -> items.add(new ItemStack(item));
        CreativeModeTabEvents.modifyOutputEvent(tab).invoker().modifyOutput(output);
        return items;
    }
}
