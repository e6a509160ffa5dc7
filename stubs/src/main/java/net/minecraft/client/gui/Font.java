// Stand-in for the game's Font: 6 pixels a character.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;

public class Font {
    public int width(String text) {
        return text.length() * 6;
    }

    public int width(FormattedText text) {
        return width(text.getString());
    }

    public FormattedText substrByWidth(FormattedText text, int width) {
        String string = text.getString();
        // Plain text out; the game's Font keeps the styles.
        return Component.literal(string.substring(0, Math.max(0, Math.min(string.length(), width / 6))));
    }
}
