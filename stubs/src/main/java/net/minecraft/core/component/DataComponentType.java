// Stand-in for the game's DataComponentType: the type of a piece of item data.
package net.minecraft.core.component;

public record DataComponentType<T>(String name) {
}
