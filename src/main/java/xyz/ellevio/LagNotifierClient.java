/*
 * Client entry point that registers the settings with AutoConfig using Gson, starts tick-rate
 * tracking, and adds a HUD layer that draws the lag readout. The config field stays null until
 * onInitializeClient runs, so getConfig and the HUD callback depend on that call happening first.
 */
package xyz.ellevio;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.client.Minecraft;
import net.minecraft.resources.Identifier;

import xyz.ellevio.config.LagNotifierConfig;
import xyz.ellevio.event.EventBus;
import xyz.ellevio.hud.LagNotifierHud;
import xyz.ellevio.utils.TickRate;

/**
 * Main client mod class.
 * Handles initialization and registration with Fabric API.
 */
public class LagNotifierClient implements ClientModInitializer {
    public static final String MOD_ID = "lag-notifier";
    /**
     * Created when the class loads, before onInitializeClient runs, so TickRate can subscribe to
     * it from its constructor and post join and leave events on it.
     */
    public static final EventBus EVENT_BUS = new EventBus();
    private static LagNotifierConfig config;
    private static LagNotifierHud hudElement;

    @Override
    public void onInitializeClient() {
        // Register configuration
        AutoConfig.register(LagNotifierConfig.class, GsonConfigSerializer::new);
        config = AutoConfig.getConfigHolder(LagNotifierConfig.class).getConfig();

        // Initialize tick rate tracking
        TickRate.init();

        // Register HUD rendering
        hudElement = new LagNotifierHud();
        HudElementRegistry.addLast(
                Identifier.fromNamespaceAndPath(MOD_ID, "lag_notifier_hud"),
                (context, tickCounter) -> {
                    // Checked every frame, so turning the setting off or hiding the GUI stops
                    // drawing at once.
                    if (config.enabled && !Minecraft.getInstance().options.hideGui) {
                        hudElement.render(context);
                    }
                }
        );
    }

    /**
     * Returns null if called before onInitializeClient has run.
     */
    public static LagNotifierConfig getConfig() {
        return config;
    }
}
