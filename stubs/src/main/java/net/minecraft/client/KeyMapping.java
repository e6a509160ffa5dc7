// Stand-in for the game's KeyMapping: a key with its queued presses and its held state.
package net.minecraft.client;

import net.minecraft.resources.ResourceLocation;

public class KeyMapping {
    private final String name;
    private final int key;
    private final Category category;
    private int clickCount;
    private boolean down;

    public KeyMapping(String name, int key, Category category) {
        this.name = name;
        this.key = key;
        this.category = category;
    }

    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    public boolean isDown() {
        return down;
    }

    public void setDown(boolean down) {
        this.down = down;
    }

    public String getName() {
        return name;
    }

    /**
     * The key is a plain GLFW code here; the game's KeyMapping keeps its key as an
     * InputConstants.Key.
     */
    public int getKey() {
        return key;
    }

    /** Host side: queues one press. */
    public void click() {
        clickCount++;
    }

    public record Category(ResourceLocation id) {
        public static Category register(ResourceLocation id) {
            return new Category(id);
        }
    }
}
