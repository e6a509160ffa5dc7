/*
 * Runs client-side automation that, once toggled on with a key, keeps mining the block under the
 * crosshair (or a shaped box of blocks around it), attacks the entity under the crosshair, eats
 * when hunger falls to a set level, and swaps in better tools, weapons or food. onEvent handles
 * the two key mappings and sets the shared switches keyDown, attack and blockTarget. clientTick
 * reads the options every tick and, while keyDown is set, handles eating first, then cheat-mode
 * walking and nuking, then mining or attacking. miningFlags records per-cell progress around the
 * current center and is reset whenever that center changes; delayTimer paces both mining and
 * attacking. onInitializeClient must run before anything else, because it sets mc and creates the
 * key mappings that the other methods read.
 */
package com.valnenia.automining;

import com.valnenia.automining.SettingMenu.SaveMiningModes;
import com.valnenia.automining.SettingMenu.SettingScreen;
import com.valnenia.automining.SettingMenu.cheatMode.FakeSneakHelper;
import com.valnenia.automining.SettingMenu.widgets.enums.DestroyState;
import com.valnenia.automining.SettingMenu.widgets.enums.Icon;
import com.valnenia.automining.SettingMenu.widgets.enums.KeyInput;
import com.valnenia.automining.SettingMenu.widgets.enums.Modes;
import com.valnenia.automining.util.Util;
import com.google.common.collect.Lists;
import com.mojang.text2speech.Narrator;

import dev.architectury.event.events.client.ClientLifecycleEvent;
import dev.architectury.event.events.client.ClientTickEvent;
import dev.architectury.registry.client.keymappings.KeyMappingRegistry;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.NonNullList;
import net.minecraft.core.Registry;
import net.minecraft.core.Vec3i;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.HashedStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ServerboundContainerClickPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.HitResult.Type;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.glfw.GLFW;

import static com.valnenia.automining.SettingMenu.SaveMiningModes.OFF;
import static com.valnenia.automining.SettingMenu.SaveMiningModes.SINGLE;
import static com.valnenia.automining.util.StandardComponents.colon;
import static com.valnenia.automining.util.StandardComponents.off;
import static com.valnenia.automining.util.StandardComponents.on;

public class ClientProcesses {
    private static final ResourceLocation EXAMPLE_PACKET_ID = ResourceLocation.fromNamespaceAndPath("automining", "cheat_mode");
    /**
     * Created in onInitializeClient with a default key of N, so it is null until that method has
     * run.
     */
    public static KeyMapping toggleAutoclick;
    public static KeyMapping openMenu;
    // automining related
    private final DestroyState @NotNull [][][] miningFlags = new DestroyState[20][20][20];
    double medianSpeed = 0;
    private Minecraft mc;
    /**
     * Master switch for the tick work: clientTick returns right after reading options while this
     * is false, and it is set or cleared by the toggle key, running out of food or tools, or
     * finishing a layer.
     */
    private boolean keyDown = false;
    /**
     * Countdown shared by block breaking and entity attacking, so one pause applies to whichever
     * action is running.
     */
    private int delayTimer = 0;
    /**
     * True for auto-attack, false for auto-mining; in attack mode the BLOCK case does nothing and
     * the ENTITY case attacks.
     */
    private boolean attack = false;
    /**
     * In save-mining mode this is the fixed target captured when mining was switched on; otherwise
     * it is the last target, compared each tick to detect a new block or face.
     */
    private BlockHitResult blockTarget;
    /**
     * Foot position from the last cheat-mode tick; nuker mode compares against it to reset
     * progress once the player has moved to another block.
     */
    private Vec3 prevPos;
    /**
     * Assigned from mc.player in onEvent whenever no screen is open, and read by clientTick and
     * all helper methods.
     */
    private LocalPlayer player;
    /**
     * Set while an eat is under way; once hunger is above the threshold, the next tick releases
     * the use key and restores prevSlot.
     */
    private boolean refillFood = false;
    /**
     * Rounded mining range, refreshed at the start of every tick; searchForTool also reads it to
     * size its durability margin.
     */
    private int range = 0;
    /**
     * Cooldown in ticks between eating attempts: 10 after a normal attempt, 40 when the targeted
     * block would react to a right click.
     */
    private int toggleState = 0;
    /**
     * Slot selected before switching to food, restored by the refill branch of clientTick and then
     * reset to 0.
     */
    private int prevSlot = 0;
    /**
     * Written by mineRanged: true when no block other than the center was broken, started or made
     * to trigger a tool switch, so cheat-mode auto-walk only moves once the surroundings are
     * cleared.
     */
    private boolean walkForward = false;

    /**
     * Takes offsets from the box center and decides whether that cell belongs to the chosen shape;
     * in nuker mode the shape is ignored and any cell from one below the center upward counts.
     */
    public static boolean checkShape(int x, int y, int z) {
        Icon shape = AutoMining.options.getShape();
        if (AutoMining.options.shouldUseNuker()){
            return y>=-1;
        }
        return switch (shape) {
            case Square -> true;
            // A cell is on the cross when at least two of its offsets are zero, so (0,0,3) is in
            // but (1,0,3) is not.
            case Cross -> (x==0 && y==0) || (x==0 && z==0) || (y==0 && z==0);
            case Hline -> y == 0;
            case Vline -> x==0 && z==0;
            // A cell at exactly the range belongs to the circle: with range 2, (2,0,0) gives 4 and
            // is inside, while (2,1,0) gives 5 and is outside.
            case Circle -> x*x+y*y+z*z <= AutoMining.options.getMiningRange() * AutoMining.options.getMiningRange();
        };
    }

