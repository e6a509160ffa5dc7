/*
 * Abstract base for a settings entry: it holds a translated caption, and each subclass builds the
 * widget for its entry. The label helpers combine the caption with a value using vanilla option
 * translation keys.
 */
package com.valnenia.automining.SettingMenu.widgets;

import com.valnenia.automining.SettingMenu.Config;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public abstract class MiningOption {
    private final Component caption;

    public MiningOption(String captionKey) {
        this.caption = Component.translatable(captionKey);
    }

    public abstract AbstractWidget createButton(Config options, int width);

    protected Component getCaption() {
        return this.caption;
    }

    protected Component pixelValueLabel(int value) {
        return Component.translatable("options.pixel_value", this.getCaption(), value);
    }

    protected Component percentValueLabel(double value) {
        // The value is a fraction and is cast, not rounded, so 0.755 is shown as 75.
        return Component.translatable("options.percent_value", this.getCaption(), (int)(value * 100.0));
    }

    protected Component percentAddValueLabel(int value) {
        return Component.translatable("options.percent_add_value", this.getCaption(), value);
    }

    protected Component genericValueLabel(Component component) {
        return Component.translatable("options.generic_value", this.getCaption(), component);
    }

    /**
     * The int becomes a literal string of digits before it is wrapped.
     */
    protected Component genericValueLabel(int value) {
        return this.genericValueLabel(Component.literal(Integer.toString(value)));
    }
}
