/*
 * Checks the settings screen opened with O. The tests click widgets found by label prefix, then
 * read the options, the labels or the saved automining.json. Left clicks step a value forward and
 * right clicks step it back, both wrapping around.
 */
package com.valnenia.automining;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valnenia.automining.SettingMenu.SaveMiningModes;
import com.valnenia.automining.SettingMenu.SettingScreen;
import com.valnenia.automining.SettingMenu.cheatMode.CheatModeWarning;
import com.valnenia.automining.SettingMenu.widgets.enums.Icon;
import com.valnenia.automining.SettingMenu.widgets.enums.KeyInput;
import com.valnenia.automining.SettingMenu.widgets.enums.Modes;
import java.nio.file.Files;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class SettingScreenTest extends GameTest {
    void openSettings(String tab) {
        mc.pressKey(GLFW.GLFW_KEY_O);
        ticks(1);
        if (tab != null && widget(tab).active) {
            click(tab, 0);
        }
    }

    String savedConfig() throws Exception {
        return Files.readString(gameFolder.resolve("config/automining.json"));
    }

    @Test
    void oOpensTheScreenAndDoneSavesAToggle() throws Exception {
        openSettings(null);
        assertInstanceOf(SettingScreen.class, mc.screen);
        // In simple mode the screen holds only the title, the mode button and Done, with no tabs.
        assertEquals(List.of("AutoMining settings", "Mode: simple", "Done"), mc.screen.children().stream().map(w -> w.getMessage().getString()).toList());
        click("Mode: simple", 0);
        // A left click steps simple to normal, which adds the tabs and the General options.
        assertEquals(Modes.normal, AutoMining.options.mode());
        if (widget("General").active) {
            click("General", 0);
        }
        click("Save tool: ON", 0);
        assertFalse(AutoMining.options.isSaveTool());
        assertNotNull(widget("Save tool: OFF"));
        click("Done", 0);
        assertNull(mc.screen);
        // Done closes the screen and writes the file, where saveTool is stored as false.
        assertTrue(savedConfig().contains("\"saveTool\": false"));
    }

    @Test
    void shiftClickOnModeOpensTheWarningWhoseButtonsReturn() throws Exception {
        AutoMining.options.setMode(Modes.normal);
        openSettings("General");
        mc.options.keyShift.setDown(true);
        click("Mode: normal", 0);
        assertInstanceOf(CheatModeWarning.class, mc.screen);
        // Shift-clicking the mode opens the warning instead of changing it, and the file already
        // holds normal at that point.
        assertTrue(savedConfig().contains("\"mode\": \"normal\""));
        click("Cancel", 0);
        assertInstanceOf(SettingScreen.class, mc.screen);
        assertEquals(Modes.normal, AutoMining.options.mode());

        click("Mode: normal", 0);
        click("Proceed", 0);
        // Cancel returns with the mode unchanged. Proceed sets cheat mode and shows cheat options
        // such as walking and fake sneak.
        assertEquals(Modes.cheat, AutoMining.options.mode());
        click("Walk: forward", 0);
        assertEquals("Walk: backward", widget("Walk: ").getMessage().getString());
        click("Walk: ", 1);
        click("Walk: ", 1);
        // A left click goes from forward to backward, and two right clicks go back through forward
        // and wrap to right.
        assertEquals(KeyInput.right, AutoMining.options.getWalkDirection());
        assertNotNull(widget("Fake sneak: ON"));

        mc.options.keyShift.setDown(false);
        click("Mode: cheat", 0);
        // Without Shift, a left click on cheat wraps round to simple.
        assertEquals(Modes.simple, AutoMining.options.mode());
    }

    @Test
    void slidersSnapToTheirStepsAndLabelTheValue() {
        AutoMining.options.setMode(Modes.normal);
        openSettings("Mining");
        AbstractWidget range = widget("Mining range");
        mc.click(range.getX() + 4 + 0.3 * (range.getWidth() - 8), range.getY() + 5, 0);
        // A click 30% along the track, inside the 4-pixel margins at each end, snaps to 2.5.
        assertEquals(2.5, AutoMining.options.getMiningRange());
        assertEquals("Mining range: 2.5", range.getMessage().getString());

        AbstractWidget distance = widget("Max distance");
        mc.click(distance.getX() + distance.getWidth() - 1, distance.getY() + 5, 0);
        // The far right end reads off, matching the no-limit default above the reach.
        assertEquals("Max distance: off", distance.getMessage().getString());
        AbstractWidget speed = widget("Mining speed");
        mc.click(speed.getX() + speed.getWidth() / 2.0, speed.getY() + 5, 0);
        // The middle of the speed slider gives 2.0, labelled medium.
        assertEquals(2.0, AutoMining.options.getSpeed());
        assertEquals("Mining speed: medium", speed.getMessage().getString());
    }

    @Test
    void shapeAndSaveMiningButtonsStepBothWaysEvenWithALeftoverNukeFlag() {
        AutoMining.options.setMode(Modes.normal);
        // A useNuker left on in normal mode does not change which buttons appear or how they step.
        AutoMining.options.setUseNuker(true);
        openSettings("Mining");
        click("Shape: Square", 0);
        assertEquals(Icon.Cross, AutoMining.options.getShape());
        click("Shape: Cross", 1);
        click("Shape: Square", 1);
        // Right clicks step back from Cross to Square, then wrap from Square to Circle.
        assertEquals(Icon.Circle, AutoMining.options.getShape());
        assertNotNull(widget("Shape: Circle"));
        click("Save mining: OFF", 1);
        // A right click wraps OFF back to CONTINUOUS, and a left click wraps it forward to OFF.
        assertEquals(SaveMiningModes.CONTINUOUS, AutoMining.options.isSaveMining());
        click("Save mining: ", 0);
        assertEquals("Save mining: OFF", widget("Save mining: ").getMessage().getString());
    }

    @Test
    void warningTitleIsDrawnInLinesThatFitAtThreeTimesTheSize() {
        // At 640 wide the title must wrap. With 6 pixels per character at 3 times scale and 100
        // pixels kept free, a line holds at most 540 / 18 = 30 characters.
        mc.guiWidth = 640;
        mc.guiHeight = 360;
        mc.setScreen(new CheatModeWarning());
        GuiGraphics graphics = new GuiGraphics();
        mc.screen.render(graphics, 0, 0, 0);
        List<String> lines = graphics.texts.stream().map(GuiGraphics.Text::text).filter(t -> !t.equals("Proceed") && !t.equals("Cancel")).toList();
        assertTrue(lines.size() > 1, lines.toString());
        // The drawn texts other than the two buttons, joined together, make up the whole title.
        assertEquals(mc.screen.getTitle().getString(), String.join("", lines).trim());
        lines.forEach(line -> assertTrue(line.trim().length() * 6 * 3 <= 640 - 100, line));

        mc.guiWidth = 1600;
        mc.setScreen(new CheatModeWarning());
        graphics = new GuiGraphics();
        mc.screen.render(graphics, 0, 0, 0);
        // At 1600 wide the whole title fits on one line, drawn as the third text.
        assertEquals(mc.screen.getTitle().getString(), graphics.texts.get(2).text());
    }
}
