/*
 * Checks mining through ticks and block reads: the aimed block in simple mode, the range box and
 * shapes in normal mode, tool choice and swapping, tool saving, locked save mining, and skipped
 * blocks. Several tests call start() midway and set the mode again after it.
 */
package com.valnenia.automining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnenia.automining.SettingMenu.SaveMiningModes;
import com.valnenia.automining.SettingMenu.widgets.enums.Icon;
import com.valnenia.automining.SettingMenu.widgets.enums.Modes;
import java.time.Duration;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.protocol.game.ServerboundContainerClickPacket;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import org.junit.jupiter.api.Test;

class MiningTest extends GameTest {
    /**
     * Simple mode disables tool saving and switching, so most tests switch to normal first.
     */
    void normalMode() {
        AutoMining.options.setMode(Modes.normal);
    }

    @Test
    void simpleModeBreaksTheAimedBlockEveryOtherTick() {
        wallAhead(0, 65, 0, 65);
        pressN();
        ticks(13);
        assertEquals("Auto-mining: ON", lastMessage());
        assertEquals(Blocks.STONE, block(0, 65, 2));
        ticks(3);
        assertEquals(Blocks.AIR, block(0, 65, 2));
        // The block survives 13 ticks and is gone by 16. Eight swings in those 16 ticks is one
        // every other tick.
        assertEquals(8, mc.player.swings);

        // Aiming at a creature makes the next tick print the Shift+N hint instead of mining.
        mc.hitResult = new EntityHitResult(new LivingEntity(mc.level));
        ticks(1);
        assertEquals("Aiming at a creature: use Shift+N to attack it", lastMessage());
    }

    @Test
    void normalModeBreaksTheFaceOfTheRangeBox() {
        normalMode();
        wallAhead(-1, 64, 1, 66);
        fill(Blocks.STONE, -1, 64, 3, 1, 66, 3);
        pressN();
        ticks(120);
        for (int x = -1; x <= 1; x++) {
            for (int y = 64; y <= 66; y++) {
                assertEquals(Blocks.AIR, block(x, y, 2), x + " " + y);
                assertEquals(Blocks.STONE, block(x, y, 3), x + " " + y);
            }
        }
        // Only the z 2 face of the 3 by 3 box is mined and the z 3 layer stays. Nine broken stones
        // wear the pickaxe by 9.
        assertEquals(9, mc.player.getMainHandItem().getDamageValue());
    }

    @Test
    void switchesToTheBestCorrectTool() throws Exception {
        normalMode();
        fill(Blocks.STONE, 0, 65, 2, 0, 65, 2);
        aim(0, 65, 2);
        give(1, Items.WOODEN_PICKAXE);
        give(2, Items.IRON_PICKAXE);
        give(3, Items.IRON_PICKAXE).enchantments.put(Enchantments.EFFICIENCY, 3);
        pressN();
        ticks(1);
        // Of wooden, iron and Efficiency 3 iron pickaxes, the enchanted one in slot 3 is chosen.
        assertEquals(3, mc.player.getInventory().getSelectedSlot());

        start();
        normalMode();
        fill(Blocks.STONE, 0, 65, 2, 0, 65, 2);
        aim(0, 65, 2);
        ItemStack pickaxe = give(20, Items.IRON_PICKAXE);
        pressN();
        ticks(1);
        assertEquals(pickaxe, mc.player.getInventory().getItem(0));
        assertTrue(mc.player.getInventory().getItem(20).isEmpty());
        // A tool in slot 20, outside the hotbar, reaches slot 0 through a single container click
        // packet naming slot 20, button 0 and two changed slots.
        assertEquals(1, mc.player.connection.sent.size());
        ServerboundContainerClickPacket packet = (ServerboundContainerClickPacket) mc.player.connection.sent.get(0);
        assertEquals(20, packet.slotNum());
        assertEquals(0, packet.buttonNum());
        assertEquals(2, packet.changedSlots().size());
    }

