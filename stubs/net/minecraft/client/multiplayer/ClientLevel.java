// Stand-in for Minecraft 26.1's ClientLevel: only whether there is one.
package net.minecraft.client.multiplayer;

public class ClientLevel {
}
