// Stand-in for the game's WidgetSprites: a widget's sprite for each state.
package net.minecraft.client.gui.components;

import net.minecraft.resources.ResourceLocation;

public record WidgetSprites(ResourceLocation enabled, ResourceLocation disabled, ResourceLocation enabledFocused) {
    public ResourceLocation get(boolean isActive, boolean isFocused) {
        return !isActive ? disabled : isFocused ? enabledFocused : enabled;
    }
}
