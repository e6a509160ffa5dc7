package com.valnenia.automining.SettingMenu.cheatMode;

import com.valnenia.automining.AutoMining;
import com.valnenia.automining.SettingMenu.SettingScreen;
import com.valnenia.automining.SettingMenu.widgets.enums.Modes;

import java.util.LinkedList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractButton;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix3x2fStack;

/**
 * Confirmation screen shown before switching to cheat mode. Both buttons return to a new
 * SettingScreen, and only Proceed changes the mode.
 */
public class CheatModeWarning extends Screen {
    Minecraft mc;
    public CheatModeWarning() {
        super(Component.translatable("automining.cheating_warn"));
        mc = Minecraft.getInstance();
    }

    @Override
    protected void init() {
        super.init();
        int gap = 12;
        int buttonWidth = 200;

        // The mode is set before the settings screen is created. The two 200-wide buttons sit a
        // gap of 12 on either side of the centre, so on a 854-wide screen Proceed spans 215 to 415
        // and Cancel spans 439 to 639.
        AbstractButton enterButton = Button.builder(CommonComponents.GUI_PROCEED, button -> {
            AutoMining.options.setMode(Modes.cheat);
            mc.setScreen(new SettingScreen());

        }).size(buttonWidth, 20).pos(width / 2 - (buttonWidth + gap), height * 5 / 6).build();
        this.addRenderableWidget(enterButton);

        AbstractButton cancelButton = Button.builder(CommonComponents.GUI_CANCEL, button -> {
            mc.setScreen(
                    new SettingScreen()
            );
        }).size(buttonWidth, 20).pos(width / 2 + gap, height * 5 / 6).build();
        this.addRenderableWidget(cancelButton);
    }
    float scale = 3.0F;
    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        super.render(guiGraphics, mouseX, mouseY, partialTick);
        int maxWidth = width - 100;
        int titleWidth = font.width(title);
        int cX = width/2;
        Matrix3x2fStack pose = guiGraphics.pose();
        pose.pushMatrix();
        pose.scale(scale);
        LinkedList<MutableComponent> components = new LinkedList<>();
        // The title is drawn at 3x, so it is wrapped when its scaled width is over width - 100,
        // else drawn as one line.
        if (titleWidth * scale > maxWidth) {
            String inputString = title.getString();
            String[] words = inputString.split(" ");
            StringBuilder currentLine = new StringBuilder();

            for (String word : words) {
                // The text is drawn at 3x, so the scaled width is compared against maxWidth. A
                // word that would overflow starts the next line.
                if (font.width(currentLine + word) * scale > maxWidth) {
                    components.add(Component.literal(currentLine.toString()));
                    currentLine = new StringBuilder(word + " ");
                } else {
                    currentLine.append(word).append(" ");
                }

            }

            if (!currentLine.isEmpty()) {
                components.add(Component.literal(currentLine.toString()));
            }
        } else {
            components.add(Component.literal(title.getString()));
        }
        int rows = 0;
        for (MutableComponent caption : components) {
            // Y is in screen pixels: height / 6 + row * 12 * scale. For height 480, row 1 gives 80
            // + 36 = 116, and dividing by scale for the scaled pose gives 39.
            int positionY = Math.round(((this.height / 6.0f) + (rows * 12) * scale));
            guiGraphics.drawCenteredString(font, caption, Math.round(cX/scale), Math.round(positionY/scale), 0xFFFFFF);
            rows++;
        }

        // Popping restores the unscaled matrix for anything drawn after this screen in the same
        // frame.
        pose.popMatrix();
    }
    /**
     * Cuts the text to maxWidth minus the ellipsis width. The ellipsis is appended even when the
     * text already fits.
     */
    private FormattedCharSequence clipText(Component component, int maxWidth) {
        Font font = this.font;
        FormattedText formattedText = font.substrByWidth(component, maxWidth - font.width(CommonComponents.ELLIPSIS));
        return Language.getInstance().getVisualOrder(FormattedText.composite(new FormattedText[]{formattedText, CommonComponents.ELLIPSIS}));
    }
}
