// Stand-in for Minecraft 26.1's LocalPlayer: only whether there is one.
package net.minecraft.client.player;

public class LocalPlayer {
}
