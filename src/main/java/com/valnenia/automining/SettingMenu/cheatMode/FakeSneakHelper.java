package com.valnenia.automining.SettingMenu.cheatMode;

import com.valnenia.automining.AutoMining;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Keeps a walking player on its blocks as sneaking does.
 */
public class FakeSneakHelper {
    /**
     * With fakeSneak on and the player on the ground, the x and the z part of the move are each
     * dropped when they would leave no block under the player's feet.
     */
    public static Vec3 maybeBackOffFromEdge(Player player, Vec3 move) {
        if (!AutoMining.options.isFakeSneak() || !player.onGround()) {
            return move;
        }
        // Each axis is tested alone first, so a move along an edge keeps the axis that still has
        // ground under it.
        double x = hasGroundAfter(player, move.x, 0) ? move.x : 0;
        double z = hasGroundAfter(player, 0, move.z) ? move.z : 0;
        // At an outer corner both axes can pass alone and still fail together; then the whole
        // horizontal move is dropped. move.y is always kept.
        if (!hasGroundAfter(player, x, z)) {
            x = 0;
            z = 0;
        }
        return new Vec3(x, move.y, z);
    }

    private static boolean hasGroundAfter(Player player, double x, double z) {
        Vec3 feet = player.position().add(x, 0, z);
        // Only the block under the player's position is tested, not the whole hitbox, so the
        // player stops with its centre just inside the edge, at z 0.9 in the test.
        return !player.level().isEmptyBlock(BlockPos.containing(feet.x, feet.y - 1, feet.z));
    }
}
