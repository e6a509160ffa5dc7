/*
 * Builds the mod's settings screen as a 12-column grid that is rebuilt from scratch whenever the
 * mode or the window size changes. Which rows appear depends on two things. The first is the
 * global options mode: simple shows only the mode toggle, normal adds tabs and slider options, and
 * cheat adds extra toggles. The second is the static settingMode tab, which persists between
 * screen instances. Every widget reads and writes AutoMining.options directly, and switching tabs
 * opens a new SettingScreen rather than rebuilding this one.
 */
package com.valnenia.automining.SettingMenu;

import com.valnenia.automining.AutoMining;
import com.valnenia.automining.SettingMenu.cheatMode.CheatModeWarning;
import com.valnenia.automining.SettingMenu.widgets.BooleanButtonBuilder;
import com.valnenia.automining.SettingMenu.widgets.CircleButton;
import com.valnenia.automining.SettingMenu.widgets.MiningOption;
import com.valnenia.automining.SettingMenu.widgets.ShapeButton;
import com.valnenia.automining.SettingMenu.widgets.SliderOptions;
import com.valnenia.automining.SettingMenu.widgets.enums.Modes;
import com.valnenia.automining.SettingMenu.widgets.enums.SettingMode;
import com.valnenia.automining.util.StandardComponents;
import com.valnenia.automining.util.Util;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.StringWidget;
import net.minecraft.client.gui.layouts.FrameLayout;
import net.minecraft.client.gui.layouts.GridLayout;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class SettingScreen extends Screen {
    /**
     * Slider options for each tab, each placed on its own full-width row; the CHEAT_ arrays are
     * the ones iterated in cheat mode and hold no options.
     */
    private static final MiningOption[] GENERAL_SCREEN_OPTIONS = {SliderOptions.KEEP_FOOD};
    private static final MiningOption[] CHEAT_GENERAL_SCREEN_OPTIONS = new MiningOption[0];
    private static final MiningOption[] MINING_SCREEN_OPTIONS = {SliderOptions.MINING_SPEED, SliderOptions.BLOCKS_PER_TICK, SliderOptions.MINING_RANGE, SliderOptions.MINING_DISTANCE};
    private static final MiningOption[] CHEAT_MINING_SCREEN_OPTIONS = new MiningOption[0];
    private static final MiningOption[] COMBAT_SCREEN_OPTIONS = {SliderOptions.ATTACK_SPEED};
    private static final MiningOption[] CHEAT_COMBAT_SCREEN_OPTIONS = new MiningOption[0];
    /**
     * Static so the last chosen tab is remembered when the screen is reopened through the
     * no-argument constructor.
     */
    static SettingMode settingMode = SettingMode.general;
    Minecraft mc;

    /**
     * Opens on whichever tab was last selected.
     */
    public SettingScreen() {
        super(Component.translatable("automining.menu"));
        this.mc = Minecraft.getInstance();
    }

    /**
     * Sets the shared tab before init runs, which is how the tab buttons switch views.
     */
    public SettingScreen(SettingMode mode) {
        super(Component.translatable("automining.menu"));
        this.mc = Minecraft.getInstance();
        settingMode = mode;
    }

    /**
     * Each addChild takes a column span out of 12. A span of 12 fills a row, 6 puts two widgets
     * side by side, and 4 fits the three tab buttons in one row. Rows are added in display order,
     * and every path ends in finalizeLayout, so done is always last.
     */
    protected void init() {
        int height = 20;
        GridLayout gridLayout = new GridLayout();
        gridLayout.defaultCellSetting().padding(2);
        GridLayout.RowHelper rowHelper = gridLayout.createRowHelper(12);
        rowHelper.addChild(new StringWidget(StandardComponents.getWidgetWidth(1), height, this.title, this.font), 12);
        // Simple goes to normal. Normal goes back to simple unless Shift is held, in which case
        // the cheat warning screen opens instead of the mode changing. Any other mode returns to
        // simple.
        rowHelper.addChild(Button.builder(Component.translatable("automining.options.mode").append(Component.literal(AutoMining.options.mode().toString())), press -> {
            if (AutoMining.options.mode() == Modes.simple) {
                AutoMining.options.setMode(Modes.normal);
            } else if (AutoMining.options.mode() == Modes.normal) {
                Minecraft mc = Minecraft.getInstance();
                if (mc.hasShiftDown()) {
                    mc.setScreen(new CheatModeWarning());
                } else {
                    AutoMining.options.setMode(Modes.simple);
                }
            } else {
                AutoMining.options.setMode(Modes.simple);
            }
            // The screen is then cleared and rebuilt, so the label set here is replaced by the
            // fresh mode button's label.
            press.setMessage(Component.translatable("automining.options.mode").append(Util.booleanTextComponent(AutoMining.options.mode() == Modes.simple)));
            clearWidgets();
            init();
        }).size(StandardComponents.getWidgetWidth(1), height).build(), 12);
        // Simple mode shows only the title, the mode button and done.
        if (AutoMining.options.mode() == Modes.simple) {
            finalizeLayout(rowHelper, gridLayout, height);
            return;
        }
        Button generalButton = Button.builder(Component.translatable("automining.screen.general"), press -> {
            this.mc.setScreen(new SettingScreen(SettingMode.general));
        }).size(StandardComponents.getWidgetWidth(3), height).build();
        // The current tab's button is disabled, which marks the active tab and keeps it from
        // reopening itself.
        if (settingMode == SettingMode.general) {
            generalButton.active = false;
        }
        rowHelper.addChild(generalButton, 4);
        Button miningButton = Button.builder(Component.translatable("automining.screen.mining"), press -> {
            this.mc.setScreen(new SettingScreen(SettingMode.mining));
        }).size(StandardComponents.getWidgetWidth(3), height).build();
        if (settingMode == SettingMode.mining) {
            miningButton.active = false;
        }
        rowHelper.addChild(miningButton, 4);
        Button combatButton = Button.builder(Component.translatable("automining.screen.combat"), press -> {
            this.mc.setScreen(new SettingScreen(SettingMode.combat));
        }).size(StandardComponents.getWidgetWidth(3), height).build();
        if (settingMode == SettingMode.combat) {
            combatButton.active = false;
        }
        rowHelper.addChild(combatButton, 4);
        if (AutoMining.options.mode() == Modes.normal || AutoMining.options.mode() == Modes.cheat) {
            // A switch expression over the enum must cover every constant, so these three cases
            // are all of SettingMode; each tab gets its own slider list.
            for (MiningOption option : switch (settingMode) {
                case general:
                    yield GENERAL_SCREEN_OPTIONS;
                case mining:
                    yield MINING_SCREEN_OPTIONS;
                case combat:
                    yield COMBAT_SCREEN_OPTIONS;
            }) {
                // Each slider is built from the current options at every rebuild, so it opens at
                // the stored values.
                rowHelper.addChild(option.createButton(AutoMining.options, StandardComponents.getWidgetWidth(1)), 12);
            }
        }
        if (AutoMining.options.mode() == Modes.cheat) {
            for (MiningOption miningOption : switch (settingMode) {
                case general:
                    yield CHEAT_GENERAL_SCREEN_OPTIONS;
                case mining:
                    yield CHEAT_MINING_SCREEN_OPTIONS;
                case combat:
                    yield CHEAT_COMBAT_SCREEN_OPTIONS;
            }) {
            }
            // Walk settings appear only on the general tab in cheat mode: two toggles side by
            // side, then a full-width walk speed slider.
            if (settingMode == SettingMode.general) {
                rowHelper.addChild(new BooleanButtonBuilder("do_walk", AutoMining.options::isDoWalk, AutoMining.options::setDoWalk, StandardComponents.getWidgetWidth(2), height).addToolTip("do_walk_tooltip").build(), 6);
                rowHelper.addChild(new BooleanButtonBuilder("auto_walk", AutoMining.options::isAutoWalk, AutoMining.options::setAutoWalk, StandardComponents.getWidgetWidth(2), height).addToolTip("auto_walk_tooltip").build(), 6);
                AbstractWidget widget = SliderOptions.WALK_SPEED.createButton(AutoMining.options, StandardComponents.getWidgetWidth(1));
                rowHelper.addChild(widget, 12);
            }
        }
        if (settingMode == SettingMode.general) {
            if (AutoMining.options.mode() == Modes.cheat) {
                // Left click moves to the next walk direction and right click to the previous one.
                // The label's translation key is "automining.options." followed by the direction's
                // string form.
                rowHelper.addChild(CircleButton.builder(Component.translatable("automining.options.walk_direction").append(Component.translatable("automining.options." + AutoMining.options.getWalkDirection())), (input, rightClicked) -> {
                    if (rightClicked) {
                        AutoMining.options.setWalkDirection(AutoMining.options.getWalkDirection().previous());
                    } else {
                        AutoMining.options.setWalkDirection(AutoMining.options.getWalkDirection().next());
                    }
                    input.setMessage(Component.translatable("automining.options.walk_direction").append(Component.translatable("automining.options." + AutoMining.options.getWalkDirection())));
                }).size(StandardComponents.getWidgetWidth(2), height).build(), 6);
                rowHelper.addChild(new BooleanButtonBuilder("fakeSneak", AutoMining.options::isFakeSneak, AutoMining.options::setFakeSneak, StandardComponents.getWidgetWidth(2), height).build(), 6);
            }
            // These five toggles show on the general tab in both normal and cheat mode, two per
            // row.
            rowHelper.addChild(new BooleanButtonBuilder("savetool", AutoMining.options::isSaveTool, AutoMining.options::setSaveTool, StandardComponents.getWidgetWidth(2), height).build(), 6);
            rowHelper.addChild(new BooleanButtonBuilder("switchTool", AutoMining.options::isSwitchTool, AutoMining.options::setSwitchTool, StandardComponents.getWidgetWidth(2), height).build(), 6);
            rowHelper.addChild(new BooleanButtonBuilder("epicFood", AutoMining.options::isEpicFood, AutoMining.options::setEpicFood, StandardComponents.getWidgetWidth(2), height).build(), 6);
            rowHelper.addChild(new BooleanButtonBuilder("swingTools", AutoMining.options::isSwingTools, AutoMining.options::setSwingTools, StandardComponents.getWidgetWidth(2), height).build(), 6);
            rowHelper.addChild(new BooleanButtonBuilder("highlighted", AutoMining.options::isRenderTarget, AutoMining.options::setRenderTarget, StandardComponents.getWidgetWidth(2), height).build(), 6);
        }
        if (settingMode == SettingMode.mining) {
            // The non-tool-block toggle shows in every non-simple mode; the nuker toggle is added
            // only in cheat mode.
            rowHelper.addChild(new BooleanButtonBuilder("notoolBlocks", AutoMining.options::isBreakNonToolBlocks, AutoMining.options::setBreakNonToolBlocks, StandardComponents.getWidgetWidth(2), height).build(), 6);
            if (AutoMining.options.mode() == Modes.cheat) {
                rowHelper.addChild(new BooleanButtonBuilder("nuke", AutoMining.options::isUseNuker, AutoMining.options::setUseNuker, StandardComponents.getWidgetWidth(2), height).build(), 6);
            }
            // The nuker only works in cheat mode, so a nuke flag left on from there does not hide
            // the shape and saveMining rows in normal mode.
            if (!AutoMining.options.shouldUseNuker()) {
                rowHelper.addChild(new ShapeButton(StandardComponents.getWidgetWidth(2), height, AutoMining.options.getShape()), 6);
                // Uses the same click scheme as walk direction: left click steps forward through
                // the saveMining values, right click steps back.
                rowHelper.addChild(CircleButton.builder(Component.translatable("automining.options.saveMining").append(Component.literal(AutoMining.options.isSaveMining().toString())), (widget, rightClicked) -> {
                    if (rightClicked) {
                        AutoMining.options.setSaveMining(AutoMining.options.isSaveMining().previous());
                    } else {
                        AutoMining.options.setSaveMining(AutoMining.options.isSaveMining().next());
                    }
                    widget.setMessage(Component.translatable("automining.options.saveMining").append(Component.literal(AutoMining.options.isSaveMining().name())));
                }).size(StandardComponents.getWidgetWidth(2), height).build(), 6);
            }
        }
        finalizeLayout(rowHelper, gridLayout, height);
    }

    private void finalizeLayout(GridLayout.RowHelper rowHelper, GridLayout gridLayout, int height) {
        // With a 20-pixel row this gives 26 pixels of space above done, separating it from the
        // option rows.
        int doneButtonTopPadding = height + 4 + 2;
        rowHelper.addChild(Button.builder(CommonComponents.GUI_DONE, press -> {
            onClose();
        }).size(StandardComponents.getWidgetWidth(1), height).build(), 12, gridLayout.newCellSettings().paddingTop(doneButtonTopPadding));
        // Sizes must be computed before alignment, and widgets are registered only after their
        // final positions are set.
        gridLayout.arrangeElements();
        // Centres the grid horizontally and places it a quarter of the way down the free vertical
        // space.
        FrameLayout.alignInRectangle(gridLayout, 0, 0, this.width, this.height, 0.5F, 0.25F);
        gridLayout.visitWidgets(child -> {
            // Registering each widget is what makes it drawn and clickable; without this the
            // layout would have positions but nothing on screen.
            addRenderableWidget(child);
        });
    }

    /**
     * Called when another screen replaces this one, such as on a tab switch or when the cheat
     * warning opens, so edits are saved then too.
     */
    public void removed() {
        AutoMining.saveConfig();
    }

    /**
     * Stores the new size and rebuilds, so the layout is re-centred for the new window.
     */
    public void resize(Minecraft thisClient, int width, int height) {
        this.width = width;
        this.height = height;
        clearWidgets();
        init();
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
    }

    /**
     * Saves before leaving, so edits persist whether the screen is dismissed with Escape or with
     * the done button.
     */
    public void onClose() {
        AutoMining.saveConfig();
        assert (this.minecraft != null);
        this.minecraft.setScreen(null);
    }
}
