/*
 * Operating levels that Config checks to gate tool rules and the nuker.
 */
package com.valnenia.automining.SettingMenu.widgets.enums;

public enum Modes {
    simple, normal, cheat
}
