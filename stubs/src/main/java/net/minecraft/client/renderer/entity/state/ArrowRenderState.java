// Stand-in for Minecraft's ArrowRenderState: the render state of an arrow (empty here).
package net.minecraft.client.renderer.entity.state;

public class ArrowRenderState extends EntityRenderState {}
