// Stand-in for the game's BlockEntity: the extra state of a container block.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The game's BlockEntity is an abstract class, not a record.
 */
public record BlockEntity(BlockPos pos, BlockState state) {
}
