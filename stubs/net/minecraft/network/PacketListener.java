// Stand-in for Minecraft 26.1's PacketListener.
package net.minecraft.network;

public interface PacketListener {
}
