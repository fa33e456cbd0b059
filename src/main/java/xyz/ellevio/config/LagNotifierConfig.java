/*
 * User settings stored through AutoConfig under the name "lagnotifier", grouped into collapsible
 * sections for the settings screen. The client callback reads the enabled flag, and the HUD reads
 * the other groups on every frame. The three time thresholds are whole tenths of a second, which
 * the HUD divides by 10 before comparing them with the elapsed seconds.
 */
package xyz.ellevio.config;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;

@Config(name = "lagnotifier")
public class LagNotifierConfig implements ConfigData {
    /**
     * When false, the client skips the HUD draw call entirely.
     */
    @ConfigEntry.Gui.Tooltip()
    public boolean enabled = true;

    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Gui.CollapsibleObject
    public GeneralSettings general = new GeneralSettings();

    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Gui.CollapsibleObject
    public DisplaySettings display = new DisplaySettings();

    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Gui.CollapsibleObject
    public ScaleSettings scale = new ScaleSettings();

    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Gui.CollapsibleObject
    public BackgroundSettings background = new BackgroundSettings();

    @ConfigEntry.Gui.Tooltip()
    @ConfigEntry.Gui.CollapsibleObject
    public PositionSettings position = new PositionSettings();

    public static class GeneralSettings {
        @ConfigEntry.Gui.Tooltip()
        public boolean shadow = true;

        @ConfigEntry.Gui.Tooltip()
        @ConfigEntry.ColorPicker(allowAlpha = true)
        public int textColor = 0xFFFFFFFF;

        /**
         * ARGB colour for the time text when the gap is at or below midSeverity. The prefix always
         * uses textColor.
         */
        @ConfigEntry.Gui.Tooltip()
        @ConfigEntry.ColorPicker(allowAlpha = true)
        public int color1 = 0xFFFFFF05;

        @ConfigEntry.Gui.Tooltip()
        @ConfigEntry.ColorPicker(allowAlpha = true)
        public int color2 = 0xFFEB9E34;

        @ConfigEntry.Gui.Tooltip()
        @ConfigEntry.ColorPicker(allowAlpha = true)
        public int color3 = 0xFFE12D2D;
    }

    public static class DisplaySettings {
        /**
         * In tenths of a second: the default 11 shows the readout once 1.1 s pass without a time
         * packet. The range 0 to 200 covers 0 to 20 s.
         */
        @ConfigEntry.Gui.Tooltip()
        @ConfigEntry.BoundedDiscrete(min = 0, max = 200)
        public float showThreshold = 11.0f;

        /**
         * A gap above 3.0 s by default uses color2, and a gap above highSeverity (10.0 s) uses
         * color3. Both tests are strict, and the high test runs first.
         */
        @ConfigEntry.Gui.Tooltip()
        @ConfigEntry.BoundedDiscrete(min = 0, max = 200)
        public float midSeverity = 30.0f;

        @ConfigEntry.Gui.Tooltip()
        @ConfigEntry.BoundedDiscrete(min = 0, max = 200)
        public float highSeverity = 100.0f;

        @ConfigEntry.Gui.Tooltip()
        public boolean showPrefix = true;

        @ConfigEntry.Gui.Tooltip()
        public String prefixText = "Time since last tick: ";

        /**
         * Inserted into a "%.Nf" format, so 1 gives text such as "1.2s".
         */
        @ConfigEntry.Gui.Tooltip()
        @ConfigEntry.BoundedDiscrete(min = 0, max = 4)
        public int decimalPlaces = 1;

        /**
         * Skips the threshold test, so the readout shows even "0.0s" during the join warm-up.
         */
        @ConfigEntry.Gui.Tooltip()
        public boolean alwaysShow = false;
    }

    public static class ScaleSettings {
        @ConfigEntry.Gui.Tooltip()
        public boolean customScale = false;

        /**
         * A percentage that applies only when customScale is true: 150 becomes 1.5. The HUD
         * divides the position by it so the anchor point stays in place.
         */
        @ConfigEntry.Gui.Tooltip()
        @ConfigEntry.BoundedDiscrete(min = 50, max = 300)
        public int scale = 100;
    }

    public static class BackgroundSettings {
        @ConfigEntry.Gui.Tooltip()
        public boolean enabled = false;

        @ConfigEntry.Gui.Tooltip()
        @ConfigEntry.ColorPicker(allowAlpha = true)
        public int backgroundColor = 0x32191919;

        /**
         * In scaled GUI pixels, added to every side of the text box.
         */
        @ConfigEntry.Gui.Tooltip()
        @ConfigEntry.BoundedDiscrete(min = 0, max = 10)
        public int padding = 2;
    }

    public static class PositionSettings {
        /**
         * x and y are percentages of the scaled screen size: 5 on a width of 320 puts the text at
         * 16.
         */
        @ConfigEntry.Gui.Tooltip()
        @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
        public int x = 5;

        @ConfigEntry.Gui.Tooltip()
        @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
        public int y = 5;
    }
}
