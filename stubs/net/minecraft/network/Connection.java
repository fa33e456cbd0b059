// Stand-in for Minecraft 26.1's Connection: genericsFtw is where each received packet is handed on.
// The launcher fills HEAD_INJECTIONS with the mixins' @Inject handlers, as Mixin would weave them in.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import net.minecraft.network.protocol.Packet;

public class Connection {
    public static final List<BiConsumer<Packet<?>, PacketListener>> HEAD_INJECTIONS = new ArrayList<>();

    public static void genericsFtw(Packet<?> packet, PacketListener listener) {
        HEAD_INJECTIONS.forEach(injection -> injection.accept(packet, listener));
    }
}
