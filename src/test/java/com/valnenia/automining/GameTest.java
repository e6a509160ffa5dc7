/*
 * Each test gets a fresh client booted into its own temporary folder. Helpers advance ticks, press
 * keys, place blocks, give items, read the newest chat message, and find and click screen widgets
 * by label prefix.
 */
package com.valnenia.automining;

import com.valnenia.automining.neoforge.AutoMiningNeoForge;
import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import org.lwjgl.glfw.GLFW;

/** Boots the mod through its @Mod class in the game's order; the player stands at 0.5 64 0.5 facing +z. */
abstract class GameTest {
    @TempDir
    Path gameFolder;
    Minecraft mc;

    @BeforeEach
    void start() throws Exception {
        // options is static, so it is cleared before booting and no setting from the previous test
        // carries over.
        AutoMining.options = null;
        mc = Main.boot(gameFolder, AutoMiningNeoForge.class);
    }

    void ticks(int count) {
        for (int i = 0; i < count; i++) {
            mc.tick();
        }
    }

    void pressN() {
        mc.pressKey(GLFW.GLFW_KEY_N);
    }

    /** Aims at the north face of a block, the side facing the player. */
    void aim(int x, int y, int z) {
        // The hit point is the centre of the block's lowest-z face, the north face, which looks
        // toward a player standing at z 0.5.
        mc.hitResult = new BlockHitResult(new Vec3(x + 0.5, y + 0.5, z), Direction.NORTH, new BlockPos(x, y, z));
    }

    void fill(Block block, int x0, int y0, int z0, int x1, int y1, int z1) {
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    mc.level.setBlock(new BlockPos(x, y, z), block.defaultBlockState());
                }
            }
        }
    }

    Block block(int x, int y, int z) {
        return mc.level.getBlockState(new BlockPos(x, y, z)).getBlock();
    }

    ItemStack give(int slot, Item item) {
        ItemStack stack = new ItemStack(item);
        mc.player.getInventory().setItem(slot, stack);
        return stack;
    }

    String lastMessage() {
        // Returns the text of the newest message. With none sent, this fails with an index error.
        return mc.player.messages.get(mc.player.messages.size() - 1).getString();
    }

    AbstractWidget widget(String label) {
        // Returns the first widget whose label starts with the text, or null. A prefix like "Walk:
        // " matches whatever value follows.
        return mc.screen.children().stream().filter(w -> w.getMessage().getString().startsWith(label)).findFirst().orElse(null);
    }

    void click(String label, int button) {
        AbstractWidget widget = widget(label);
        // Clicks 5 pixels in from the widget's top-left corner, so the label must exist on the
        // current screen.
        mc.click(widget.getX() + 5, widget.getY() + 5, button);
    }

    /** A stone wall at z = 2 from x0..x1 and y0..y1, an iron pickaxe in hand, aimed at 0 65 2. */
    void wallAhead(int x0, int y0, int x1, int y1) {
        fill(Blocks.STONE, x0, y0, 2, x1, y1, 2);
        give(0, Items.IRON_PICKAXE);
        aim(0, 65, 2);
    }
}
