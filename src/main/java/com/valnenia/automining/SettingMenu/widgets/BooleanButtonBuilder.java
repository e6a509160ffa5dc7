/*
 * Builds a vanilla Button that toggles a boolean setting through a getter and setter pair,
 * labelled as the translated caption, a colon and the current value. Each press writes the
 * negation of what the getter returns, then reads the getter again to rebuild the label, so the
 * text shows the stored value rather than a local copy. One constructor places the button on a row
 * grid and the other only sizes it. Callers may add a tooltip, then call build or take the
 * underlying builder.
 */
package com.valnenia.automining.SettingMenu.widgets;

import com.valnenia.automining.util.StandardComponents;
import com.valnenia.automining.util.Util;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;

public class BooleanButtonBuilder {
    private final Button.Builder builder;
    /**
     * Y is height / 6 + 24 * row, so with a screen height of 480 and row 2 the button sits at 80 +
     * 48 = 128.
     */
    public BooleanButtonBuilder(String translation, Supplier<Boolean> getter, Consumer<Boolean>setter, int xPos, int row, int height) {
        this.builder = Button.builder(Component.translatable("automining.options." + translation).append(StandardComponents.colon).append(Util.booleanTextComponent(getter.get())), button -> {
            // The setter runs before the label is rebuilt, so the new text reflects whatever the
            // setter actually stored.
            setter.accept(!getter.get());
            button.setMessage(
                Component.translatable("automining.options." + translation)
                        .append(StandardComponents.colon)
                        .append(Util.booleanTextComponent(getter.get())));
        }).size(StandardComponents.getWidgetWidth(1), 20).pos(xPos, height / 6 + 24 * (row));
    }
    /**
     * No position is set here, so the caller must place the built button.
     */
    public BooleanButtonBuilder(String translation, Supplier<Boolean> getter, Consumer<Boolean>setter, int width, int height) {
        this.builder = Button.builder(Component.translatable("automining.options." + translation).append(StandardComponents.colon).append(Util.booleanTextComponent(getter.get())), button -> {
            setter.accept(!getter.get());
            button.setMessage(
                Component.translatable("automining.options." + translation)
                        .append(StandardComponents.colon)
                        .append(Util.booleanTextComponent(getter.get())));
        }).size(width, height);
    }
    public BooleanButtonBuilder addToolTip(String key) {
        // The tooltip key shares the "automining.options." prefix with the caption.
        builder.tooltip(Tooltip.create(Component.translatable("automining.options." + key)));
        return this;
    }
    public Button.Builder getBuilder() {
        return this.builder;
    }

    public AbstractButton build() {
        return this.builder.build();
    }
}
