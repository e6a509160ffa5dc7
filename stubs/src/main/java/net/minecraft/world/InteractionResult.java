// Stand-in for the game's InteractionResult: how a block answered a use.
package net.minecraft.world;

public enum InteractionResult {
    SUCCESS, PASS, TRY_WITH_EMPTY_HAND
}
