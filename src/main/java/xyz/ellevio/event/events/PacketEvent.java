package xyz.ellevio.event.events;

import net.minecraft.network.protocol.Packet;

public class PacketEvent {
    public static class Receive {
        /**
         * One instance is shared by every post of this event; get() sets the packet received.
         */
        private static final Receive INSTANCE = new Receive();

        public Packet<?> packet;

        public static Receive get(Packet<?> packet) {
            INSTANCE.packet = packet;
            return INSTANCE;
        }
    }
}
