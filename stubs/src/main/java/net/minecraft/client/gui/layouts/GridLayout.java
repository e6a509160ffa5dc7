// Stand-in for the game's GridLayout: rows of equal columns; each child spans some columns inside its cell padding.
package net.minecraft.client.gui.layouts;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.client.gui.components.AbstractWidget;

public class GridLayout {
    private final CellSettings defaults = new CellSettings();
    private final List<Cell> cells = new ArrayList<>();
    private int columns = 1;
    private int x;
    private int y;
    private int width;
    private int height;

    private record Cell(AbstractWidget widget, int row, int column, int span, CellSettings settings) {
    }

    public CellSettings defaultCellSetting() {
        return defaults;
    }

    public CellSettings newCellSettings() {
        return new CellSettings().padding(defaults.left, defaults.top, defaults.right, defaults.bottom);
    }

    public RowHelper createRowHelper(int columns) {
        this.columns = columns;
        return new RowHelper();
    }

    /** Column width fits the widest child per column spanned; each row is as high as its highest cell. */
    public void arrangeElements() {
        int columnWidth = 0;
        int rows = cells.isEmpty() ? 0 : cells.get(cells.size() - 1).row + 1;
        int[] rowHeights = new int[rows];
        for (Cell cell : cells) {
            CellSettings s = cell.settings;
            // Every column shares one width: the largest padded child width divided by its span
            // and rounded up (a child 100 wide with padding 4 and 4 over span 2 gives 54). The
            // game's GridLayout sizes each column from its own children.
            columnWidth = Math.max(columnWidth, -Math.floorDiv(-(cell.widget.getWidth() + s.left + s.right), cell.span));
            rowHeights[cell.row] = Math.max(rowHeights[cell.row], cell.widget.getHeight() + s.top + s.bottom);
        }
        int[] rowTops = new int[rows + 1];
        for (int row = 0; row < rows; row++) {
            rowTops[row + 1] = rowTops[row] + rowHeights[row];
        }
        for (Cell cell : cells) {
            cell.widget.setPosition(x + cell.column * columnWidth + cell.settings.left, y + rowTops[cell.row] + cell.settings.top);
        }
        width = columnWidth * columns;
        height = rowTops[rows];
    }

    public void setPosition(int newX, int newY) {
        for (Cell cell : cells) {
            cell.widget.setPosition(cell.widget.getX() + newX - x, cell.widget.getY() + newY - y);
        }
        x = newX;
        y = newY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void visitWidgets(Consumer<AbstractWidget> visitor) {
        cells.forEach(cell -> visitor.accept(cell.widget));
    }

    public static class CellSettings {
        private int left;
        private int top;
        private int right;
        private int bottom;

        public CellSettings padding(int padding) {
            return padding(padding, padding, padding, padding);
        }

        public CellSettings padding(int left, int top, int right, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            return this;
        }

        public CellSettings paddingTop(int top) {
            this.top = top;
            return this;
        }
    }

    public class RowHelper {
        private int index;

        public <T extends AbstractWidget> T addChild(T widget, int span) {
            return addChild(widget, span, defaults);
        }

        public <T extends AbstractWidget> T addChild(T widget, int span, CellSettings settings) {
            if (index % columns + span > columns) {
                index += columns - index % columns;
            }
            cells.add(new Cell(widget, index / columns, index % columns, span, settings));
            index += span;
            return widget;
        }
    }
}
