package com.valnenia.automining.util;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

public class Util {
    public static boolean isSameBlock(Vec3 a, Vec3 b) {
        // Compares the block cells the points fall in. containing floors, so x 0.1 and 0.9 match,
        // while -0.5 falls in block -1.
        return BlockPos.containing(a.x, a.y, a.z).equals(BlockPos.containing(b.x, b.y, b.z));
    }

    /**
     * True when the block drops nothing unless it is broken with the correct tool.
     */
    public static boolean blockRequiresTool(BlockState blockState) {
        return blockState.requiresCorrectToolForDrops();
    }

    public static Component booleanTextComponent(boolean value) {
        return value ? StandardComponents.on : StandardComponents.off;
    }

    /**
     * Rounds to 1/factor: a factor of 100 keeps two decimals.
     */
    public static double roundDigits(double value, double factor) {
        // Halves round toward positive infinity: 2.25 with factor 10 gives 2.3, and -2.25 gives
        // -2.2.
        return Math.round(value * factor) / factor;
    }
}
