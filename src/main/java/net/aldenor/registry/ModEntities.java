/*
 * Registers the Shadow Arrow entity type when the class loads, building it through
 * EntityType.Builder with the registry key it is stored under. The empty register() only forces
 * that load.
 */
package net.aldenor.registry;

import net.aldenor.AldeNor;
import net.aldenor.entity.ShadowArrowEntity;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

/**
 * Registers the mod's entity types: the Shadow Arrow.
 */
public final class ModEntities {

    public static final EntityType<ShadowArrowEntity> SHADOW_ARROW = registerShadowArrow();

    private ModEntities() {}

    /** No-op; calling it triggers class loading and entity type registration. */
    public static void register() {}

    private static EntityType<ShadowArrowEntity> registerShadowArrow() {
        // The same key is used both for the registry entry and for build(key), which needs it.
        ResourceKey<EntityType<?>> key = ResourceKey.create(Registries.ENTITY_TYPE, AldeNor.id("shadow_arrow"));
        // Entities are created through ShadowArrowEntity's constructor, in the MISC category, with
        // a hitbox 0.5 wide and 0.5 high.
        return Registry.register(BuiltInRegistries.ENTITY_TYPE, key,
                EntityType.Builder.<ShadowArrowEntity>of(ShadowArrowEntity::new, MobCategory.MISC).sized(0.5F, 0.5F).build(key));
    }
}
