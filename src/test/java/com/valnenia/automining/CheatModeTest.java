/*
 * Checks cheat-mode walking, fake sneak and the nuker. Every test starts in cheat mode with
 * walking on at speed 4, and N starts and stops the run.
 */
package com.valnenia.automining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnenia.automining.SettingMenu.widgets.enums.KeyInput;
import com.valnenia.automining.SettingMenu.widgets.enums.Modes;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CheatModeTest extends GameTest {
    @BeforeEach
    void walking() {
        AutoMining.options.setMode(Modes.cheat);
        AutoMining.options.setDoWalk(true);
        AutoMining.options.setWalkSpeed(4);
    }

    @Test
    void walksToTheLeftOfTheViewAndStopsWithMining() {
        AutoMining.options.setWalkDirection(KeyInput.left);
        pressN();
        ticks(11);
        Vec3 pos = mc.player.position();
        // Eleven ticks walking left while facing +z move the player from x 0.5 to 2.5, with z
        // unchanged.
        assertEquals(2.5, pos.x, 1e-6);
        assertEquals(0.5, pos.z, 1e-6);

        pressN();
        ticks(5);
        assertEquals(Vec3.ZERO.length(), mc.player.getDeltaMovement().length());
        // Stopping mining also stops walking: the player coasts to x 2.7 and then has zero
        // velocity.
        assertEquals(2.7, mc.player.position().x, 1e-6);
    }

    @Test
    void nukerClearsTheBoxAroundThePlayerButNotBelowTheFeet() {
        AutoMining.options.setDoWalk(false);
        AutoMining.options.setUseNuker(true);
        fill(Blocks.DIRT, -1, 63, -1, 1, 66, 1);
        pressN();
        ticks(500);
        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                for (int y = 64; y <= 66; y++) {
                    assertEquals(Blocks.AIR, block(x, y, z), x + " " + y + " " + z);
                }
                // The y 63 layer under the feet stays, while y 64..66 of the 3 by 3 around the
                // player is cleared.
                assertEquals(Blocks.DIRT, block(x, 63, z));
            }
        }
    }

    @Test
    void fakeSneakStopsAtTheEdge() {
        // A single stone sits under the start. Fake sneak halts forward walking at z 0.9, still
        // over it, and turning fake sneak off lets the player pass z 1.
        fill(Blocks.STONE, 0, 63, 0, 0, 63, 0);
        pressN();
        ticks(10);
        assertEquals(0.9, mc.player.position().z, 1e-6);

        AutoMining.options.setFakeSneak(false);
        ticks(10);
        assertTrue(mc.player.position().z > 1);
    }

    @Test
    void autoWalkWaitsWhileTheBoxHasWork() {
        AutoMining.options.setAutoWalk(true);
        wallAhead(-1, 64, 1, 66);
        pressN();
        ticks(60);
        // While the 3 by 3 wall still has blocks, auto walk holds the player at z 0.5. Block 1 64
        // 2 is still stone after 60 ticks, and the player moves only later.
        assertEquals(0.5, mc.player.position().z, 1e-6);
        assertEquals(Blocks.STONE, block(1, 64, 2));
        ticks(60);
        assertTrue(mc.player.position().z > 0.5);
    }
}
