// Stand-in for the game's Registry: the entries registered under their keys.
package net.minecraft.core;

import java.util.Optional;
import java.util.Set;
import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final Set<ResourceKey<T>> keys;

    public Registry(Set<ResourceKey<T>> keys) {
        this.keys = keys;
    }

    public Optional<Holder.Reference<T>> get(ResourceKey<T> key) {
        return keys.contains(key) ? Optional.of(new Holder.Reference<>(key)) : Optional.empty();
    }
}
