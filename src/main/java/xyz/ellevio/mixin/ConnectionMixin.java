/*
 * Hooks the start of Connection.genericsFtw and posts each incoming packet on the client event
 * bus, wrapped in PacketEvent's shared Receive object. Subscribers run before the method body
 * continues.
 */
package xyz.ellevio.mixin;

import net.minecraft.network.Connection;
import net.minecraft.network.PacketListener;
import net.minecraft.network.protocol.Packet;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import xyz.ellevio.LagNotifierClient;
import xyz.ellevio.event.events.PacketEvent;

/**
 * Posts every packet the client receives on the event bus, before the game handles it.
 */
@Mixin(Connection.class)
public class ConnectionMixin {
    @Inject(method = "genericsFtw", at = @At("HEAD"))
    private static void onReceivePacket(Packet<?> packet, PacketListener listener, CallbackInfo ci) {
        // Receive is one reused object, so a subscriber must read the packet during the post. A
        // subscriber that keeps the event will later see it holding the next packet.
        LagNotifierClient.EVENT_BUS.post(PacketEvent.Receive.get(packet));
    }
}
