// Stand-in for the game's GuiGraphics: keeps what a frame draws (texts with their positions, outlines), draws no window.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

public class GuiGraphics {
    public record Text(String text, float x, float y) {
    }

    public final List<Text> texts = new ArrayList<>();
    public final List<int[]> outlines = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public Matrix3x2fStack pose() {
        return pose;
    }

    /** Keeps the text with its top-left corner in screen pixels. */
    public void drawCenteredString(Font font, Component text, int x, int y, int color) {
        Vector2f corner = pose.transformPosition(new Vector2f(x - font.width(text) / 2f, y));
        texts.add(new Text(text.getString(), corner.x, corner.y));
    }

    public void blitSprite(String pipeline, ResourceLocation sprite, int x, int y, int width, int height, int color) {
    }

    public void submitOutline(int x, int y, int width, int height, int color) {
        outlines.add(new int[]{x, y, width, height});
    }
}
