// Stand-in for Minecraft's SoundEvents: the sounds the mod names.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {

    public static final SoundEvent ARROW_SHOOT = new SoundEvent(Identifier.withDefaultNamespace("entity.arrow.shoot"));

    private SoundEvents() {}
}
