// Stand-in for the game's MultiPlayerGameMode: digging progress on one block at a time, and attacks.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Weapon;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;
    private BlockPos destroyBlockPos;
    private float destroyProgress;

    public MultiPlayerGameMode(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public boolean startDestroyBlock(BlockPos pos, Direction face) {
        destroyBlockPos = null;
        return continueDestroyBlock(pos, face);
    }

    /** Adds one tick of progress; a different block starts from 0. At 1, or in creative, the block breaks. */
    public boolean continueDestroyBlock(BlockPos pos, Direction face) {
        Player player = minecraft.player;
        Level level = minecraft.level;
        BlockState state = level.getBlockState(pos);
        if (!pos.equals(destroyBlockPos)) {
            destroyBlockPos = pos;
            destroyProgress = 0;
        }
        float hardness = state.getDestroySpeed(level, pos);
        if (state.isAir() || hardness < 0 && !player.isCreative()) {
            return false;
        }
        destroyProgress += player.getDestroySpeed(state) / hardness / (player.hasCorrectToolForDrops(state) ? 30 : 100);
        if (destroyProgress >= 1 || player.isCreative()) {
            // Sets the block to air in the level and sends nothing, unlike the game, which reports
            // digging to the server.
            level.setBlock(pos, Blocks.AIR.defaultBlockState());
            ItemStack held = player.getMainHandItem();
            if (held.getMaxDamage() > 0) {
                held.setDamageValue(held.getDamageValue() + 1);
            }
            destroyBlockPos = null;
        }
        return true;
    }

    public void attack(Player player, Entity target) {
        Weapon weapon = player.getMainHandItem().get(DataComponents.WEAPON);
        if (target instanceof LivingEntity living) {
            // Subtracts the weapon's damage, or 1, from health directly; the game sends the attack
            // to the server instead.
            living.setHealth(living.getHealth() - (weapon == null ? 1 : weapon.damage()));
        }
        player.resetAttackStrengthTicker();
    }
}
