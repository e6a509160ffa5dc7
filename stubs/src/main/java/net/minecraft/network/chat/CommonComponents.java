// Stand-in for the game's CommonComponents: the shared button texts.
package net.minecraft.network.chat;

public class CommonComponents {
    public static final Component GUI_DONE = Component.literal("Done");
    public static final Component GUI_PROCEED = Component.literal("Proceed");
    public static final Component GUI_CANCEL = Component.literal("Cancel");
    public static final Component ELLIPSIS = Component.literal("...");
}
