// Stand-in for Minecraft's ClickType: the slot clicks the host passes on.
package net.minecraft.world.inventory;

public enum ClickType {
    /**
     * Only two kinds; Minecraft has more.
     */
    PICKUP, QUICK_MOVE
}
