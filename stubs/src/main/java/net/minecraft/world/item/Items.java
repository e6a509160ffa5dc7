// Stand-in for the game's Items: the few items the mod, the example and the tests use.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Tool;
import net.minecraft.world.item.component.Weapon;
import net.minecraft.world.level.block.Blocks;

public class Items {
    public static final Item AIR = new Item("air");
    public static final Item STICK = new Item("stick");
    public static final Item WOODEN_PICKAXE = pickaxe("wooden_pickaxe", 2, 59);
    public static final Item IRON_PICKAXE = pickaxe("iron_pickaxe", 6, 250);
    public static final Item DIAMOND_PICKAXE = pickaxe("diamond_pickaxe", 8, 1561);
    public static final Item IRON_SWORD = new Item("iron_sword").component(DataComponents.WEAPON, new Weapon(6))
            .component(DataComponents.TOOL, new Tool(List.of(), 1, false)).component(DataComponents.MAX_DAMAGE, 250);
    public static final Item BREAD = food("bread", 5);
    public static final Item GOLDEN_APPLE = food("golden_apple", 4);
    public static final Item ENCHANTED_GOLDEN_APPLE = food("enchanted_golden_apple", 4);

    private static Item pickaxe(String name, float speed, int maxDamage) {
        return new Item(name).component(DataComponents.TOOL, new Tool(List.of(Blocks.STONE), speed, true))
                .component(DataComponents.MAX_DAMAGE, maxDamage);
    }

    private static Item food(String name, int nutrition) {
        return new Item(name).component(DataComponents.FOOD, new FoodProperties(nutrition));
    }
}
