/*
 * Static slider definitions, one per mining setting. Each reads and writes AutoMining.options and
 * formats its own label. Some sliders work in a scaled unit or show a special value as text
 * instead of a number.
 */
package com.valnenia.automining.SettingMenu.widgets;

import com.valnenia.automining.AutoMining;
import com.valnenia.automining.util.Util;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class SliderOptions {
    /**
     * The lowest step, -0.5, sits below zero and is labelled with the "false" key instead of a
     * number.
     */
    public static final SliderOption KEEP_FOOD = new SliderOption("automining.options.food", -0.5, 9.0, 0.5f, () -> {
        return AutoMining.options.getKeepFood();
    }, (s) -> {
        AutoMining.options.setKeepFood(s);
    }, (slider) -> {
        double val = slider.get();
        if (val < 0) {
            return slider.genericValueLabel(Component.translatable("automining.false"));
        }
        return slider.genericLabel(Double.toString(val));
    });
    public static final SliderOption WALK_SPEED = new SliderOption("automining.options.walk_speed", 0, 100.0, 1f, () -> {
        // The slider shows 0 to 100 percent of 5.612 blocks per second, so a stored speed of 2.806
        // reads as 50.
        return AutoMining.options.getWalkSpeed() * 100d / 5.612;
    }, (s) -> {
        AutoMining.options.setWalkSpeed(s/100d * 5.612);
    }, (slider) -> {
        // The label converts back to blocks per second before rounding through Util.roundDigits.
        return slider.genericLabel(Util.roundDigits(slider.get()/100d * 5.612, 100d) + " blocks/sec");
    });
    public static final SliderOption ATTACK_SPEED = new SliderOption("automining.options.attack_speed", 0, 60, 1F, () -> {
        return (double) (AutoMining.options.getAttackSpeed());
    }, (s) -> {
        AutoMining.options.setAttackSpeed((int) Math.round(s));
    }, (slider) -> {
        long value = Math.round(slider.get());
        if (value == 0) {
            return slider.genericLabel("automatic");
        }
        // A value of 30 reads "30 ticks = 1.5 sec", and 0 is labelled automatic.
        return slider.genericLabel(value + " tick" + (value > 1 ? "s" : "") + " = " + value / 20f + " sec");
    });
    public static final SliderOption MINING_SPEED = new SliderOption("automining.options.speed", 0, 4, 1f, () -> {
        return AutoMining.options.getSpeed();
    }, (s) -> {
        AutoMining.options.setSpeed(s);
    }, (slider) -> {
        int value = (int) Math.round(slider.get());
        // Each whole value from 0 to 4 has its own key; anything else falls to the error key.
        Component mining = switch (value) {
            case 0 -> Component.translatable("automining.speed0");
            case 1 -> Component.translatable("automining.speed1");
            case 2 -> Component.translatable("automining.speed2");
            case 3 -> Component.translatable("automining.speed3");
            case 4 -> Component.translatable("automining.speed4");
            default -> Component.translatable("automining.error");
        };
        return slider.genericValueLabel(mining);
    });
    /**
     * The range starts at 1, so the slider cannot be set to zero blocks per tick.
     */
    public static final SliderOption BLOCKS_PER_TICK = new SliderOption("automining.options.blocks_per_tick", 1, 60, 1F, () -> {
        return (double) (AutoMining.options.getBlocks_per_tick());
    }, (s) -> {
        AutoMining.options.setBlocks_per_tick((int) Math.round(s));
    }, (slider) -> {
        long value = Math.round(slider.get());
        return slider.genericLabel(String.valueOf(value));
    });
    public static final SliderOption MINING_RANGE = new SliderOption("automining.options.range", 0.0f, 8.0f, 0.5f, () -> {
        return AutoMining.options.getMiningRange();
    }, (s) -> {
        AutoMining.options.setMiningRange(s);
    }, (slider) -> {
        double value = slider.get();
        // get() returns the stored value unclamped, so a stored -1 reaches this label even though
        // the slider's range starts at 0.
        if (value == -1) {
            return slider.genericLabel("Speedmining");
        }
        return slider.genericLabel(Double.toString(value));
    });
    public static final SliderOption MINING_DISTANCE = new SliderOption("automining.options.distance", 1, 5.5, 0.5f, () -> {
        return AutoMining.options.getMaxDistance();
    }, (s) -> {
        AutoMining.options.setMaxDistance(s);
    }, (slider) -> {

        double value = slider.get();
        // Only the top step, 5.5, is above 5, and it is labelled with the "false" key.
        if (5 < value) {
            return slider.genericValueLabel(Component.translatable("automining.false"));
        }
        return slider.genericLabel(Double.toString(value));
    });
}
