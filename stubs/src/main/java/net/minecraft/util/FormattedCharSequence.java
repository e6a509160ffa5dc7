// Stand-in for the game's FormattedCharSequence: text in display order.
package net.minecraft.util;

public interface FormattedCharSequence {
    String getString();
}
