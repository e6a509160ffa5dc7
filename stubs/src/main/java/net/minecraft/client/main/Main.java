// Stand-in for the game's launcher and NeoForge's loader: boots a mod in the game's order, and runs the example.
package net.minecraft.client.main;

import dev.architectury.event.events.client.ClientLifecycleEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.platform.Platform;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.locale.Language;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

/**
 * Unlike the game's Main, which reads launch arguments and opens the game window, this class only
 * runs the mod inside the stubs, without a window.
 */
public class Main {
    /**
     * Starts the client with the game folder, constructs the @Mod class named in neoforge.mods.toml,
     * fires client setup, joins a world (an empty level, the player at 0.5 64 0.5 facing +z) and
     * fires level load.
     */
    public static Minecraft boot(Path gameFolder, Class<?> modClass) throws ReflectiveOperationException, IOException {
        Platform.gameFolder = gameFolder;
        ClientLifecycleEvent.CLIENT_SETUP.clearListeners();
        ClientLifecycleEvent.CLIENT_LEVEL_LOAD.clearListeners();
        ClientTickEvent.CLIENT_POST.clearListeners();
        KeyMappingRegistry.MAPPINGS.clear();
        Minecraft mc = Minecraft.start();
        String modId = modClass.getAnnotation(Mod.class).value();
        try (InputStream toml = Main.class.getResourceAsStream("/META-INF/neoforge.mods.toml")) {
            if (toml == null || !new String(toml.readAllBytes(), StandardCharsets.UTF_8).contains("modId=\"" + modId + "\"")) {
                throw new IllegalStateException("neoforge.mods.toml does not list " + modId);
            }
        }
        Language.getInstance().load(modId);
        modClass.getDeclaredConstructor().newInstance();
        ClientLifecycleEvent.CLIENT_SETUP.listeners().forEach(listener -> listener.stateChanged(mc));
        mc.level = new ClientLevel();
        mc.player = new LocalPlayer(mc.level);
        mc.player.setPos(0.5, 64, 0.5);
        mc.gameMode = new MultiPlayerGameMode(mc);
        ClientLifecycleEvent.CLIENT_LEVEL_LOAD.listeners().forEach(listener -> listener.act(mc.level));
        return mc;
    }

    /** The example: a stone wall two blocks ahead, mined with an iron pickaxe, then the settings screen. */
    public static void main(String[] args) throws Exception {
        // args is ignored; the game folder is always run and the mod class is named here.
        Minecraft mc = boot(Path.of("run"), Class.forName("com.valnenia.automining.neoforge.AutoMiningNeoForge"));
        for (int x = -1; x <= 1; x++) {
            for (int y = 64; y <= 66; y++) {
                mc.level.setBlock(new BlockPos(x, y, 2), Blocks.STONE.defaultBlockState());
            }
        }
        mc.player.getInventory().setItem(0, new ItemStack(Items.IRON_PICKAXE));
        mc.hitResult = new BlockHitResult(new Vec3(0.5, 65.5, 2), Direction.NORTH, new BlockPos(0, 65, 2));
        mc.pressKey(GLFW.GLFW_KEY_N);
        for (int tick = 0; tick < 100; tick++) {
            mc.tick();
        }
        for (int x = -1; x <= 1; x++) {
            for (int y = 64; y <= 66; y++) {
                BlockPos pos = new BlockPos(x, y, 2);
                System.out.println("block " + pos + (mc.level.isEmptyBlock(pos) ? " broken" : " still there"));
            }
        }
        mc.pressKey(GLFW.GLFW_KEY_O);
        mc.tick();
        System.out.println("screen: " + mc.screen.getTitle().getString());
        for (AbstractWidget widget : mc.screen.children()) {
            System.out.println("  " + widget.getClass().getSimpleName() + " at " + widget.getX() + "," + widget.getY() + ": " + widget.getMessage().getString());
        }
    }
}
