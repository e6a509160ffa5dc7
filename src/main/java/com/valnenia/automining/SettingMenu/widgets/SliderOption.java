/*
 * Describes a numeric setting: its range, step size, getter, setter and label function. It builds
 * a 20-high SliderButton for itself. toPct and toValue convert between stored values and the
 * slider's 0 to 1 position. Both pass through clamp, which snaps a value to a multiple of the step
 * and then limits it to the range.
 */
package com.valnenia.automining.SettingMenu.widgets;

import com.valnenia.automining.SettingMenu.Config;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public class SliderOption extends MiningOption {
    protected final float steps;
    protected final double minValue;
    protected double maxValue;
    private final Supplier<Double> getter;
    private final Consumer<Double> setter;
    private final Function<SliderOption, Component> toString;
    private final Tooltip tooltip;

    public SliderOption(String caption, double minValue, double maxValue, float steps, Supplier<Double> getter, Consumer<Double> setter, Function<SliderOption, Component> toString, Component tooltip) {
        super(caption);
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.steps = steps;
        this.getter = getter;
        this.setter = setter;
        this.toString = toString;
        this.tooltip = Tooltip.create(tooltip);
    }

    public SliderOption(String caption, double minValue, double maxValue, float steps, Supplier<Double> getter, Consumer<Double> setter, Function<SliderOption, Component> toString) {
        this(caption, minValue, maxValue, steps, getter, setter, toString, Component.empty());
    }

    public AbstractWidget createButton(Config options, int width) {
        return new SliderButton(options, width, 20, this, tooltip);
    }

    public double toPct(double value) {
        // With min -0.5, max 9 and step 0.5, a value of 4.3 snaps to 4.5, giving (4.5 + 0.5) / 9.5
        // ≈ 0.526.
        return Mth.clamp((this.clamp(value) - this.minValue) / (this.maxValue - this.minValue), 0.0, 1.0);
    }

    public double toValue(double pct) {
        // With the same range, a fraction of 0.5 interpolates to 4.25, and 4.25 / 0.5 = 8.5 rounds
        // up to 9, giving 4.5.
        return this.clamp(Mth.lerp(Mth.clamp(pct, 0.0, 1.0), this.minValue, this.maxValue));
    }

    private double clamp(double value) {
        if (this.steps > 0.0f) {
            // Snapping counts in multiples of steps from zero, not from minValue; a step of zero
            // or less skips snapping.
            value = this.steps * Math.round(value / this.steps);
        }

        return Mth.clamp(value, this.minValue, this.maxValue);
    }
    public double getMinValue() {
        return minValue;
    }
    public double getMaxValue() {
        return maxValue;
    }

    /**
     * Changing the maximum changes how later toPct and toValue calls map values, while the minimum
     * stays fixed.
     */
    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    /**
     * The value goes straight to the setter; the Config argument is not read.
     */
    public void set(Config options, double value) {
        this.setter.accept(value);
    }

    public double get() {
        return this.getter.get();
    }

    public Component getMessage(Config options) {
        return this.toString.apply(this);
    }

    protected Component genericLabel(String text) {
        return this.genericValueLabel(Component.literal(text));
    }
}
