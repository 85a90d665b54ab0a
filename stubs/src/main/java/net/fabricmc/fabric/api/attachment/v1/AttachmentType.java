// Stand-in for Fabric API's AttachmentType: the key of data attached to an entity.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.Supplier;

import net.minecraft.resources.Identifier;

public final class AttachmentType<A> {

    private final Identifier identifier;
    private final Supplier<A> initializer;

    AttachmentType(Identifier identifier, Supplier<A> initializer) {
        this.identifier = identifier;
        this.initializer = initializer;
    }

    public Identifier identifier() { return identifier; }
    public Supplier<A> initializer() { return initializer; }
}
