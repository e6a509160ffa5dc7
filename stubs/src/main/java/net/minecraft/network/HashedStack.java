// Stand-in for the game's HashedStack: an item stack as a hash, as the client reports it to the server.
package net.minecraft.network;

import net.minecraft.world.item.ItemStack;

public interface HashedStack {
    boolean matches(ItemStack stack, HashedPatchMap.HashGenerator generator);

    static HashedStack create(ItemStack stack, HashedPatchMap.HashGenerator generator) {
        int hash = generator.hash(stack);
        return (other, otherGenerator) -> otherGenerator.hash(other) == hash;
    }
}
