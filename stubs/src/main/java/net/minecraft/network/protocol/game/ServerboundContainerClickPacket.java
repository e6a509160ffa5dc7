// Stand-in for the game's ServerboundContainerClickPacket: a container click reported to the server.
package net.minecraft.network.protocol.game;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import net.minecraft.network.HashedStack;
import net.minecraft.world.inventory.ClickType;

public record ServerboundContainerClickPacket(int containerId, int stateId, short slotNum, byte buttonNum, ClickType clickType,
        Int2ObjectMap<HashedStack> changedSlots, HashedStack carriedItem) {
}
