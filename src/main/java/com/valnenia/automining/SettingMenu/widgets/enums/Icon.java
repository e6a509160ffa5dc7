package com.valnenia.automining.SettingMenu.widgets.enums;

/**
 * Mining shapes. getPos() lists the cells 0..8 of the 3x3 icon, column = pos / 3 and row = pos % 3.
 * next() and previous() wrap around.
 */
public enum Icon {
    /**
     * Cells count down each column: 1, 4, 7 is the middle row of all three columns, which makes
     * Hline horizontal and Vline vertical. Circle leaves out the centre cell 4.
     */
    Square(0, 1, 2, 3, 4, 5, 6, 7, 8),
    Cross(1, 3, 4, 5, 7),
    Hline(1, 4, 7),
    Vline(3, 4, 5),
    Circle(1, 3, 5, 7);

    private final int[] pos;

    Icon(int... pos) {
        this.pos = pos;
    }

    /**
     * The stored array itself is returned, so a caller writing into it changes the shape
     * everywhere.
     */
    public int[] getPos() {
        return pos;
    }

    public Icon next() {
        return values()[(ordinal() + 1) % values().length];
    }

    public Icon previous() {
        return values()[(ordinal() + values().length - 1) % values().length];
    }
}
