// Stand-in for the game's Weapon data: the damage of one hit.
package net.minecraft.world.item.component;

public record Weapon(float damage) {
}