    /**
     * An item counts as a weapon only if it carries the WEAPON component and either has no TOOL
     * component or has one that cannot break blocks in creative.
     */
    private static boolean isWeapon(ItemStack tool) {
        if (!tool.has(DataComponents.WEAPON)) {
            return false;
        }
        if (tool.has(DataComponents.TOOL)) {
            Tool toolData = tool.get(DataComponents.TOOL);
            assert toolData != null;
            return !toolData.canDestroyBlocksInCreative(); // a tool that can break blocks in creative is not a weapon
        }
        return true;
    }

    /**
     * Stores the client, loads the config, registers a key category with two mappings, hooks
     * onEvent and clientTick into the post-tick event, and rebuilds AutoMining's key map on each
     * level load.
     */
    public void onInitializeClient(Minecraft mc) {
        this.mc = mc;
        System.out.println("Automining Client Init");
        AutoMining.loadConfig();
        KeyMapping.Category category = KeyMapping.Category.register(ResourceLocation.fromNamespaceAndPath("automining", "category"));
        String nameString = "key.automining.";
        toggleAutoclick = new KeyMapping(nameString + "toggleautoclick", GLFW.GLFW_KEY_N, category);
        openMenu = new KeyMapping(nameString + "settings", GLFW.GLFW_KEY_O, category);
        KeyMappingRegistry.register(openMenu);
        KeyMappingRegistry.register(toggleAutoclick);
        ClientTickEvent.CLIENT_POST.register(client -> onEvent());
        ClientTickEvent.CLIENT_POST.register(this::clientTick);
        ClientLifecycleEvent.CLIENT_LEVEL_LOAD.register(level -> AutoMining.initKeyMap());
        // The flags are indexed by offset plus 10, so offsets run from -10 to 9 and the center is
        // [10][10][10]; every cell starts as UNSET.
        for (DestroyState[][] layer : miningFlags) {
            for (DestroyState[] row : layer) {
                Arrays.fill(row, DestroyState.UNSET);
            }
        }
    }

    /**
     * Handles key presses: the settings key opens the menu, and the toggle key switches between
     * off, mining, save-mining and attacking, depending on shift and the options.
     */
    private void onEvent() {
        // Nothing is read while any screen is open, so player keeps its last value during that
        // time.
        if (mc.screen != null) return;
        player = mc.player;
        if (openMenu.consumeClick()) {
            mc.setScreen(new SettingScreen());
            return;
        }
        if (toggleAutoclick.consumeClick()) {
            SaveMiningModes saveMining = AutoMining.options.isSaveMining();
            boolean simpleMode = AutoMining.options.mode() == Modes.simple;
            // Simple mode never uses save mining, whatever the option says.
            if(AutoMining.options.mode() == Modes.simple) saveMining = OFF;
            assert mc.player != null;
            ItemStack itemStack = mc.player.getMainHandItem();
            // Pressing the key while running always switches off. While off, save mining without
            // shift locks onto the block under the crosshair, shift starts attacking, and plain
            // pressing starts normal mining.
            if ((saveMining != OFF && !mc.options.keyShift.isDown()) || keyDown) {
                if (keyDown) {
                    keyDown = false;
                    // Stops any remaining walking motion from cheat mode when the walk option is
                    // on.
                    if (AutoMining.options.getWalkSpeed() > 0){
                        player.setDeltaMovement(Vec3.ZERO);
                    }
                    if (attack)
                        mc.player.displayClientMessage(Component.translatable("automining.autoattacking").append(off), true);
                    else
                        mc.player.displayClientMessage(Component.translatable("automining.automining").append(colon).append(off), true);
                } else if (Objects.requireNonNull(mc.hitResult).getType() == HitResult.Type.BLOCK) {
                    mc.player.displayClientMessage(Component.translatable("automining.automining").append(colon).append(on), true);
                    // Locks the target, and clearing the flags makes the new box start from
                    // scratch.
                    blockTarget = (BlockHitResult) mc.hitResult;
                    for (DestroyState[][] layer : miningFlags) {
                        for (DestroyState[] row : layer) {
                            Arrays.fill(row, DestroyState.UNSET);
                        }
                    }
                    keyDown = true;
                    attack = false;
                } else {
                    mc.player.displayClientMessage(Component.translatable("automining.noSaveTarget"), true);
                }
            } else if (mc.options.keyShift.isDown()) {
                // In simple mode auto-attack starts only while a weapon is held; in the other
                // modes attackEntity can switch to one later.
                if (simpleMode && !isWeapon(itemStack)) {
                    mc.player.displayClientMessage(Component.translatable("automining.selectSword"), true);
                    return;
                }

                attack = true;
                keyDown = true;
                mc.player.displayClientMessage(Component.translatable("automining.autoattacking").append(on), true);
            } else {
                // Normal mining turns on even without a tool in hand; the message only differs
                // between a sword-like tool and a block-breaking one.
                attack = false;
                keyDown = true;
                // A held item without a TOOL component gets no message at all.
                if (itemStack.has(DataComponents.TOOL)) {
                    Tool tooldata = itemStack.get(DataComponents.TOOL);
                    assert tooldata != null;
                    if (!tooldata.canDestroyBlocksInCreative()) {
                        mc.player.displayClientMessage(Component.translatable("automining.autousingtoggledsword"), true);
                    } else {
                        mc.player.displayClientMessage(Component.translatable("automining.automining").append(colon).append(on), true);
                    }
                }
            }
        }
    }

