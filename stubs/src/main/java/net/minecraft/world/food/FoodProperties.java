// Stand-in for the game's FoodProperties: how much a food feeds.
package net.minecraft.world.food;

public record FoodProperties(int nutrition) {
}
