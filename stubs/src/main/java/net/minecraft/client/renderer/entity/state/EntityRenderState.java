// Stand-in for Minecraft's EntityRenderState: what a renderer draws an entity from (empty here).
package net.minecraft.client.renderer.entity.state;

public class EntityRenderState {}
