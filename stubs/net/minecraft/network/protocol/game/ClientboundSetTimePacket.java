// Stand-in for Minecraft 26.1's ClientboundSetTimePacket: the server's time update.
package net.minecraft.network.protocol.game;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.Packet;

public class ClientboundSetTimePacket implements Packet<ClientPacketListener> {
}