    @Test
    void saveToolNeverBreaksWithAnAlmostBrokenTool() throws Exception {
        normalMode();
        wallAhead(0, 65, 0, 65);
        mc.player.getMainHandItem().setDamageValue(241);
        pressN();
        ticks(40);
        assertEquals(Blocks.STONE, block(0, 65, 2));
        // At 241 damage with saveTool on, 40 ticks pass without mining or further wear. A spare in
        // slot 1 is then used instead.
        assertEquals(241, mc.player.getMainHandItem().getDamageValue());

        give(1, Items.IRON_PICKAXE);
        ticks(20);
        assertEquals(1, mc.player.getInventory().getSelectedSlot());
        assertEquals(Blocks.AIR, block(0, 65, 2));

        start();
        normalMode();
        wallAhead(0, 65, 1, 65);
        mc.player.getMainHandItem().setDamageValue(241);
        give(1, Items.IRON_PICKAXE).setDamageValue(241);
        pressN();
        // With both pickaxes near broken, there is no tool to switch to. The timeout fails the
        // test rather than letting the ticks hang.
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> ticks(20));
        assertEquals(Blocks.STONE, block(1, 65, 2));
    }

    @Test
    void singleSaveMiningStopsWhenTheLayerIsDone() throws Exception {
        normalMode();
        AutoMining.options.setSaveMining(SaveMiningModes.SINGLE);
        wallAhead(-1, 64, 1, 66);
        var aimed = mc.hitResult;
        mc.hitResult = BlockHitResult.miss(mc.player.position(), Direction.UP, new BlockPos(0, 0, 0));
        pressN();
        ticks(1);
        assertEquals("Aim at a block to lock save mining onto it", lastMessage());

        mc.hitResult = aimed;
        pressN();
        ticks(1);
        // After the lock, aiming at a creature does not move the target, and the whole 3 by 3
        // layer, including 1 66 2, is finished.
        mc.hitResult = new EntityHitResult(new LivingEntity(mc.level));
        ticks(150);
        assertEquals("Layer finished", lastMessage());
        assertEquals(Blocks.AIR, block(1, 66, 2));
        fill(Blocks.STONE, 0, 65, 2, 0, 65, 2);
        ticks(20);
        // SINGLE stops once the layer is done, so stone put back at 0 65 2 is left alone.
        assertEquals(Blocks.STONE, block(0, 65, 2));

        start();
        normalMode();
        AutoMining.options.setSaveMining(SaveMiningModes.SINGLE);
        AutoMining.options.setMiningRange(2);
        wallAhead(-2, 63, 2, 67);
        pressN();
        ticks(300);
        assertEquals("Layer finished", lastMessage());
        // With range 2, the layer is the 5 by 5 face over x -2..2 and y 63..67, and its corner 2
        // 63 2 is cleared.
        assertEquals(Blocks.AIR, block(2, 63, 2));
    }

    @Test
    void circleShapeIncludesCellsAtExactlyTheRange() {
        normalMode();
        AutoMining.options.setShape(Icon.Circle);
        AutoMining.options.setMiningRange(2);
        wallAhead(-2, 63, 2, 67);
        pressN();
        ticks(200);
        // Circle at range 2 keeps offsets from the aimed 0 65 within 2. (2,0) and (0,2) sit
        // exactly at 2 and (-1,-1) at about 1.41, while (2,1) and (-1,-2), at about 2.24, stay
        // stone.
        assertEquals(Blocks.AIR, block(2, 65, 2));
        assertEquals(Blocks.AIR, block(0, 67, 2));
        assertEquals(Blocks.AIR, block(-1, 64, 2));
        assertEquals(Blocks.STONE, block(2, 66, 2));
        assertEquals(Blocks.STONE, block(-1, 63, 2));
    }

    @Test
    void skipsFluidsBedrockAndBlockEntitiesButBreaksNoToolBlocks() {
        normalMode();
        wallAhead(0, 65, 0, 65);
        fill(Blocks.WATER, -1, 64, 2, -1, 64, 2);
        fill(Blocks.BEDROCK, 1, 64, 2, 1, 64, 2);
        fill(Blocks.CHEST, -1, 66, 2, -1, 66, 2);
        fill(Blocks.DIRT, 1, 66, 2, 1, 66, 2);
        pressN();
        ticks(60);
        // Dirt needs no tool yet is broken, while water, bedrock and the chest remain.
        assertEquals(Blocks.AIR, block(1, 66, 2));
        assertEquals(Blocks.AIR, block(0, 65, 2));
        assertEquals(Blocks.WATER, block(-1, 64, 2));
        assertEquals(Blocks.BEDROCK, block(1, 64, 2));
        assertEquals(Blocks.CHEST, block(-1, 66, 2));
    }
}
