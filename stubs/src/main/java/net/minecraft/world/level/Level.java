// Stand-in for the game's Level: blocks by position, air elsewhere, and the registries.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final RegistryAccess registryAccess = new RegistryAccess()
            .add(Registries.ENCHANTMENT, new Registry<>(Set.of(Enchantments.EFFICIENCY, Enchantments.SHARPNESS)));

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    public boolean isEmptyBlock(BlockPos pos) {
        return getBlockState(pos).isAir();
    }

    /** Host side; the stand-in game also calls it when a block is broken. */
    public void setBlock(BlockPos pos, BlockState state) {
        blocks.put(pos, state);
    }

    public BlockEntity getBlockEntity(BlockPos pos) {
        BlockState state = getBlockState(pos);
        // Makes a new block entity on each call, so none keeps state, unlike the game, which
        // returns the stored one.
        return state.getBlock().isContainer() ? new BlockEntity(pos, state) : null;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }
}
