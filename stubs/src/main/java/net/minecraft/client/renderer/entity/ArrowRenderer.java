// Stand-in for Minecraft's ArrowRenderer: an arrow renderer and the texture it would draw with.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.state.ArrowRenderState;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;

public abstract class ArrowRenderer<T extends AbstractArrow, S extends ArrowRenderState> extends EntityRenderer<T, S> {

    protected ArrowRenderer(EntityRendererProvider.Context context) { super(context); }

    protected abstract Identifier getTextureLocation(S state);
}