    /**
     * Per-tick worker: checks that the client, player, level and game mode exist, skips ticks
     * while a local game is paused, reads the options, then runs eating, cheat-mode movement and
     * nuking, and finally mining or attacking on the crosshair target.
     */
    public void clientTick(Minecraft mc) {
        if (mc == null) return;
        //Null checks
        if (mc.player == null) return;
        if (mc.isLocalServer() && mc.isPaused()) return;
        if (mc.level == null) return;
        if (mc.gameMode == null) return;
        //Get Settings
        range = (int) Math.round(AutoMining.options.getMiningRange());
        double foodLevel = AutoMining.options.getKeepFood();
        SaveMiningModes saveMining = AutoMining.options.isSaveMining();
        boolean saveTool = AutoMining.options.isSaveTool();
        boolean switchTool = AutoMining.options.isSwitchTool();
        boolean swingTool = AutoMining.options.isSwingTools();
        int breakDelay = (int) Math.round(AutoMining.options.getSpeed());
        int attackDelay = AutoMining.options.getAttackSpeed();
        double walkSpeed = AutoMining.options.getWalkSpeed();
        double reach = mc.player.blockInteractionRange();
        // Simple mode overrides the options: one block only, no eating, no save mining or tool
        // changes, and mining every second tick through breakDelay 1.
        if (AutoMining.options.mode() == Modes.simple) {
            range = 0;
            // The threshold becomes -1, which a food level of 0 or more never reaches, so simple
            // mode never eats.
            foodLevel = -0.5;
            saveMining = OFF;
            saveTool = false;
            switchTool = false;
            breakDelay = 1;
            swingTool = true;
        }

        // Everything below runs only while automation is switched on.
        if (!keyDown) return;
        // Counts the eating cooldown down by one per active tick.
        if (toggleState > 0) {
            toggleState--;
        }
        assert mc.hitResult != null;
        Type resultType = mc.hitResult.getType();
        // The option is doubled before comparing: with keepFood 3, eating starts at food level 6
        // or lower. Every hungry tick returns early, so no mining or attacking happens while
        // eating.
        if (player.getFoodData().getFoodLevel() <= foodLevel * 2) {
            if (toggleState <= 0) {
                // Allows only one eating attempt per 10 ticks while hungry.
                toggleState = 10;
                FoodProperties foodProperties = player.getMainHandItem().get(DataComponents.FOOD);
                if (foodProperties != null) {
                    if (resultType == Type.BLOCK) {
                        BlockHitResult result = (BlockHitResult) mc.hitResult;
                        BlockState blockState = mc.level.getBlockState(result.getBlockPos());

                        // If both a right click with the item and an empty-hand use of the
                        // targeted block would do something, holding use would act on the block
                        // rather than eat, so eating waits 40 ticks.
                        if ((blockState.useItemOn(player.getMainHandItem(), mc.level, player, InteractionHand.MAIN_HAND, result) != InteractionResult.PASS) && (blockState.useWithoutItem(mc.level, player, result) != InteractionResult.PASS)) {
                            toggleState = 40;
                            return;
                        }
                    }
                    // Holding the use key makes the game eat the held food over the next ticks;
                    // refillFood makes sure the key is released afterwards.
                    mc.options.keyUse.setDown(true);
                    refillFood = true;
                } else {
                    // No food in hand: remember the slot, then pick the most nutritious food.
                    // searchforFood returning the current slot means none was found, which stops
                    // automation.
                    int currentSlot = mc.player.getInventory().getSelectedSlot();
                    prevSlot = currentSlot;
                    int newSlot = searchforFood(player);
                    if (currentSlot != newSlot) {
                        selectSlot(newSlot);
                        refillFood = true;
                    } else {
                        mc.player.displayClientMessage(Component.translatable("automining.nofood"), true);
                        keyDown = false;
                        mc.options.keyUse.setDown(false);
                    }
                }
            }
            return;
        }
        // Runs on the first tick with hunger above the threshold after an eat, and uses that whole
        // tick to release the key and return to prevSlot.
        if (refillFood) {
            mc.options.keyUse.setDown(false);
            selectSlot(prevSlot);
            prevSlot = 0;
            refillFood = false;
            return;
        }
        // Cheat mode adds auto-walking and nuker mining before the normal target handling.
        if (AutoMining.options.mode() == Modes.cheat) {
            Vec3 eye = player.getEyePosition();
            Vec3 foot = player.getPosition(0);
            if (AutoMining.options.isAutoWalk()){
                // With auto-walk on, the player only moves when the last mineRanged pass found
                // nothing but the center left, and any walk direction other than forward moves at
                // a third of the speed.
                walkSpeed = walkForward?walkSpeed:0;
                if (AutoMining.options.getWalkDirection()!=KeyInput.forward){
                    walkSpeed = walkSpeed/3.0;
                }
            }
            if (!AutoMining.options.isDoWalk()){
                walkSpeed = 0.0;
            }
            if (walkSpeed > 0) {
                Vec3 delta = player.getDeltaMovement();
                // Keeps only the vertical velocity so gravity and jumping continue, then replaces
                // the horizontal part with the walking step.
                delta = delta.multiply(0, 1, 0);
                Vec3 view = player.getViewVector(0);
                view = view.multiply(1,0,1).normalize();
                // Flattens the view to horizontal and sets its length to walkSpeed/20 per tick, so
                // a walkSpeed of 4 moves 0.2 blocks per tick, about 0.067 sideways.
                view = view.scale(walkSpeed/20);

                double direction = AutoMining.moveMap.get(AutoMining.options.getWalkDirection());
                // Turns the step by the direction's angle from moveMap, converted from degrees to
                // radians.
                view = view.yRot((float) (2 * Math.PI* direction /360.0));
                delta = delta.add(view);
                player.setDeltaMovement(FakeSneakHelper.maybeBackOffFromEdge(player, delta));
            }

            // The block that holds the player's eyes; it becomes the nuker's center.
            BlockPos blockPos = new BlockPos((int) Math.floor(eye.x), (int) Math.floor(eye.y), (int) Math.floor(eye.z));
            if (AutoMining.options.shouldUseNuker()) {
                // Moving the feet into another block resets all progress, because the flags are
                // relative to the old center.
                if (prevPos == null || !Util.isSameBlock(foot, prevPos)) {
                    for (DestroyState[][] layer : miningFlags) {
                        for (DestroyState[] row : layer) {
                            Arrays.fill(row, DestroyState.UNSET);
                        }
                    }
                }
                // The nuker uses a full cube of the mining range around the eyes, with the eye
                // position as the reach origin and the player's facing as the hit face.
                mineRanged(mc, new Vec3i(range, range, range), player.getEyePosition(), blockPos, reach, player.getDirection());
                // The eye block counts as done, so the center-only fallback inside mineRanged is
                // not retried on later ticks.
                miningFlags[10][10][10] = DestroyState.FINISHED;
                prevPos = foot;
                return;
            }
            prevPos = foot;
        }


        // Save mining ignores what the crosshair shows and always works on the stored block
        // target.
        if (attack == false && saveMining != OFF) {
            resultType = Type.BLOCK;
        }
        switch (resultType) {
            case BLOCK -> {
                if (attack) {
                    break;
                }
                BlockHitResult blockraytraceresult;
                // Save mining keeps hitting the locked block; otherwise the current crosshair
                // block is used.
                if (saveMining != OFF) {
                    blockraytraceresult = blockTarget;
                } else {
                    blockraytraceresult = (BlockHitResult) mc.hitResult;
                }

                // A new block or a new face means a new box, so old progress is dropped.
                if (blockTarget == null || !blockTarget.getBlockPos().equals(blockraytraceresult.getBlockPos()) || !blockTarget.getDirection().equals(blockraytraceresult.getDirection())) {
                    blockTarget = blockraytraceresult;
                    for (DestroyState[][] layer : miningFlags) {
                        for (DestroyState[] row : layer) {
                            Arrays.fill(row, DestroyState.UNSET);
                        }
                    }
                }

                Vec3 loc = blockraytraceresult.getLocation();
                BlockPos blockpos = blockraytraceresult.getBlockPos();

                //Check if block is out of range
                if (AutoMining.options.getMaxDistance() <= reach && player.getEyePosition(0f).subtract(blockpos.getX(), blockpos.getY(), blockpos.getZ()).length() > AutoMining.options.getMaxDistance() && saveMining == OFF)
                    break;

                //mining of current block
                if (this.delayTimer > 0) {
                    this.delayTimer--;
                    break;
                }
                // When the countdown is 0 this tick mines and the delay is added back, so
                // breakDelay n acts once every n+1 ticks; with 1 that is every second tick, and
                // with 0 every tick.
                this.delayTimer += breakDelay;
                //Build a box around the target block, flat along the face that was hit.
                Direction direction = blockraytraceresult.getDirection();
                Vec3i axis = direction.getUnitVec3i();

                // The hit face gives the axis to flatten, for example top face UP → (0,1,0).
                axis = new Vec3i(Math.abs(axis.getX()), Math.abs(axis.getY()), Math.abs(axis.getZ()));
                // Zeroes the flattened axis: for a top hit with range 2 this gives ranges (2,0,2),
                // a 5 by 1 by 5 layer. A range above 9 would index past the 20-wide flag array.
                Vec3i multVector = (new Vec3i(1, 1, 1)).subtract(axis);
                int xRange = range * multVector.getX();
                int yRange = range * multVector.getY();
                int zRange = range * multVector.getZ();
                Vec3i ranges = new Vec3i(xRange, yRange, zRange);
                // With range 0 only the target block is handled here, with the same
                // start-then-continue logic that mineRanged uses for its center.
                if (range > 0) {
                    mineRanged(mc, ranges, loc, blockpos, reach, blockraytraceresult.getDirection());
                } else if (!mc.level.isEmptyBlock(blockpos)) {
                    BlockState blockState = mc.level.getBlockState(blockpos);
                    boolean breakBlock = checkBlock();
                    if (breakBlock) {
                        boolean hasTool = Util.blockRequiresTool(blockState);
                        if (shouldBreak(blockState, hasTool)) {
                            // UNSET means no break has been started on this block yet; after the
                            // start, later ticks continue the same break.
                            if (miningFlags[10][10][10] == DestroyState.UNSET) {
                                mc.gameMode.startDestroyBlock(blockpos, blockraytraceresult.getDirection());
                                animateSwing(swingTool);
                                miningFlags[10][10][10] = DestroyState.STARTED;
                            } else {
                                mc.gameMode.continueDestroyBlock(blockpos, blockraytraceresult.getDirection());
                                animateSwing(swingTool);
                            }
                        } else if (switchTool) {
                            // The held tool was refused, so the best matching tool is selected and
                            // mining resumes on a later tick.
                            int toolPos = searchForTool(player, blockState);
                            selectSlot(toolPos);
                        }
                    }
                }

                // A block that is gone marks the center as finished, which the single save-mode
                // check below relies on.
                if (mc.level.isEmptyBlock(blockpos)) {
                    miningFlags[10][10][10] = DestroyState.FINISHED;
                }
                // In single save mode mining stops once every in-shape cell of the box is
                // FINISHED or NO_TARGET. One unfinished cell is enough to keep going.
                if (saveMining == SINGLE) {
                    boolean finishedLayer = true;
                    outerloop:
                    for (int x = -xRange; x <= xRange; x++) {
                        for (int y = -yRange; y <= yRange; y++) {
                            for (int z = -zRange; z <= zRange; z++) {
                                if (!checkShape(x, y, z))
                                    continue;

                                // Cells never reached because they are out of reach or still being
                                // mined stay UNSET or STARTED, so they keep the layer open.
                                if (miningFlags[x + 10][y + 10][z + 10] != DestroyState.FINISHED && miningFlags[x + 10][y + 10][z + 10] != DestroyState.NO_TARGET) {
                                    finishedLayer = false;
                                    break outerloop;
                                }
                            }
                        }
                    }
                    if (finishedLayer) {
                        mc.player.displayClientMessage(Component.translatable("automining.finished_layer"), true);
                        keyDown = false;
                    }
                }
            }
            case ENTITY -> {
                // In attack mode the entity is attacked; in mining mode hitting a living entity
                // only shows a hint to use a sword.
                if (attack) {
                    attackEntity(mc, attackDelay);
                    break;
                }

                EntityHitResult entityHitResult = (EntityHitResult) mc.hitResult;
                Entity entity = entityHitResult.getEntity();
                if (entity instanceof LivingEntity) {
                    mc.player.displayClientMessage(Component.translatable("automining.usesword"), true);
                }
            }
        }

    }
    /**
     * Mines the blocks in a box of size ranges around blockpos, with offsets measured from loc for
     * the reach check. It stops at the first block that will take several ticks, or after
     * blocks_per_tick blocks that break at once, and falls back to the center block only when
     * nothing else was mined or started.
     */
    private void mineRanged(Minecraft mc, Vec3i ranges, Vec3 loc, BlockPos blockpos, double reach, Direction direction) {
        assert mc.gameMode != null;

        // Stays true only while no cell of the box is mined or started and no tool switch happens;
        // it then gates both center mining and auto-walking.
        boolean breakcenter = true;
        int brokenCount = 0;
        assert mc.level != null;
        // This reads shouldSwitchTool from the options rather than isSwitchTool, the call
        // clientTick uses.
        boolean switchTool = AutoMining.options.shouldSwitchTool();
        boolean swingTool = AutoMining.options.isSwingTools();
        if(AutoMining.options.mode() == Modes.simple){
            swingTool = true;
            switchTool = false;
        }
        // Everything outside the requested box is not a target
        for (int x = -10; x < 10; x++) {
            for (int y = -10; y < 10; y++) {
                for (int z = -10; z < 10; z++) {

                    // Cells of the flag array outside the box are set to NO_TARGET, so the single
                    // save-mode layer check never waits on them.
                    if (x < -ranges.getX() || x > ranges.getX() ||
                            y < -ranges.getY() || y > ranges.getY() ||
                            z < -ranges.getZ() || z > ranges.getZ()){
                        miningFlags[x + 10][y + 10][z + 10] = DestroyState.NO_TARGET;
                    }
                }
            }
        }


        outerLoop:
        for (int x = -ranges.getX(); x <= ranges.getX(); x++) {
            // y runs from the top down, so higher blocks go first and blocks above do not fall
            // into cleared space below them during the pass.
            for (int y = ranges.getY(); y >= -ranges.getY(); y--) {
                for (int z = -ranges.getZ(); z <= ranges.getZ(); z++) {
                    if (!checkShape(x, y, z)) {
                        miningFlags[x + 10][y + 10][z + 10] = DestroyState.NO_TARGET;
                        continue;
                    }
                    
                    // Reach is measured to loc shifted by the offset, such as the hit point or the
                    // eye position in nuker mode, not to the block's center.
                    Vec3 clonePos = new Vec3(loc.x + x, loc.y + y, loc.z + z);
                    BlockPos alternatePos = blockpos.offset(x, y, z);
                    BlockState blockState = mc.level.getBlockState(alternatePos);
                    double targetDist = player.getEyePosition(1).distanceToSqr(clonePos);
                    boolean isCenter = x == 0 && y == 0 && z == 0;
                    // Air, any fluid and bedrock are never mined; they count as finished unless
                    // they sit at the center, which keeps its own flag.
                    if (mc.level.isEmptyBlock(blockpos.offset(x, y, z)) || !blockState.getFluidState().isEmpty() || blockState.getBlock() instanceof LiquidBlock || blockState.getBlock() == Blocks.BEDROCK) {
                        if (!isCenter) miningFlags[x + 10][y + 10][z + 10] = DestroyState.FINISHED;
                        continue;
                    } else if (mc.level.getBlockEntity(alternatePos) != null) {
                        if (!isCenter) miningFlags[x + 10][y + 10][z + 10] = DestroyState.FINISHED;
                        continue;
                    } else if (isCenter || (y < -1 && z == 0 && x == 0)) {
                        if (!isCenter) miningFlags[x + 10][y + 10][z + 10] = DestroyState.FINISHED;
                        if (y < -1 && z == 0 && x == 0) {
                            miningFlags[x + 10][y + 10][z + 10] = DestroyState.NO_TARGET;
                        }
                        continue;
                    }
                    // Out-of-reach cells are skipped without changing their flag, so they are
                    // tried again on later ticks.
                    if (targetDist > reach * reach) {
                        continue;
                    }

                    float blockHardness = blockState.getDestroySpeed(mc.level, alternatePos);
                    boolean hasTool = Util.blockRequiresTool(blockState);
                    // On refusal, switchTool decides whether to change the tool; without it the
                    // cell is simply passed over.
                    if (shouldBreak(blockState, hasTool)) {
                        breakcenter = false;
                        // A break already started on this cell is continued, and the pass ends so
                        // one slow block is worked on at a time.
                        if (miningFlags[x + 10][y + 10][z + 10] != DestroyState.UNSET) {
                            mc.gameMode.continueDestroyBlock(alternatePos, direction);
                            animateSwing(swingTool);
                            break outerLoop;
                        }
                        // Break speed relative to hardness decides whether the block breaks on the
                        // start call: dig speed 60 on hardness 1.5 gives 40, which counts as
                        // instant, while 8 on 1.5 gives about 5.3 and marks STARTED. Hardness 0
                        // gives a float Infinity and counts as instant.
                        mc.gameMode.startDestroyBlock(alternatePos, direction);
                        animateSwing(swingTool);
                        float digSpeed = player.getDestroySpeed(blockState);
                        if (digSpeed / blockHardness < 30 && !player.isCreative()) {
                            miningFlags[x + 10][y + 10][z + 10] = DestroyState.STARTED;
                            break outerLoop;
                        }
                        // Blocks that break at once do not get a flag; the next pass finds them
                        // empty and marks them FINISHED.
                        brokenCount++;
                        if (brokenCount >= AutoMining.options.getBlocks_per_tick()) {
                            break outerLoop;
                        }
                    } else if (switchTool) {
                        // If a better tool sits in another slot it is selected, and z is stepped
                        // back so the same cell is tried again at once with that tool.
                        int currentSlot = player.getInventory().getSelectedSlot();
                        int toolPos = searchForTool(player, blockState);
                        if (currentSlot != toolPos) {
                            breakcenter = false;
                            selectSlot(toolPos);
                            // retry the same block with the new tool
                            z--;
                        }
                    }
                }
            }
        }
        // Cheat-mode auto-walk reads this on the next tick.
        walkForward = breakcenter;
        // The center is mined only when no other cell was worked on, and only when its block
        // center lies within reach of the eyes.
        if (breakcenter && !mc.level.isEmptyBlock(blockpos) && player.getEyePosition(0f).subtract(blockpos.getX() + 0.5, blockpos.getY() + 0.5, blockpos.getZ() + 0.5).length() <= reach) {
            BlockState blockState = mc.level.getBlockState(blockpos);
            boolean breakBlock = checkBlock();
            if (breakBlock) {
                boolean hasTool = Util.blockRequiresTool(blockState);
                if (shouldBreak(blockState, hasTool)) {
                    if (miningFlags[10][10][10] == DestroyState.UNSET) {
                        mc.gameMode.startDestroyBlock(blockpos, direction);
                        animateSwing(swingTool);
                        miningFlags[10][10][10] = DestroyState.STARTED;
                    } else {
                        mc.gameMode.continueDestroyBlock(blockpos, direction);
                        animateSwing(swingTool);
                    }
                } else if (switchTool) {
                    int toolPos = searchForTool(player, blockState);
                    selectSlot(toolPos);
                }
            }
        }
    }

