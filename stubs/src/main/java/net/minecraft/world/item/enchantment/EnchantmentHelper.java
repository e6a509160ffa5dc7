// Stand-in for the game's EnchantmentHelper: an item's level of an enchantment.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import net.minecraft.world.item.ItemStack;

public class EnchantmentHelper {
    public static int getItemEnchantmentLevel(Holder.Reference<Enchantment> enchantment, ItemStack stack) {
        return stack.enchantments.getOrDefault(enchantment.key(), 0);
    }
}
