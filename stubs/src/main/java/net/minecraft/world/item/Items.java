// Stand-in for the game's Items: the few items the mod, the example and the tests use.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.component.Weapon;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = new Item();
    public static final Item WOODEN_PICKAXE = pickaxe(2, 59);
    public static final Item IRON_PICKAXE = pickaxe(6, 250);
    public static final Item IRON_SWORD = new Item().component(DataComponents.WEAPON, new Weapon(6))
            .component(DataComponents.TOOL, new Tool(List.of(), 1, false)).component(DataComponents.MAX_DAMAGE, 250);
    public static final Item BREAD = food(5);
    /**
     * No effects or always-edible flag, unlike the game's golden apple.
     */
    public static final Item GOLDEN_APPLE = food(4);
    public static final Item ENCHANTED_GOLDEN_APPLE = food(4);

    private static Item pickaxe(float speed, int maxDamage) {
        // Stone only; the game's pickaxes cover the whole pickaxe-mineable tag.
        return new Item().component(DataComponents.TOOL, new Tool(List.of(Blocks.STONE), speed, true))
                .component(DataComponents.MAX_DAMAGE, maxDamage);
    }

    private static Item food(int nutrition) {
        return new Item().component(DataComponents.FOOD, new FoodProperties(nutrition));
    }
}
