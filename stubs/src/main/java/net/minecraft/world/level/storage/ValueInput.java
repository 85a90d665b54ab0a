// Stand-in for Minecraft's ValueInput: where a block entity reads its saved values.
package net.minecraft.world.level.storage;

public interface ValueInput {

    int getIntOr(String key, int fallback);

    String getStringOr(String key, String fallback);
}
