// Stand-in for Fabric API's AttachmentRegistry. Attachments live in memory here: the codec and
// copy-on-death settings are taken but nothing is saved to disk.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.Supplier;

import com.mojang.serialization.Codec;

import net.minecraft.resources.Identifier;

public final class AttachmentRegistry {

    private AttachmentRegistry() {}

    public static <A> Builder<A> builder() {
        return new Builder<>();
    }

    public static final class Builder<A> {
        private Supplier<A> initializer;

        public Builder<A> initializer(Supplier<A> initializer) {
            this.initializer = initializer;
            return this;
        }

        public Builder<A> persistent(Codec<A> codec) { return this; }

        public Builder<A> copyOnDeath() { return this; }

        public AttachmentType<A> buildAndRegister(Identifier id) {
            return new AttachmentType<>(id, initializer);
        }
    }
}
