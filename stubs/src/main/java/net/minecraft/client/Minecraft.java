// Stand-in for the game client: the state the mod reads, and a host side that presses keys, clicks and ticks.
package net.minecraft.client;

import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.InputWithModifiers;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class Minecraft {
    private static final int EAT_TICKS = 32;
    private static Minecraft instance;
    public final Options options = new Options();
    public final Font font = new Font();
    private final SoundManager soundManager = new SoundManager();
    public LocalPlayer player;
    public ClientLevel level;
    public MultiPlayerGameMode gameMode;
    public HitResult hitResult = BlockHitResult.miss(Vec3.ZERO, Direction.UP, new BlockPos(0, 0, 0));
    public Screen screen;
    /** Host side: the GUI size screens are laid out in, and the single-player state. */
    public int guiWidth = 427;
    public int guiHeight = 240;
    public boolean localServer = true;
    public boolean paused;
    private int useTicks;

    public static Minecraft getInstance() {
        return instance;
    }

    /** Host side: the game starts a new client. */
    public static Minecraft start() {
        return instance = new Minecraft();
    }

    public void setScreen(Screen newScreen) {
        if (screen != null) {
            screen.removed();
        }
        screen = newScreen;
        if (newScreen != null) {
            newScreen.init(this, guiWidth, guiHeight);
        }
    }

    public boolean isLocalServer() {
        return localServer;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean hasShiftDown() {
        return options.keyShift.isDown();
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    /** Host side: a key pressed, by GLFW key code. */
    public void pressKey(int key) {
        KeyMappingRegistry.MAPPINGS.stream().filter(mapping -> mapping.getKey() == key).forEach(KeyMapping::click);
    }

    /** Host side: a mouse click on the open screen. */
    public void click(double x, double y, int button) {
        screen.mouseClicked(x, y, new InputWithModifiers(button));
    }

    /** Host side: one game tick, then the mod's tick listeners. */
    public void tick() {
        if (player != null) {
            player.tick();
            ItemStack held = player.getMainHandItem();
            FoodProperties food = held.get(DataComponents.FOOD);
            // Every food takes 32 ticks of held use here, whatever its own eating time, and is
            // eaten even when the player is full; the game checks both.
            if (food != null && options.keyUse.isDown()) {
                if (++useTicks >= EAT_TICKS) {
                    player.getFoodData().eat(food.nutrition());
                    held.shrink(1);
                    useTicks = 0;
                }
            } else {
                useTicks = 0;
            }
        }
        ClientTickEvent.CLIENT_POST.listeners().forEach(listener -> listener.tick(this));
    }
}
