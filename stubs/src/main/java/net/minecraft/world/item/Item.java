// Stand-in for the game's Item: a kind of item with its default data.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.component.DataComponentType;

public class Item {
    final Map<DataComponentType<?>, Object> components = new HashMap<>();

    public <T> Item component(DataComponentType<T> type, T value) {
        components.put(type, value);
        return this;
    }
}
