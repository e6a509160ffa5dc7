// Stand-in for the game's AbstractButton: a widget pressed by a click.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.network.chat.Component;

public abstract class AbstractButton extends AbstractWidget {
    public AbstractButton(int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public abstract void onPress(InputWithModifiers input);

    @Override
    public void onClick(double mouseX, double mouseY, InputWithModifiers input) {
        onPress(input);
    }

    /**
     * Adds nothing here; the game's button narrates its message.
     */
    protected void defaultButtonNarrationText(NarrationElementOutput output) {
    }
}
