/*
 * Estimates server TPS from the gaps between time-update packets and reports how long it has been
 * since the last one. onReceivePacket gets PacketEvent.Receive from the event bus, turns each gap
 * into a rate, stores it in a ring of 20 slots and marks the cached average stale. getTickRate
 * recomputes that average only when it is needed. The join and disconnect hooks reset all state
 * and then post events. Both getters return a neutral value for 4 s after a reset.
 */
package xyz.ellevio.utils;

import java.util.Arrays;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.PacketSender;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.game.ClientboundSetTimePacket;
import net.minecraft.util.Mth;

import xyz.ellevio.LagNotifierClient;
import xyz.ellevio.event.EventHandler;
import xyz.ellevio.event.events.GameJoinedEvent;
import xyz.ellevio.event.events.GameLeftEvent;
import xyz.ellevio.event.events.PacketEvent;

/**
 * Tracks server TPS (ticks per second) by monitoring time update packets.
 * Maintains a rolling average of recent tick rates and identifies server lag.
 */
public class TickRate {
    private static final int SAMPLE_SIZE = 20;
    private static final int WARMUP_PERIOD_MS = 4000;
    private static final float DEFAULT_TICK_RATE = 20.0f;
    private static final float MS_TO_SECONDS = 0.001f;

    private static TickRate INSTANCE;

    /**
     * Ring of recent rates. A zero marks an unfilled slot, and the average leaves it out.
     */
    private final float[] tickRates = new float[SAMPLE_SIZE];
    private int nextIndex = 0;
    /**
     * -1 means no reference time yet, so the first packet only records its time. reset sets this
     * to the join time, so the first packet after a join already produces a sample.
     */
    private long timeLastTimeUpdate = -1;
    private long timeGameJoined;
    /**
     * A negative value marks the average as stale.
     */
    private float cachedTickRate = DEFAULT_TICK_RATE;

    /**
     * The constructor is private and only init creates an instance, so these listeners are
     * registered once.
     */
    private TickRate() {
        LagNotifierClient.EVENT_BUS.subscribe(this);
        ClientPlayConnectionEvents.JOIN.register(this::onGameJoined);
        ClientPlayConnectionEvents.DISCONNECT.register(this::onGameLeft);
    }

    public static void init() {
        if (INSTANCE == null) {
            INSTANCE = new TickRate();
        }
    }

    public static TickRate getInstance() {
        if (INSTANCE == null) init();
        return INSTANCE;
    }

    @EventHandler
    private void onReceivePacket(PacketEvent.Receive event) {
        if (!(event.packet instanceof ClientboundSetTimePacket)) return;

        long now = System.currentTimeMillis();
        if (timeLastTimeUpdate > 0) {
            float timeElapsed = (now - timeLastTimeUpdate) * MS_TO_SECONDS;
            // A gap of 2000 ms is 2.0 s, giving 20 / 2 = 10 TPS. A gap of 0.5 s gives 40, which is
            // clamped to 20, and a gap of 0 ms gives infinity, which is also clamped to 20.
            float newTickRate = Mth.clamp(DEFAULT_TICK_RATE / timeElapsed, 0, DEFAULT_TICK_RATE);
            tickRates[nextIndex] = newTickRate;
            // After slot 19 the index wraps to 0 and overwrites the oldest sample.
            nextIndex = (nextIndex + 1) % SAMPLE_SIZE;
            cachedTickRate = -1f;
        }
        // Runs even for the first packet so that the next packet has a reference time.
        timeLastTimeUpdate = now;
    }

    private void onGameJoined(ClientPacketListener handler, PacketSender sender, Minecraft client) {
        reset();
        LagNotifierClient.EVENT_BUS.post(GameJoinedEvent.get());
    }

    private void onGameLeft(ClientPacketListener handler, Minecraft client) {
        reset();
        LagNotifierClient.EVENT_BUS.post(GameLeftEvent.get());
    }

    private void reset() {
        Arrays.fill(tickRates, 0);
        nextIndex = 0;
        long now = System.currentTimeMillis();
        // Starts the warm-up window used by both getters.
        timeGameJoined = now;
        timeLastTimeUpdate = now;
        cachedTickRate = DEFAULT_TICK_RATE;
    }

    /**
     * Returns the average TPS over recent samples.
     */
    public float getTickRate() {
        var client = Minecraft.getInstance();
        // Outside a world this returns 0 rather than an estimate.
        if (client.level == null || client.player == null) return 0f;

        // During warmup, assume perfect 20 TPS
        if ((System.currentTimeMillis() - timeGameJoined) < WARMUP_PERIOD_MS) {
            return DEFAULT_TICK_RATE;
        }

        // Return cached value if valid
        if (cachedTickRate >= 0) return cachedTickRate;

        // Calculate average from non-zero samples
        int sampleCount = 0;
        float total = 0;
        for (float rate : tickRates) {
            // Leaves out empty slots and any sample clamped to 0.
            if (rate <= 0) continue;
            total += rate;
            sampleCount++;
        }

        // With no samples the result falls back to 20. The result is cached until the next packet
        // marks it stale.
        cachedTickRate = sampleCount > 0 ? total / sampleCount : DEFAULT_TICK_RATE;
        return cachedTickRate;
    }

    /**
     * Returns the time in seconds since the last server tick.
     */
    public float getTimeSinceLastTick() {
        long now = System.currentTimeMillis();
        // Don't calculate during warmup period to avoid false positives
        if ((now - timeGameJoined) < WARMUP_PERIOD_MS) {
            // During warm-up this returns 0, so the HUD stays hidden unless alwaysShow is set.
            return 0f;
        }
        // For example, a last packet 1500 ms ago gives 1.5 s, which is above the default 1.1 s
        // threshold.
        return (now - timeLastTimeUpdate) * MS_TO_SECONDS;
    }
}
