// Stand-in for the game's Player: inventory, hunger, creative flag, digging and attack strength.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class Player extends LivingEntity {
    /**
     * One fixed cooldown for every item; the game derives it from the attack speed attribute.
     */
    private static final float ATTACK_COOLDOWN_TICKS = 12;
    private final Inventory inventory = new Inventory();
    private final FoodData foodData = new FoodData();
    public final AbstractContainerMenu containerMenu = new AbstractContainerMenu(inventory);
    /** Host side: the messages shown, newest last, and the hand swings. */
    public final List<Component> messages = new ArrayList<>();
    public int swings;
    public boolean creative;
    private int attackStrengthTicker = 100;

    public Player(Level level) {
        super(level);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getMainHandItem() {
        return inventory.getItem(inventory.getSelectedSlot());
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public boolean isCreative() {
        return creative;
    }

    public double blockInteractionRange() {
        // Fixed at 4.5; the game reads an attribute, 4.5 by default and higher in creative.
        return 4.5;
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        messages.add(message);
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + message.getString());
    }

    public void swing(InteractionHand hand) {
        swings++;
    }

    public boolean hasCorrectToolForDrops(BlockState state) {
        Tool tool = getMainHandItem().get(DataComponents.TOOL);
        return !state.requiresCorrectToolForDrops() || tool != null && tool.isCorrectForDrops(state);
    }

    public float getDestroySpeed(BlockState state) {
        ItemStack held = getMainHandItem();
        Tool tool = held.get(DataComponents.TOOL);
        float speed = tool == null ? 1 : tool.getMiningSpeed(state);
        int efficiency = held.enchantments.getOrDefault(Enchantments.EFFICIENCY, 0);
        // Efficiency as in the game, but none of the game's haste, water or off-ground changes.
        return speed > 1 && efficiency > 0 ? speed + efficiency * efficiency + 1 : speed;
    }

    public float getAttackStrengthScale(float partialTick) {
        return (float) Math.min(1, (attackStrengthTicker + partialTick) / ATTACK_COOLDOWN_TICKS);
    }

    public void resetAttackStrengthTicker() {
        attackStrengthTicker = 0;
    }

    @Override
    public void tick() {
        attackStrengthTicker++;
        super.tick();
    }
}
