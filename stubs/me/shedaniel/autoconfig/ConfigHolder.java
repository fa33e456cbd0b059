// Replacement for Cloth Config's AutoConfig ConfigHolder: holds the settings read at register.
package me.shedaniel.autoconfig;

public interface ConfigHolder<T extends ConfigData> {
    T getConfig();
}
