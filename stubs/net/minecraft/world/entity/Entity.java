// Stand-in for Minecraft 1.21.1's Entity: position, rotation, sneaking and its level.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final UUID uuid = UUID.randomUUID();
    public int tickCount;
    private final Level level;
    private double x, y, z;
    private float yRot;
    private boolean shiftKeyDown;

    protected Entity(Level level) {
        this.level = level;
    }

    public Level level() { return level; }
    public UUID getUUID() { return uuid; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }

    public void setYRot(float yRot) { this.yRot = yRot; }
    /**
     * Pitch is fixed at 0, so the vector stays level; the game uses the entity's own pitch.
     */
    public Vec3 getLookAngle() { return Vec3.directionFromRotation(0, yRot); }

    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
}
