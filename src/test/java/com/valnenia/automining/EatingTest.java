/*
 * Checks auto-eating in normal mode. Each test starts with food level 4, keepFood 3, an iron
 * pickaxe in slot 0 and stone to mine at 0 65 2.
 */
package com.valnenia.automining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnenia.automining.SettingMenu.widgets.enums.Modes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class EatingTest extends GameTest {
    @BeforeEach
    void hungryMiner() {
        AutoMining.options.setMode(Modes.normal);
        AutoMining.options.setKeepFood(3);
        mc.player.getFoodData().setFoodLevel(4);
        wallAhead(0, 65, 0, 65);
    }

    @Test
    void eatsTheFoodInTheInventoryAndTakesTheToolBack() {
        ItemStack bread = give(3, Items.BREAD);
        pressN();
        ticks(60);
        // Bread adds 5 to the level of 4, giving 9. Afterwards slot 0 is selected again, use is
        // released, and mining clears the block.
        assertEquals(9, mc.player.getFoodData().getFoodLevel());
        assertTrue(bread.isEmpty());
        assertEquals(0, mc.player.getInventory().getSelectedSlot());
        assertFalse(mc.options.keyUse.isDown());
        ticks(20);
        assertEquals(Blocks.AIR, block(0, 65, 2));
    }

    @Test
    void goldenApplesOnlyWithEpicFoodAndNoFoodStopsMining() {
        give(5, Items.GOLDEN_APPLE);
        pressN();
        ticks(1);
        // A golden apple alone counts as no food while epicFood is off, so mining stops on the
        // first tick and the block remains. With epicFood on, slot 5 is selected to eat it.
        assertEquals("No food left: auto-mining stopped", lastMessage());
        ticks(30);
        assertEquals(Blocks.STONE, block(0, 65, 2));

        AutoMining.options.setEpicFood(true);
        pressN();
        ticks(10);
        assertEquals(5, mc.player.getInventory().getSelectedSlot());
    }

    @Test
    void eatingWaitsWhileAimingAtABlockThatReactsToUse() {
        give(0, Items.BREAD);
        // A chest at the aimed spot reacts to use, so use is not held there. Once the spot is
        // stone again, the bread gets eaten.
        fill(Blocks.CHEST, 0, 65, 2, 0, 65, 2);
        pressN();
        ticks(50);
        assertFalse(mc.options.keyUse.isDown());

        fill(Blocks.STONE, 0, 65, 2, 0, 65, 2);
        ticks(70);
        assertEquals(9, mc.player.getFoodData().getFoodLevel());
    }

    @Test
    void simpleModeNeverEats() {
        // Simple mode leaves the food level at 4 even with bread in hand.
        AutoMining.options.setMode(Modes.simple);
        give(0, Items.BREAD);
        pressN();
        ticks(60);
        assertEquals(4, mc.player.getFoodData().getFoodLevel());
    }
}
