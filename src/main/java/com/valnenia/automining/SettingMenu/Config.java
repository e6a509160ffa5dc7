/*
 * Holds every user setting as one mutable object whose fields start at their defaults and change
 * only through the setters. Most getters return a field unchanged, but shouldSaveTool,
 * shouldSwitchTool and shouldUseNuker also check the mode. A feature switched on in one mode
 * therefore stays inert after the mode changes and works again if the mode returns.
 */
package com.valnenia.automining.SettingMenu;

import com.valnenia.automining.SettingMenu.widgets.enums.Icon;
import com.valnenia.automining.SettingMenu.widgets.enums.KeyInput;
import com.valnenia.automining.SettingMenu.widgets.enums.Modes;

/**
 * The options saved in automining.json. Gson writes each field under its own name, and the field
 * values here are the defaults.
 */
public class Config {
    /**
     * Field names double as the JSON keys: the screen test finds "mode" and "saveTool" in the
     * saved file. Renaming a field changes the key it is saved under.
     */
    private Modes mode = Modes.simple;
    // -0.5 never eats, see ClientProcesses.clientTick
    private double keepFood = -0.5;
    /**
     * The screen test gets 2.0 from the middle of the Mining speed slider, which labels that value
     * medium.
     */
    private double speed = 0;
    private int blocks_per_tick = 1;
    /**
     * With 1, the normal-mode test clears the 3 by 3 face from x -1..1 and y 64..66 around the
     * aimed block at 0 65 2. With 2, the face grows to 5 by 5.
     */
    private double miningRange = 1;
    // 5.5 is above the reach, so no limit
    private double maxDistance = 5.5;
    // 0 attacks as soon as attack strength is full
    private int attackSpeed = 0;
    /**
     * The cheat-mode tests walk at 4 with doWalk on.
     */
    private double walkSpeed = 0;
    /**
     * Relative to the view: facing +z, left moves the player toward +x in the cheat-mode test.
     */
    private KeyInput walkDirection = KeyInput.forward;
    private Icon shape = Icon.Square;
    private SaveMiningModes saveMining = SaveMiningModes.OFF;
    private boolean saveTool = true;
    private boolean switchTool = true;
    private boolean swingTools = true;
    private boolean breakNonToolBlocks = true;
    /**
     * FakeSneakHelper.maybeBackOffFromEdge checks only this getter and onGround, not the mode.
     */
    private boolean fakeSneak = true;
    private boolean epicFood = false;
    private boolean renderTarget = false;
    /**
     * Whether the nuker runs is decided by shouldUseNuker, which also requires cheat mode.
     */
    private boolean useNuker = false;
    private boolean doWalk = false;
    private boolean autoWalk = false;

    /**
     * Named without the get prefix, unlike the other getters. Gson reads fields, so the name does
     * not affect the file.
     */
    public Modes mode() {
        return mode;
    }

    public void setMode(Modes mode) {
        this.mode = mode;
    }

    public double getKeepFood() {
        return keepFood;
    }

    public void setKeepFood(double keepFood) {
        this.keepFood = keepFood;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public int getBlocks_per_tick() {
        return blocks_per_tick;
    }

    public void setBlocks_per_tick(int blocks_per_tick) {
        this.blocks_per_tick = blocks_per_tick;
    }

    public double getMiningRange() {
        return miningRange;
    }

    public void setMiningRange(double miningRange) {
        this.miningRange = miningRange;
    }

    public double getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(double maxDistance) {
        this.maxDistance = maxDistance;
    }

    public int getAttackSpeed() {
        return attackSpeed;
    }

    public void setAttackSpeed(int attackSpeed) {
        this.attackSpeed = attackSpeed;
    }

    public double getWalkSpeed() {
        return walkSpeed;
    }

    public void setWalkSpeed(double walkSpeed) {
        this.walkSpeed = walkSpeed;
    }

    public KeyInput getWalkDirection() {
        return walkDirection;
    }

    public void setWalkDirection(KeyInput walkDirection) {
        this.walkDirection = walkDirection;
    }

    public Icon getShape() {
        return shape;
    }

    public void setShape(Icon shape) {
        this.shape = shape;
    }

    /**
     * Despite the is prefix, this returns the three-state enum rather than a boolean.
     */
    public SaveMiningModes isSaveMining() {
        return saveMining;
    }

    public void setSaveMining(SaveMiningModes saveMining) {
        this.saveMining = saveMining;
    }

    public boolean isSaveTool() {
        return saveTool;
    }

    public void setSaveTool(boolean saveTool) {
        this.saveTool = saveTool;
    }

    /**
     * Simple mode has no tool rules, so this is off there whatever the flag.
     */
    public boolean shouldSaveTool() {
        return saveTool && mode != Modes.simple;
    }

    public boolean isSwitchTool() {
        return switchTool;
    }

    public void setSwitchTool(boolean switchTool) {
        this.switchTool = switchTool;
    }

    /**
     * As with shouldSaveTool, simple mode turns switching off whatever switchTool holds, and the
     * flag keeps its stored value for when the mode changes.
     */
    public boolean shouldSwitchTool() {
        return switchTool && mode != Modes.simple;
    }

    public boolean isSwingTools() {
        return swingTools;
    }

    public void setSwingTools(boolean swingTools) {
        this.swingTools = swingTools;
    }

    public boolean isBreakNonToolBlocks() {
        return breakNonToolBlocks;
    }

    public void setBreakNonToolBlocks(boolean breakNonToolBlocks) {
        this.breakNonToolBlocks = breakNonToolBlocks;
    }

    public boolean isFakeSneak() {
        return fakeSneak;
    }

    public void setFakeSneak(boolean fakeSneak) {
        this.fakeSneak = fakeSneak;
    }

    public boolean isEpicFood() {
        return epicFood;
    }

    public void setEpicFood(boolean epicFood) {
        this.epicFood = epicFood;
    }

    public boolean isRenderTarget() {
        return renderTarget;
    }

    public void setRenderTarget(boolean renderTarget) {
        this.renderTarget = renderTarget;
    }

    public boolean isUseNuker() {
        return useNuker;
    }

    public void setUseNuker(boolean useNuker) {
        this.useNuker = useNuker;
    }

    /**
     * The nuker only works in cheat mode; a flag left on from there does nothing in other modes.
     */
    public boolean shouldUseNuker() {
        return useNuker && mode == Modes.cheat;
    }

    public boolean isDoWalk() {
        return doWalk;
    }

    public void setDoWalk(boolean doWalk) {
        this.doWalk = doWalk;
    }

    public boolean isAutoWalk() {
        return autoWalk;
    }

    public void setAutoWalk(boolean autoWalk) {
        this.autoWalk = autoWalk;
    }
}
