// Stand-in for Minecraft 26.1's GuiGraphicsExtractor: records each draw at its screen position,
// through pose(), instead of rendering it.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphicsExtractor {
    /** A text or fill: its text (empty for a fill), its screen box, colour and shadow. */
    public record Draw(String kind, String text, Vector2f from, Vector2f to, int color, boolean shadow) {
    }

    public final List<Draw> draws = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack();

    public Matrix3x2fStack pose() {
        return pose;
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        record("fill", "", x1, y1, x2, y2, color, false);
    }

    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
        String string = text.text();
        record("text", string, x, y, x + font.width(string), y + font.lineHeight, color, shadow);
    }

    private void record(String kind, String text, int x1, int y1, int x2, int y2, int color, boolean shadow) {
        draws.add(new Draw(kind, text, pose.transformPosition(x1, y1, new Vector2f()),
                pose.transformPosition(x2, y2, new Vector2f()), color, shadow));
    }
}
