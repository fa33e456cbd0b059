/*
 * Declares a Fabric mod entry point that registers no behavior.
 */
package xyz.ellevio;

import net.fabricmc.api.ModInitializer;

public class LagNotifier implements ModInitializer {
    /**
     * Fabric calls this at mod load; the empty body does nothing.
     */
    @Override
    public void onInitialize() {
    }
}
