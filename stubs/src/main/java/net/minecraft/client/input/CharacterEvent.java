// Stand-in for Minecraft's CharacterEvent: one typed character and the GLFW modifiers.
package net.minecraft.client.input;

public record CharacterEvent(int codepoint, int modifiers) {}
