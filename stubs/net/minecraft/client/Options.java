// Stand-in for Minecraft 26.1's Options: hideGui is what F1 toggles.
package net.minecraft.client;

public class Options {
    public boolean hideGui;
}
