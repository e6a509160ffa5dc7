/*
 * A button that picks the mining shape. It draws the vanilla button sprite and label, then
 * outlines up to nine small squares near its right edge, taken from the cells of the current Icon.
 * A left click moves to the next Icon and a right click to the previous one. Each click writes the
 * choice into AutoMining.options and rebuilds the label from the stored shape. The size
 * constructor passes a null callback; the overridden buttonClick does not use it.
 */
package com.valnenia.automining.SettingMenu.widgets;

import com.valnenia.automining.AutoMining;
import com.valnenia.automining.SettingMenu.widgets.enums.Icon;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.util.ARGB;
import net.minecraft.util.Mth;

public class ShapeButton extends CircleButton {
    public Icon icon;

    public ShapeButton(int size, int height, Icon selectedShape) {
        super(size,
                height,
                Component.translatable("automining.options.shape")
                        .append(Component.translatable("automining." + selectedShape)),
                null,
                DEFAULT_NARRATION
        );
        icon = selectedShape;
    }
    protected ShapeButton(CircleButton.Builder builder) {
        super(builder);
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.blitSprite(RenderPipelines.GUI_TEXTURED, SPRITES.get(this.active, this.isHoveredOrFocused()),
                this.getX(), this.getY(), this.getWidth(), this.getHeight(), ARGB.white(this.alpha));
        Minecraft minecraft = Minecraft.getInstance();
        int color = this.getFGColor();
        // The alpha goes into the top byte, so an alpha of 1.0 gives 255 << 24 and an opaque
        // colour.
        this.renderString(guiGraphics, minecraft.font, color | Mth.ceil(this.alpha * 255.0F) << 24);
        renderShape(guiGraphics);
    }
    public int getFGColor() {
        return this.active ? 0xFFFFFF : 0xA0A0A0;
    }

    /**
     * Finds the index of the current icon, advances by one and wraps to the first after the last;
     * a null icon becomes Square.
     */
    public void nextIcon() {
        if (icon != null) {
            Icon[] values = Icon.values();
            int pos = 0;
            for (int i = 0; i < values.length; i++) {
                Icon value = values[i];
                if (value == icon) {
                    pos = i;
                    break;
                }
            }
            pos++;
            if (pos >= values.length) {
                pos = 0;
            }

            icon = values[pos];

        } else {
            icon = Icon.Square;
        }
    }

    /**
     * A null icon is replaced by Square on first read, so rendering always has a shape.
     */
    public Icon getIcon() {
        if (icon == null) {
            icon = Icon.Square;
        }
        return icon;
    }

    private void renderShape(GuiGraphics guiGraphics) {
        Icon icon = getIcon();
        for (int i = 0; i < icon.getPos().length; i++) {
            int pos = icon.getPos()[i];
            // Cells are numbered 0 to 8 on a three by three grid. Cell 5 gives column 1, row 2,
            // which is drawn at grid units (4, 6).
            int gridX = pos/3;
            int gridY = pos%3;
            renderSquare(guiGraphics, 2 + 2*gridX, 2 + 2*gridY);
        }
    }

    private void renderSquare(GuiGraphics guiGraphics,int x, int y) {
        int color = this.getFGColor();
        color = color | Mth.ceil(this.alpha * 255.0F) << 24;

        // Coordinates are in tenths of the button height. With height 20, each square is 4 pixels
        // wide, and grid x values 2, 4 and 6 start 36, 32 and 28 pixels left of the right edge.
        guiGraphics.submitOutline(this.getX() + this.getWidth() + (x - 20) * this.height / 10, this.getY() + y * this.height / 10, this.height / 5, this.height / 5, color);
    }
    /**
     * Gives 46 when disabled, 66 normally and 86 when hovered or focused.
     */
    private int getTextureY() {
        int i = 1;
        if (!this.active) {
            i = 0;
        } else if (this.isHoveredOrFocused()) {
            i = 2;
        }

        return 46 + i * 20;
    }

    @Override
    public void buttonClick(boolean click) {
        // A right click (true) steps backward and a left click steps forward.
        if (click) {
            icon = icon.previous();
        } else {
            icon = icon.next();
        }
        AutoMining.options.setShape(icon);
        // The label is rebuilt from the stored shape rather than the local icon.
        this.setMessage(Component.translatable("automining.options.shape").append(Component.translatable("automining." + AutoMining.options.getShape())));

    }
}
