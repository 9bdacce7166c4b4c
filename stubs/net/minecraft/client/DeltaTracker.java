// Stand-in for Minecraft 1.21.1's DeltaTracker: only the members this project calls.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() {};
}
