// Replacement for Cloth Config's AutoConfig @ConfigEntry: config screen hints, which nothing here reads.
package me.shedaniel.autoconfig.annotation;

public @interface ConfigEntry {
    @interface Gui {
        @interface Tooltip {
        }

        @interface CollapsibleObject {
        }
    }

    @interface ColorPicker {
        boolean allowAlpha() default false;
    }

    @interface BoundedDiscrete {
        long min() default 0;

        long max();
    }
}
