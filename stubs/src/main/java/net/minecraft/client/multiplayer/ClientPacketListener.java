// Stand-in for the game's ClientPacketListener: keeps the packets sent, as no server is there.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import net.minecraft.network.HashedPatchMap;

public class ClientPacketListener {
    /** Host side: the packets sent, oldest first. */
    public final List<Object> sent = new ArrayList<>();

    public HashedPatchMap.HashGenerator decoratedHashOpsGenenerator() {
        return stack -> stack.isEmpty() ? 0 : Objects.hash(stack.getItem(), stack.getCount(), stack.getDamageValue(), stack.enchantments);
    }

    public void send(Object packet) {
        sent.add(packet);
    }
}
