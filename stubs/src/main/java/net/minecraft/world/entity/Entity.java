// Stand-in for the game's Entity: position, facing and motion in a level.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.Mth;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private static final Direction[] HORIZONTAL = {Direction.SOUTH, Direction.WEST, Direction.NORTH, Direction.EAST};
    private final Level level;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;

    public Entity(Level level) {
        this.level = level;
    }

    public Level level() {
        return level;
    }

    public Vec3 position() {
        return position;
    }

    public Vec3 getPosition(float partialTick) {
        // Ignores partialTick; the game interpolates from the last tick's position.
        return position;
    }

    /** Host side. */
    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public Vec3 getEyePosition() {
        return position.add(0, 1.62, 0);
    }

    public Vec3 getEyePosition(float partialTick) {
        return getEyePosition();
    }

    /** Host side: yaw 0 faces +z, yaw 90 faces -x; positive pitch looks down. */
    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public Vec3 getViewVector(float partialTick) {
        double yaw = Math.toRadians(yRot), pitch = Math.toRadians(xRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Direction getDirection() {
        return HORIZONTAL[Mth.floor(yRot / 90.0 + 0.5) & 3];
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public boolean onGround() {
        // Checks the block just below the feet, where the game keeps a flag set by collision
        // during movement.
        return !level.isEmptyBlock(BlockPos.containing(position.x, position.y - 0.01, position.z));
    }

    /** Host side: one game tick moves the entity by its motion. */
    public void tick() {
        position = position.add(deltaMovement);
    }
}