    /**
     * Attacks the entity under the crosshair with the delay rules below, first replacing the held
     * item when it is not a weapon, or when it has at most 5 durability left and save tool is on.
     * With a max durability of 250, a damage value of 245 or more counts as worn. A worn weapon
     * without switchTool leads to no attack and no message.
     */
    private void attackEntity(Minecraft mc, int attackDelay) {
        ItemStack tool = player.getMainHandItem();
        boolean switchTool = AutoMining.options.shouldSwitchTool();
        boolean swingTool = AutoMining.options.isSwingTools();
        boolean saveTool = AutoMining.options.isSaveTool();
        if(AutoMining.options.mode() == Modes.simple){
            swingTool = true;
            switchTool = false;
        }
        if (!isWeapon(tool) && switchTool) {
            //SwitchSword

            int currentSlot = player.getInventory().getSelectedSlot();
            int newSlot = searchForSword(player);
            if (currentSlot != newSlot) {
                selectSlot(newSlot);
            } else {
                player.displayClientMessage(Component.translatable("automining.no_tool"), true);
                keyDown = false;
            }
        } else if (tool.getMaxDamage() - 5 <= tool.getDamageValue() && tool.getMaxDamage() != 0 && saveTool) {
            //find new Tool
            if (switchTool) {
                //SwitchSword
                int currentSlot = player.getInventory().getSelectedSlot();
                // The same sword search runs for a worn weapon; if it finds nothing better,
                // automation stops.
                int newSlot = searchForSword(player);
                if (currentSlot != newSlot) {
                    selectSlot(newSlot);
                } else {
                    player.displayClientMessage(Component.translatable("automining.no_tool"), true);
                    keyDown = false;
                }
            }
        } else {
            // The crosshair result is read again here; only a non-null result is attacked.
            EntityHitResult entityHitResult = (EntityHitResult) mc.hitResult;
            if (entityHitResult == null) return;

            //auto attacking
            if (this.delayTimer > 0) {
                this.delayTimer--;
            } else {
                assert mc.gameMode != null;
                // An attack delay of 0 waits for a full attack charge instead of counting ticks,
                // so each hit lands at full strength.
                if (attackDelay == 0) {
                    //Attacking as fast as useful
                    if (player.getAttackStrengthScale(0) == 1.0f) {
                        mc.gameMode.attack(mc.player, entityHitResult.getEntity());
                        animateSwing(swingTool);
                    }
                } else {
                    // With a delay of n the entity is hit once every n+1 ticks, whether the charge
                    // is full or not.
                    this.delayTimer += attackDelay;
                    mc.gameMode.attack(mc.player, entityHitResult.getEntity());
                    animateSwing(swingTool);
                }

            }
        }
    }

