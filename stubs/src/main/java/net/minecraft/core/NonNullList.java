// Stand-in for the game's NonNullList: a list of slots.
package net.minecraft.core;

import java.util.ArrayList;

/**
 * Accepts null elements, unlike the game's NonNullList, which rejects them.
 */
public class NonNullList<E> extends ArrayList<E> {
}
