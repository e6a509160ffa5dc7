package com.valnenia.automining.SettingMenu.widgets.enums;

/**
 * Walk directions relative to the view. next() and previous() wrap around.
 */
public enum KeyInput {
    /**
     * This order sets the cycle: forward, backward, left, right, and right.next() is forward.
     */
    forward, backward, left, right;

    public KeyInput next() {
        return values()[(ordinal() + 1) % values().length];
    }

    public KeyInput previous() {
        return values()[(ordinal() + values().length - 1) % values().length];
    }
}
