package com.valnenia.automining.util;

import net.minecraft.network.chat.Component;

/**
 * Texts and sizes shared by the messages and the settings screen.
 */
public class StandardComponents {
    public static Component colon;
    public static Component on;
    public static Component off;

    /**
     * This must run before on, off or colon is used. Until then they are null, and
     * booleanTextComponent returns null.
     */
    public static void init() {
        colon = Component.literal(": ");
        on = Component.translatable("automining.on");
        off = Component.translatable("automining.off");
    }

    /**
     * Width of a widget that takes 1/parts of the 12-column settings grid (312 pixels) less its
     * 2-pixel cell padding on both sides: 1 gives 308, 2 gives 152, 3 gives 100.
     */
    public static int getWidgetWidth(int parts) {
        // Integer division rounds down: 5 parts give 62 - 4 = 58. 0 parts throws.
        return 312 / parts - 4;
    }
}
