// Stand-in for the game's NarrationElementOutput: nothing is narrated.
package net.minecraft.client.gui.narration;

public interface NarrationElementOutput {
}
