// Stand-in for the game's RenderPipelines: names only, as nothing is drawn to a window.
package net.minecraft.client.renderer;

public class RenderPipelines {
    /**
     * A name string here; the game's constant is a RenderPipeline.
     */
    public static final String GUI_TEXTURED = "gui_textured";
}
