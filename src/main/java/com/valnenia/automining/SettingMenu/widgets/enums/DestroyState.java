package com.valnenia.automining.SettingMenu.widgets.enums;

/**
 * Progress of one cell of the mining box.
 */
public enum DestroyState {
    /**
     * NO_TARGET is separate from FINISHED, so a cell with nothing to break is told apart from a
     * broken one.
     */
    UNSET, STARTED, FINISHED, NO_TARGET
}
