/*
 * Drives auto-attack through simulated key presses and ticks. Before each test, a living entity
 * with 100 health is set as the hit result, so damage is read straight from its health. Each iron
 * sword hit here takes 6.
 */
package com.valnenia.automining;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.valnenia.automining.SettingMenu.widgets.enums.Modes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.phys.EntityHitResult;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class AttackTest extends GameTest {
    LivingEntity target;

    @BeforeEach
    void aimAtTarget() {
        target = new LivingEntity(mc.level);
        target.setPos(0.5, 64, 2.5);
        target.setHealth(100);
        mc.hitResult = new EntityHitResult(target);
    }

    /**
     * Holds Shift for exactly one tick so the N press registers as Shift+N, then releases it so a
     * later plain pressN turns attacking off.
     */
    void shiftN() {
        mc.options.keyShift.setDown(true);
        pressN();
        ticks(1);
        mc.options.keyShift.setDown(false);
    }

    @Test
    void shiftNAttacksAtTheSetDelayAndNStops() {
        AutoMining.options.setAttackSpeed(10);
        give(0, Items.IRON_SWORD);
        shiftN();
        assertEquals("Auto-attacking: ON", lastMessage());
        ticks(20);
        // A 10-tick delay over 20 ticks gives two hits of 6 (100 - 12 = 88), with one swing each.
        assertEquals(100 - 2 * 6, target.getHealth());
        assertEquals(2, mc.player.swings);

        pressN();
        ticks(30);
        assertEquals("Auto-attacking: OFF", lastMessage());
        assertEquals(100 - 2 * 6, target.getHealth());
    }

    @Test
    void delayZeroWaitsForFullAttackStrength() {
        give(0, Items.IRON_SWORD);
        shiftN();
        // With delay 0, the first hit has landed by tick 11 and the second comes on tick 12, once
        // attack strength is full again.
        ticks(11);
        assertEquals(100 - 6, target.getHealth());
        ticks(1);
        assertEquals(100 - 2 * 6, target.getHealth());
    }

    @Test
    void simpleModeRefusesANonWeapon() {
        give(0, Items.IRON_PICKAXE);
        shiftN();
        ticks(20);
        assertEquals("Hold a weapon to auto-attack", lastMessage());
        assertEquals(100, target.getHealth());
    }

    @Test
    void normalModeSwitchesToTheSharpestWeaponOrStops() throws Exception {
        AutoMining.options.setMode(Modes.normal);
        give(0, Items.IRON_PICKAXE);
        give(1, Items.IRON_SWORD);
        give(2, Items.IRON_SWORD).enchantments.put(Enchantments.SHARPNESS, 2);
        give(3, Items.IRON_SWORD).enchantments.put(Enchantments.SHARPNESS, 1);
        shiftN();
        assertEquals(2, mc.player.getInventory().getSelectedSlot());
        // Wearing down the held Sharpness 2 sword makes the next tick move to slot 3, the
        // Sharpness 1 sword, passing over the plain sword in slot 1.
        mc.player.getMainHandItem().setDamageValue(246);
        ticks(1);
        assertEquals(3, mc.player.getInventory().getSelectedSlot());

        // start() boots a fresh game and options, so the aim and mode are set again.
        start();
        aimAtTarget();
        AutoMining.options.setMode(Modes.normal);
        give(0, Items.IRON_PICKAXE);
        shiftN();
        assertEquals("No usable weapon left", lastMessage());
        ticks(20);
        assertEquals(100, target.getHealth());
    }
}
