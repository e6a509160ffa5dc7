// Stand-in for the game's Block: hardness (-1 unbreakable), whether it needs the correct tool for drops, and whether it is a container (block entity, reacts to use).
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final float hardness;
    private final boolean requiresTool;
    private final boolean container;
    private final BlockState defaultState = new BlockState(this);

    /**
     * The game's Block takes Properties; this takes three values.
     */
    public Block(float hardness, boolean requiresTool, boolean container) {
        this.hardness = hardness;
        this.requiresTool = requiresTool;
        this.container = container;
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public float getHardness() {
        return hardness;
    }

    public boolean requiresTool() {
        return requiresTool;
    }

    public boolean isContainer() {
        return container;
    }
}
