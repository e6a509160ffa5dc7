// Stand-in for the game's Enchantments: the keys of the enchantments the mod reads.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceKey;

public class Enchantments {
    public static final ResourceKey<Enchantment> EFFICIENCY = new ResourceKey<>("efficiency");
    public static final ResourceKey<Enchantment> SHARPNESS = new ResourceKey<>("sharpness");
}
