// Stand-in for Minecraft 26.1's DeltaTracker: handed to HUD elements, unused by the mod.
package net.minecraft.client;

public interface DeltaTracker {
}
