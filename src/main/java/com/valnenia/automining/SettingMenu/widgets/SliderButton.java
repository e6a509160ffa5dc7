/*
 * A slider widget for a SliderOption. It starts at the option's current value, converted to a
 * fraction. Each move converts the fraction back into a snapped, clamped value, passes it to the
 * option's setter, and takes its label from the option's formatter.
 */
package com.valnenia.automining.SettingMenu.widgets;

import com.valnenia.automining.SettingMenu.Config;

import net.minecraft.client.gui.components.AbstractSliderButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;

public class SliderButton extends AbstractSliderButton {
    private final SliderOption option;
    private final Config options;

    public SliderButton(Config options, int width, int height, SliderOption option, Tooltip tooltip) {
        // The starting position is toPct of the current value, so a value outside the range starts
        // the slider at an end.
        super(0, 0, width, height, Component.empty(), (float) option.toPct(option.get()));
        this.option = option;
        this.options = options;
        this.setTooltip(tooltip);
        this.updateMessage();
    }

    @Override
    protected void applyValue() {
        this.option.set(this.options, this.option.toValue(this.value));
    }

    @Override
    protected void updateMessage() {
        this.setMessage(this.option.getMessage(this.options));
    }
}
