// Stand-in for Minecraft 26.1's ClientPacketListener: the client's end of the connection.
package net.minecraft.client.multiplayer;

import net.minecraft.network.PacketListener;

public class ClientPacketListener implements PacketListener {
}
