package xyz.ellevio.hud;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;

import xyz.ellevio.LagNotifierClient;
import xyz.ellevio.config.LagNotifierConfig;
import xyz.ellevio.utils.TickRate;

/**
 * Renders the lag notification text on the HUD.
 * Displays time since last tick with customizable formatting and colors.
 */
public class LagNotifierHud {
    private final Minecraft mc = Minecraft.getInstance();

    public void render(GuiGraphicsExtractor context) {
        // Nothing is drawn outside a world, such as on the title screen.
        if (mc.player == null || mc.level == null) return;

        LagNotifierConfig config = LagNotifierClient.getConfig();

        // Get time since last tick
        float timeSinceLastTick = TickRate.getInstance().getTimeSinceLastTick();

        // Only show if it exceeds threshold or always show is enabled
        float thresholdInSeconds = config.display.showThreshold / 10.0f;
        // During the join warmup the time reads 0, so only alwaysShow or a threshold of 0 shows
        // the text then.
        if (!config.display.alwaysShow && timeSinceLastTick < thresholdInSeconds) {
            return;
        }

        Font font = mc.font;
        int screenWidth = mc.getWindow().getGuiScaledWidth();
        int screenHeight = mc.getWindow().getGuiScaledHeight();

        // Calculate position
        int x = (int) (screenWidth * (config.position.x / 100.0));
        // Percent of the scaled screen size. For example, 5% of a 420-wide screen gives 21.
        int y = (int) (screenHeight * (config.position.y / 100.0));

        // Determine color and text
        int color = getColorForLag(timeSinceLastTick, config);
        String prefix = config.display.showPrefix ? config.display.prefixText : "";
        // String.format uses the default locale, so some locales print a comma as the decimal
        // separator.
        String timeText = String.format("%." + config.display.decimalPlaces + "f", timeSinceLastTick) + "s";

        // Apply scale
        float scale = getScale(config);
        // The pose is scaled before drawing, so the anchor is divided by the scale. This keeps it
        // on screen at x and y: at scale 1.5, x of 21 becomes 14 and lands back at 21.
        context.pose().scale(scale);
        int scaledX = (int) (x / scale);
        int scaledY = (int) (y / scale);

        // Calculate text dimensions for background
        String fullText = prefix + timeText;
        int textWidth = font.width(fullText);
        int textHeight = font.lineHeight;

        // Draw background if enabled
        if (config.background.enabled) {
            int padding = config.background.padding;
            context.fill(
                    scaledX - padding,
                    scaledY - padding,
                    scaledX + textWidth + padding,
                    scaledY + textHeight + padding,
                    config.background.backgroundColor
            );
        }

        // Draw text with shadow if enabled
        if (config.general.shadow) {
            // Draw prefix in the text color
            if (!prefix.isEmpty()) {
                context.text(font, Component.literal(prefix), scaledX, scaledY, config.general.textColor, true);
                // Draw time in color with shadow
                int prefixWidth = font.width(prefix);
                // Starts exactly where the prefix ends, so the two colors read as one line.
                context.text(font, Component.literal(timeText), scaledX + prefixWidth, scaledY, color, true);
            } else {
                // Draw everything in one color with shadow
                context.text(font, Component.literal(timeText), scaledX, scaledY, color, true);
            }
        } else {
            // Draw without shadow
            if (!prefix.isEmpty()) {
                context.text(font, Component.literal(prefix), scaledX, scaledY, config.general.textColor, false);
                int prefixWidth = font.width(prefix);
                context.text(font, Component.literal(timeText), scaledX + prefixWidth, scaledY, color, false);
            } else {
                context.text(font, Component.literal(timeText), scaledX, scaledY, color, false);
            }
        }

        // Undoes the scale from above. There must be no return between the two calls, or later HUD
        // elements would render scaled.
        context.pose().scale(1.0f / scale);
    }

    private int getColorForLag(float timeSinceLastTick, LagNotifierConfig config) {
        float midSeverity = config.display.midSeverity / 10.0f;
        float highSeverity = config.display.highSeverity / 10.0f;

        // The comparisons are strict, so a time exactly at highSeverity still gets color2. The
        // thresholds are in tenths of a second, as elsewhere.
        if (timeSinceLastTick > highSeverity) {
            return config.general.color3; // High lag color
        } else if (timeSinceLastTick > midSeverity) {
            return config.general.color2; // Mid lag color
        } else {
            return config.general.color1; // Low lag color
        }
    }

    private float getScale(LagNotifierConfig config) {
        if (config.scale.customScale) {
            // Percent to factor: 150 becomes 1.5.
            return config.scale.scale / 100f;
        }
        return 1.0f;
    }
}
