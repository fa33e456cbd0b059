package xyz.ellevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.gui.GuiGraphicsExtractor.Draw;
import net.minecraft.client.main.Main;
import net.minecraft.resources.Identifier;
import org.joml.Vector2f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

import xyz.ellevio.config.LagNotifierConfig;
import xyz.ellevio.event.EventHandler;
import xyz.ellevio.event.events.GameJoinedEvent;
import xyz.ellevio.event.events.GameLeftEvent;
import xyz.ellevio.utils.TickRate;

/**
 * The mod as the launcher loads and plays it, in order on one join and its 4 s warmup.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class LauncherTest {
    private static final List<Object> events = new ArrayList<>();
    private static List<Object> entrypoints;

    @EventHandler
    private void onGameJoined(GameJoinedEvent event) {
        events.add(event);
    }

    @EventHandler
    private void onGameLeft(GameLeftEvent event) {
        events.add(event);
    }

    @BeforeAll
    static void startAndJoin() throws Exception {
        entrypoints = Main.start();
        LagNotifierClient.EVENT_BUS.subscribe(new LauncherTest());
        Main.run("join");
        Thread.sleep(4100);
    }

    @Test
    @Order(1)
    void loadCallsBothEntrypointsAndRegistersTheHud() {
        assertEquals(List.of(LagNotifier.class, LagNotifierClient.class),
                entrypoints.stream().map(Object::getClass).toList());
        assertTrue(HudElementRegistry.ELEMENTS.containsKey(Identifier.fromNamespaceAndPath("lag-notifier", "lag_notifier_hud")));
    }

    @Test
    @Order(2)
    void hudShowsTheTimeInItsSeverityColour() throws Exception {
        // No time packet yet: over 4 s since the join, above the default midSeverity of 3 s.
        List<Draw> draws = Main.frame().draws;
        assertEquals(new Draw("text", "Time since last tick: ", new Vector2f(21, 12), new Vector2f(153, 21), 0xFFFFFFFF, true), draws.get(0));
        assertTrue(draws.get(1).text().matches("4.\\ds"), draws.get(1).text());
        assertEquals(new Vector2f(153, 12), draws.get(1).from());
        assertEquals(0xFFEB9E34, draws.get(1).color());

        LagNotifierConfig config = LagNotifierClient.getConfig();
        config.display.highSeverity = 40;
        assertEquals(config.general.color3, Main.frame().draws.get(1).color());
        config.display.midSeverity = config.display.highSeverity = 200;
        assertEquals(config.general.color1, Main.frame().draws.get(1).color());

        config.display.showThreshold = 200;
        assertTrue(Main.frame().draws.isEmpty());
        config.display.alwaysShow = true;
        config.enabled = false;
        assertTrue(Main.frame().draws.isEmpty());
        config.enabled = true;
        Main.run("f1");
        assertTrue(Main.frame().draws.isEmpty());
        Main.run("f1");

        // At 1.5x the anchor stays at 21,12 while the text grows.
        config.scale.customScale = true;
        config.scale.scale = 150;
        Draw prefix = Main.frame().draws.get(0);
        assertEquals(new Vector2f(21, 12), prefix.from());
        assertEquals(new Vector2f(219, 25.5f), prefix.to());
        config.scale.customScale = false;

        // 26 characters of 6 px and a line of 9, with 2 px of padding on each side.
        config.background.enabled = true;
        Draw fill = Main.frame().draws.get(0);
        assertEquals(new Draw("fill", "", new Vector2f(19, 10), new Vector2f(179, 23), 0x32191919, false), fill);
    }

    @Test
    @Order(3)
    void timePacketsRestartTheCountAndAverageIntoTheTickRate() throws Exception {
        TickRate tickRate = TickRate.getInstance();
        // No time packet yet, so this counts from the join and the first sample spans it.
        float sinceJoin = tickRate.getTimeSinceLastTick();
        Main.run("time");
        assertEquals(0f, tickRate.getTimeSinceLastTick(), 0.05f);
        Thread.sleep(500);
        // A gap under 1 s clamps to 20.
        Main.run("time");
        assertEquals((20 / sinceJoin + 20) / 2, tickRate.getTickRate(), 0.1f);
    }

    @Test
    @Order(4)
    void joinAndLeavePostTheirEventsAndReset() throws Exception {
        Main.run("leave");
        assertEquals(List.of(GameJoinedEvent.get(), GameLeftEvent.get()), events);
        // alwaysShow is on from the HUD test, so only being outside a world hides the text.
        assertTrue(Main.frame().draws.isEmpty());
        assertEquals(0f, TickRate.getInstance().getTickRate());

        Main.run("join");
        assertEquals(0f, TickRate.getInstance().getTimeSinceLastTick());
        assertEquals(20f, TickRate.getInstance().getTickRate());
    }
}
