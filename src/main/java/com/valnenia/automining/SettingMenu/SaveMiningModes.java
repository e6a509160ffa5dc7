package com.valnenia.automining.SettingMenu;

/**
 * OFF mines what the crosshair points at; SINGLE works the locked target's layer once; CONTINUOUS
 * keeps working the locked target. next() and previous() wrap around.
 */
public enum SaveMiningModes {
    OFF, SINGLE, CONTINUOUS;

    public SaveMiningModes next() {
        return values()[(ordinal() + 1) % values().length];
    }

    public SaveMiningModes previous() {
        // Adding length before subtracting 1 keeps the index from going negative: OFF.previous()
        // is CONTINUOUS.
        return values()[(ordinal() + values().length - 1) % values().length];
    }
}
