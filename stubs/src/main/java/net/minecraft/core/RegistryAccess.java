// Stand-in for Minecraft's RegistryAccess: the registries of a world, by registry key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface RegistryAccess {

    <E> Registry<E> lookupOrThrow(ResourceKey<? extends Registry<? extends E>> key);
}
