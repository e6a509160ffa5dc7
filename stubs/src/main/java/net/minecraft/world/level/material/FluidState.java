// Stand-in for the game's FluidState: whether a block holds a fluid.
package net.minecraft.world.level.material;

/**
 * The game's FluidState is a class holding the fluid type, not a flag.
 */
public record FluidState(boolean isEmpty) {
}
