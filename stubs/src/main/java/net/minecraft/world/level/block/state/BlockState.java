// Stand-in for the game's BlockState: a block as placed, and how it answers a use.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;

public class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() {
        return block;
    }

    /**
     * Only AIR counts here, whereas in the game cave air and void air also report air.
     */
    public boolean isAir() {
        return block == Blocks.AIR;
    }

    public FluidState getFluidState() {
        return new FluidState(!(block instanceof LiquidBlock));
    }

    public float getDestroySpeed(Level level, BlockPos pos) {
        return block.getHardness();
    }

    public boolean requiresCorrectToolForDrops() {
        return block.requiresTool();
    }

    /**
     * Answers from the container flag alone, where the game hands the use to the block.
     */
    public InteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
        return block.isContainer() ? InteractionResult.SUCCESS : InteractionResult.TRY_WITH_EMPTY_HAND;
    }

    public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
        return block.isContainer() ? InteractionResult.SUCCESS : InteractionResult.PASS;
    }
}
