// Stand-in for the game's ResourceKey: names an entry of a registry, or a registry itself.
package net.minecraft.resources;

/**
 * Only a name, so keys match on name alone; the game's keys also carry their registry.
 */
public record ResourceKey<T>(String name) {
}
