// Stand-in for the game's Tool data: the blocks a tool is correct for, and its speed on them.
package net.minecraft.world.item.component;

import java.util.List;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public record Tool(List<Block> correctFor, float speed, boolean canDestroyBlocksInCreative) {
    public boolean isCorrectForDrops(BlockState state) {
        return correctFor.contains(state.getBlock());
    }

    public float getMiningSpeed(BlockState state) {
        return isCorrectForDrops(state) ? speed : 1;
    }
}