    /**
     * True only outside creative, with save tool on, for an item that has durability and fewer
     * than 10 points of it left: max 250 with damage 241 leaves 9 and asks for a switch, while
     * damage 240 leaves 10 and does not.
     */
    private boolean shouldSwitchTool() {
        if (mc.player == null){
            return false;
        }
        ItemStack tool = mc.player.getMainHandItem();
        boolean saveTool = AutoMining.options.shouldSaveTool();
        if (player.isCreative()) {
            return false;
        }
        if (!saveTool) {
            return false;
        }
        if (tool.getMaxDamage() == 0) {
            return false;
        }
        // shouldBreak treats true as a refusal, and searchForTool skips tools in the same state.
        return tool.getMaxDamage() - 10 < tool.getDamageValue();
    }

    /**
     * Decides whether the held item may mine the block now; false lets the caller switch tools
     * instead. Its checks run in order: creative, worn tool, blocks that need no tool, then a
     * correct held tool.
     */
    private boolean shouldBreak(BlockState blockState, boolean hasTool) {
        if (player.isCreative()) {
            return true;
        }
        if (shouldSwitchTool()) {
            return false;
        }
        // hasTool comes from Util.blockRequiresTool; when that is false and the option allows it,
        // the block is mined with whatever is held.
        if (!hasTool && AutoMining.options.isBreakNonToolBlocks()) {
            return true;
        }

        ItemStack mainHandItem = player.getMainHandItem();
        Tool tool = mainHandItem.get(DataComponents.TOOL);
        // In simple mode any tool mines any block, even one it cannot harvest.
        if (tool != null) {
            if (AutoMining.options.mode() == Modes.simple){
                return true;
            }
            if (tool.isCorrectForDrops(blockState)) {
                return true;
            }
        }
        // A better tool elsewhere in the inventory refuses the break so the caller can switch to
        // it.
        int currentSlot = player.getInventory().getSelectedSlot();
        int toolPos = searchForTool(player, blockState);
        if (toolPos != currentSlot) return false;
        if (!blockState.requiresCorrectToolForDrops()) {
            //Prefer a hotbar item without durability
            Inventory inv = player.getInventory();
            // Scans the hotbar starting at the selected slot and wrapping around: with slot 7
            // selected, the order is 7, 8, 0 and on to 6. The first item without durability is
            // selected so tools are not worn on such blocks.
            for (int i = 0; i < 9; i++) {
                int j = (inv.getSelectedSlot() + i) % 9;
                ItemStack item = inv.getItem(j);
                if (item.getMaxDamage() == 0) {
                    inv.setSelectedSlot(j);
                    return true;
                }
            }
            // With no such item in the hotbar, the block is still mined with the held item.
            return true;
        }
        // The block needs a correct tool and none is available, so it is not mined.
        return false;
    }

