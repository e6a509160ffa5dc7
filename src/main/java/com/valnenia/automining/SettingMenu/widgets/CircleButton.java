/*
 * A button that passes the pressing mouse button on to its callback. onPress accepts only left or
 * right input on an active, visible button, plays the click sound, then calls buttonClick with
 * true for a right click. Instances come from Builder, which gathers position, size (150 by 20
 * unless changed), tooltip and narration, then hands itself to a constructor that takes a Builder.
 * Narration goes through CreateNarration, which receives a supplier of the default message and may
 * return it, wrap it or replace it.
 */
package com.valnenia.automining.SettingMenu.widgets;

import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class CircleButton extends AbstractButton {
    public static final int SMALL_WIDTH = 120;
    public static final int DEFAULT_WIDTH = 150;
    public static final int DEFAULT_HEIGHT = 20;
    /**
     * Returns the default narration unchanged.
     */
    protected static final CircleButton.CreateNarration DEFAULT_NARRATION = Supplier::get;
    /**
     * The three sprites are for the enabled, disabled and highlighted states; subclasses pick one
     * through SPRITES.get(active, hovered).
     */
    protected static final WidgetSprites SPRITES = new WidgetSprites(
            ResourceLocation.withDefaultNamespace("widget/button"),
            ResourceLocation.withDefaultNamespace("widget/button_disabled"),
            ResourceLocation.withDefaultNamespace("widget/button_highlighted")
    );
    protected final CircleButton.OnPress onPress;
    protected final CircleButton.CreateNarration createNarration;
    protected CircleButton(int x, int y, int width, int height, Component message, CircleButton.OnPress onPress, CreateNarration createNarration) {
        super(x, y, width, height, message);
        this.onPress = onPress;
        this.createNarration = createNarration;
    }

    /**
     * The button starts at 0, 0 and is expected to be positioned later.
     */
    protected CircleButton(int width, int height, Component message, CircleButton.OnPress onPress, CreateNarration createNarration) {
        super(0, 0, width, height, message);
        this.onPress = onPress;
        this.createNarration = createNarration;
    }
    protected CircleButton(Builder builder) {
        this(builder.x, builder.y, builder.width, builder.height, builder.message, builder.onPress, builder.createNarration);
        // The tooltip is whatever the builder holds, which stays null if tooltip was never called.
        this.setTooltip(builder.tooltip);
    }

    public static CircleButton.Builder builder(Component message, CircleButton.OnPress onPress) {
        return new CircleButton.Builder(message, onPress);
    }
    public void onPress(InputWithModifiers input) {
        // Any other input, or a press on a hidden or inactive button, does nothing and makes no
        // sound.
        if (this.active && this.visible && (input.isLeft()||input.isRight())) {
            this.playDownSound(Minecraft.getInstance().getSoundManager());
            // true means right click and false means left click.
            this.buttonClick(input.isRight());
        }
    }
    /**
     * Calling this directly skips the sound and the input checks; subclasses override it to
     * replace the callback.
     */
    public void buttonClick(boolean click) {
        this.onPress.onPress(this, click);
    }

    @Override
    @NotNull
    protected MutableComponent createNarrationMessage() {
        // The lambda defers the superclass call, so the default message is only built if the
        // narration callback asks for it.
        return this.createNarration.createNarrationMessage(() -> super.createNarrationMessage());
    }

    @Override
    public void updateWidgetNarration(NarrationElementOutput narrationElementOutput) {
        this.defaultButtonNarrationText(narrationElementOutput);
    }

    public interface CreateNarration {
        MutableComponent createNarrationMessage(Supplier<MutableComponent> defaultNarrationSupplier);
    }

    public interface OnPress {
        void onPress(CircleButton button, boolean click);
    }

    public static class Builder {
        private final Component message;
        private final OnPress onPress;
        private Tooltip tooltip;
        private int x;
        private int y;
        /**
         * These defaults give a 150 by 20 button unless width, size or bounds changes them.
         */
        private int width = DEFAULT_WIDTH;
        private int height = DEFAULT_HEIGHT;
        private CreateNarration createNarration = DEFAULT_NARRATION;

        public Builder(Component message, OnPress onPress) {
            this.message = message;
            this.onPress = onPress;
        }

        public Builder pos(int x, int y) {
            this.x = x;
            this.y = y;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder size(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder bounds(int x, int y, int width, int height) {
            return this.pos(x, y).size(width, height);
        }

        public Builder tooltip(Tooltip tooltip) {
            this.tooltip = tooltip;
            return this;
        }

        public Builder createNarration(CreateNarration narration) {
            this.createNarration = narration;
            return this;
        }

        public CircleButton build() {
            return this.build(CircleButton::new);
        }

        /**
         * Any function taking a Builder works here, such as a subclass constructor, so the same
         * builder can produce a subclass.
         */
        public CircleButton build(Function<Builder, CircleButton> function) {
            return function.apply(this);
        }
    }


}
