// Stand-in for the game's StringWidget: a line of text.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

public class StringWidget extends AbstractWidget {
    /**
     * The font is ignored here, unlike the game's.
     */
    public StringWidget(int width, int height, Component message, Font font) {
        super(0, 0, width, height, message);
    }
}
