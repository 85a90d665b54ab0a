/*
 * Draws the Shadow Arrow with the vanilla arrow renderer, always returning the stock arrow texture
 * and a plain ArrowRenderState that carries no fields of its own.
 */
package net.aldenor.client.renderer.entity;

import net.aldenor.entity.ShadowArrowEntity;
import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ArrowRenderState;
import net.minecraft.resources.Identifier;

/**
 * Draws the Shadow Arrow with Minecraft's own arrow texture.
 */
public class ShadowArrowRenderer extends ArrowRenderer<ShadowArrowEntity, ArrowRenderState> {

    /**
     * The default namespace points this at the game's own arrow image, not at a mod asset.
     */
    private static final Identifier TEXTURE = Identifier.withDefaultNamespace("textures/entity/projectiles/arrow.png");

    public ShadowArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    protected Identifier getTextureLocation(ArrowRenderState state) {
        return TEXTURE;
    }

    @Override
    public ArrowRenderState createRenderState() {
        return new ArrowRenderState();
    }
}
