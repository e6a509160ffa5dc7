// Stand-in for the game's FormattedText: text that can be read as a string.
package net.minecraft.network.chat;

import java.util.Arrays;
import java.util.stream.Collectors;

public interface FormattedText {
    String getString();

    static FormattedText composite(FormattedText... parts) {
        return () -> Arrays.stream(parts).map(FormattedText::getString).collect(Collectors.joining());
    }
}
