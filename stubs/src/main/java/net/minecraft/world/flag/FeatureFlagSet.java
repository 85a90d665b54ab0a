// Stand-in for Minecraft's FeatureFlagSet: the feature flags content needs (always on here).
package net.minecraft.world.flag;

public final class FeatureFlagSet {

    /**
     * Holds no flags, unlike Minecraft.
     */
    FeatureFlagSet() {}
}
