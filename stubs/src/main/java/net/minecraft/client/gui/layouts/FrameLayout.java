// Stand-in for the game's FrameLayout: places a layout inside a rectangle.
package net.minecraft.client.gui.layouts;

public class FrameLayout {
    public static void alignInRectangle(GridLayout layout, int x, int y, int width, int height, float alignX, float alignY) {
        layout.setPosition(x + (int) ((width - layout.getWidth()) * alignX), y + (int) ((height - layout.getHeight()) * alignY));
    }
}
