// Stand-in for the game's player inventory menu: slot i is inventory slot i; a SWAP click swaps it with a hotbar slot.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class AbstractContainerMenu {
    public final int containerId = 0;
    public final NonNullList<Slot> slots = new NonNullList<>();
    private int stateId;

    public AbstractContainerMenu(Inventory inventory) {
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            slots.add(new Slot(inventory, i));
        }
    }

    public void clicked(int slot, int button, ClickType clickType, Player player) {
        // Only SWAP clicks act here; the game handles every click type.
        if (clickType == ClickType.SWAP) {
            ItemStack stack = slots.get(slot).getItem();
            slots.get(slot).set(slots.get(button).getItem());
            slots.get(button).set(stack);
            stateId++;
        }
    }

    public ItemStack getCarried() {
        return ItemStack.EMPTY;
    }

    public int getStateId() {
        return stateId;
    }
}
