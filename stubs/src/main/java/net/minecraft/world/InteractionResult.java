// Stand-in for Minecraft's InteractionResult: the outcome of using an item or a block.
package net.minecraft.world;

public interface InteractionResult {

    InteractionResult SUCCESS = new Outcome("SUCCESS", true);
    InteractionResult CONSUME = new Outcome("CONSUME", true);
    InteractionResult FAIL = new Outcome("FAIL", false);
    InteractionResult PASS = new Outcome("PASS", false);
    /** The block took no action for the held item; the game tries the block with an empty hand. */
    InteractionResult TRY_WITH_EMPTY_HAND = new Outcome("TRY_WITH_EMPTY_HAND", false);

    boolean consumesAction();

    record Outcome(String name, boolean consumesAction) implements InteractionResult {}
}
