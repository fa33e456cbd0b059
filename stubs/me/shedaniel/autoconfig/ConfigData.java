// Replacement for Cloth Config's AutoConfig ConfigData: marks a settings class.
package me.shedaniel.autoconfig;

public interface ConfigData {
}
