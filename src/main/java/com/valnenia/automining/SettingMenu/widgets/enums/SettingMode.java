package com.valnenia.automining.SettingMenu.widgets.enums;

/**
 * The tabs of the settings screen.
 */
public enum SettingMode {
    /**
     * The tests find the tabs by their labels, General and Mining, not by these names.
     */
    general, mining, combat
}