    /**
     * Returns the slot of the best harvesting tool anywhere in the inventory, or the selected slot
     * when none beats the held item. Best means higher Efficiency and mining speed, neither lower
     * than the current best.
     */
    private int searchForTool(Player player, BlockState blockState) {
        Inventory inventory = player.getInventory();
        int currentSlot = player.getInventory().getSelectedSlot();
        Tool oldTool = player.getMainHandItem().get(DataComponents.TOOL);
        int diggerSlot = currentSlot;
        // Scans every inventory slot, including ones outside the hotbar, which selectSlot swaps
        // into the hand.
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            if (i == currentSlot || inventory.getItem(i).isEmpty()) {
                continue;
            }
            Tool tool = inventory.getItem(i).get(DataComponents.TOOL);
            if (tool == null || !tool.isCorrectForDrops(blockState)) continue;
            // With save tool on, a tool with fewer than 10 durability points left would be refused
            // in its turn, so it is no candidate.
            ItemStack candidate = inventory.getItem(i);
            if (AutoMining.options.shouldSaveTool() && candidate.getMaxDamage() > 0 && candidate.getMaxDamage() - 10 < candidate.getDamageValue()) continue;
            // Stays true while the best so far cannot harvest the block, so the first correct
            // candidate then wins without comparison.
            boolean noCorrectToolYet = true;
            if (oldTool != null && oldTool.isCorrectForDrops(blockState)){
                noCorrectToolYet = false;
                //find enchantments (Last)
                ItemStack olditemStack = inventory.getItem(diggerSlot);
                float currentLvl = oldTool.getMiningSpeed(blockState);
                int currentEff = getEnchantmentLevel(olditemStack, Enchantments.EFFICIENCY);

                // The best so far is ranked lowest when its remaining durability is no more than 5
                // plus the box face area: range 2 gives a margin of 30, so a 250-durability tool
                // with damage 220 or more counts as worn. Any correct candidate then wins, since
                // its values are never below 0.
                if (olditemStack.getMaxDamage() - 5 - (2 * range + 1) * (2 * range + 1) <= olditemStack.getDamageValue()) {
                    //Lower the current tool priority
                    currentEff = -1;
                    currentLvl = -1;
                }


                //find enchantments (new)
                ItemStack newitemStack = inventory.getItem(i);
                int newEff = getEnchantmentLevel(newitemStack, Enchantments.EFFICIENCY);
                float newLvl = tool.getMiningSpeed(blockState);

                // Ties on both values keep the earlier slot.
                if ((newEff > currentEff && newLvl >= currentLvl) || (newEff >= currentEff && newLvl > currentLvl)) {
                    //new tool has same or more efficiency and more raw mining speed, or the same mining speed and higher efficiency
                    oldTool = tool;
                    diggerSlot = i;
                }

            }
            // Also runs after a replacement in the comparison branch, where it is false, so it
            // only takes the first correct tool when no correct one was held.
            if (noCorrectToolYet){
                oldTool = tool;
                diggerSlot = i;
            }
        }
        return diggerSlot;
    }

    /**
     * Returns the slot of the weapon with the highest Sharpness, or the selected slot when none is
     * found.
     */
    private int searchForSword(Player player) {
        Inventory inventory = player.getInventory();
        int currentSlot = player.getInventory().getSelectedSlot();
        int swordSlot = currentSlot;
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            if (i == currentSlot || inventory.getItem(i).isEmpty()) {
                continue;
            }

            ItemStack it = inventory.getItem(i);
            if (!isWeapon(it)){
                continue;
            }

            ItemStack olditemStack = inventory.getItem(swordSlot);
            int currentLvl = getEnchantmentLevel(olditemStack, Enchantments.SHARPNESS);
            // A worn or non-weapon current pick ranks at -1, so any weapon found, even one without
            // Sharpness, replaces it.
            if (olditemStack.getMaxDamage() - 5 <= olditemStack.getDamageValue() || !isWeapon(olditemStack)) {
                //Lower the current tool priority
                currentLvl = -1;
            }
            ItemStack newitemStack = inventory.getItem(i);
            int newLvl = getEnchantmentLevel(newitemStack, Enchantments.SHARPNESS);
            // Only strictly higher Sharpness replaces the pick, so equal levels keep the earlier
            // slot.
            if (newLvl > currentLvl) {
                //new weapon has higher sharpness
                swordSlot = i;
            }
        }
        return swordSlot;
    }

    /**
     * Returns the slot of the food with the most nutrition, or the selected slot when no food is
     * found, which clientTick reads as no food.
     */
    private int searchforFood(Player player) {
        Inventory inventory = player.getInventory();
        int currentSlot = player.getInventory().getSelectedSlot();
        int foodSlot = currentSlot;
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            if (i == currentSlot || inventory.getItem(i).isEmpty()) {
                continue;
            }

            FoodProperties foodProperties = inventory.getItem(i).get(DataComponents.FOOD);
            if (foodProperties == null) {
                continue;
            }
            // Golden and enchanted golden apples are used only when the epic-food option is on.
            if (!AutoMining.options.isEpicFood()) {
                if (inventory.getItem(i).getItem() == Items.GOLDEN_APPLE || inventory.getItem(i).getItem() == Items.ENCHANTED_GOLDEN_APPLE)
                    continue;
            }

            int newLvl = foodProperties.nutrition();
            // The current pick counts as 0 nutrition when it is not food, so any food found beats
            // it.
            FoodProperties oldFoodProperties = inventory.getItem(foodSlot).get(DataComponents.FOOD);
            int currentLvl = 0;
            if(oldFoodProperties != null){
                currentLvl = oldFoodProperties.nutrition();
            }
            // Equal nutrition keeps the earlier slot.
            if (newLvl > currentLvl) {
                //new food has more nutrition
                foodSlot = i;
            }
        }
        return foodSlot;
    }

    /**
     * -1 means no slot. Hotbar slots (0–8) are selected directly. Any other slot is swapped into
     * the selected hotbar slot through a container click on its menu slot: the main inventory
     * (9–35) keeps its index, armor (36 feet to 39 head) sits at menu slots 8 to 5, the offhand
     * (40) at 45.
     */
    private void selectSlot(int nextSlot) {
        if (nextSlot != -1) {
            if (Inventory.isHotbarSlot(nextSlot))
                player.getInventory().setSelectedSlot(nextSlot);
            else {
                assert mc.player != null;
                // For example, slot 37 becomes menu slot 7 and slot 40 becomes 45.
                int menuSlot = nextSlot == 40 ? 45 : nextSlot >= 36 ? 44 - nextSlot : nextSlot;
                handleInventoryMouseClick(player.containerMenu.containerId, menuSlot, player.getInventory().getSelectedSlot(), mc.player);
            }
        }
    }

    /**
     * Swaps the clicked menu slot with the given hotbar slot locally, then tells the server which
     * slots changed.
     */
    public void handleInventoryMouseClick(int container_id, int container_slot, int hotbar_slot, Player player) {
        AbstractContainerMenu abstractContainerMenu = player.containerMenu;
        // A mismatched container id only logs a warning, and nothing changes or is sent.
        if (container_id != abstractContainerMenu.containerId) {
            Narrator.LOGGER.warn("Ignoring click in mismatching container. Click in {}, player has {}.", container_id, abstractContainerMenu.containerId);
        } else {
            NonNullList<Slot> nonNullList = abstractContainerMenu.slots;
            int slotCount = nonNullList.size();
            //Snapshot of the slots before the swap
            List<ItemStack> list = Lists.newArrayListWithCapacity(slotCount);
            // Copies are stored because the click changes the live slot contents, and the copies
            // are needed to compare afterwards.
            for (Slot slot : nonNullList) {
                list.add(slot.getItem().copy());
            }
            // The swap is applied to the local menu first, and the packet then describes its
            // result.
            abstractContainerMenu.clicked(container_slot, hotbar_slot, ClickType.SWAP, player);
            Int2ObjectMap<HashedStack> changedSlots = new Int2ObjectOpenHashMap<>();
            assert mc.player != null;
            //Send only the slots that changed
            for (int j = 0; j < slotCount; j++) {
                ItemStack oldStack = list.get(j);
                ItemStack newStack = nonNullList.get(j).getItem();
                // Only slots whose contents differ from the snapshot go into the packet, each as a
                // hash built by the connection's hash generator.
                if (!ItemStack.matches(oldStack, newStack)) {
                    changedSlots.put(j, HashedStack.create(newStack, mc.player.connection.decoratedHashOpsGenenerator()));
                }
            }
            HashedStack hashedstack = HashedStack.create(abstractContainerMenu.getCarried(), mc.player.connection.decoratedHashOpsGenenerator());
            // The packet carries the menu's state id, the clicked slot, the hotbar button, the
            // changed slots and the hash of the carried stack.
            mc.player.connection.send(new ServerboundContainerClickPacket(container_id, abstractContainerMenu.getStateId(), (short) container_slot, (byte) hotbar_slot, ClickType.SWAP, changedSlots, hashedstack));
        }
    }

    /**
     * Looks up the enchantment through the current level's registries, so it needs a loaded level.
     * It returns 0 when the registry or entry is missing, or when the item lacks the enchantment.
     */
    private int getEnchantmentLevel(ItemStack itemStack, ResourceKey<Enchantment> enchantment) {
        //Gets Enchantment Level
        assert mc.level != null;
        Optional<Registry<Enchantment>> enchantmentRegistry = mc.level.registryAccess().lookup(Registries.ENCHANTMENT);
        if (enchantmentRegistry.isEmpty()){
            return 0;
        }
        Optional<Holder.Reference<Enchantment>> enchantmentHolder = enchantmentRegistry.get().get(enchantment);
        if (enchantmentHolder.isEmpty()){
            return 0;
        }
        Holder.Reference<Enchantment> holder = enchantmentHolder.get();
        return EnchantmentHelper.getItemEnchantmentLevel(holder, itemStack);
    }


    /**
     * Only the visible swing depends on the option; breaking and attacking happen either way.
     */
    private void animateSwing(boolean shouldAnimate) {
        // Logic for animating the hand swing
        if (shouldAnimate) {
            player.swing(InteractionHand.MAIN_HAND);
        }
    }

    /**
     * Always returns true, so the checkBlock guards in clientTick and mineRanged never skip a
     * block.
     */
    private boolean checkBlock(){
        return true;
    }
}
