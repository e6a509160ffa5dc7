// Stand-in for the game's HashedPatchMap: only its hash generator is used.
package net.minecraft.network;

import net.minecraft.world.item.ItemStack;

public interface HashedPatchMap {
    interface HashGenerator {
        int hash(ItemStack stack);
    }
}
