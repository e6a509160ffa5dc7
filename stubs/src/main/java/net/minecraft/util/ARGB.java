// Stand-in for the game's ARGB colour helpers.
package net.minecraft.util;

public class ARGB {
    public static int white(float alpha) {
        return Mth.ceil(alpha * 255.0F) << 24 | 0xFFFFFF;
    }
}
