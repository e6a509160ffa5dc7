// Stand-in for the game's Options: the game's own key mappings the mod reads.
package net.minecraft.client;

import net.minecraft.resources.ResourceLocation;
import org.lwjgl.glfw.GLFW;

public class Options {
    private static final KeyMapping.Category GAMEPLAY = KeyMapping.Category.register(ResourceLocation.withDefaultNamespace("gameplay"));
    public final KeyMapping keyShift = new KeyMapping("key.sneak", GLFW.GLFW_KEY_LEFT_SHIFT, GAMEPLAY);
    public final KeyMapping keyUse = new KeyMapping("key.use", GLFW.GLFW_MOUSE_BUTTON_RIGHT, GAMEPLAY);
}
