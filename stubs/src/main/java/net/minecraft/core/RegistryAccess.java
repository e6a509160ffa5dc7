// Stand-in for the game's RegistryAccess: finds a registry by its key.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.resources.ResourceKey;

public class RegistryAccess {
    private final Map<ResourceKey<?>, Registry<?>> registries = new HashMap<>();

    /**
     * Host side only; the game's RegistryAccess offers no such method.
     */
    public <E> RegistryAccess add(ResourceKey<Registry<E>> key, Registry<E> registry) {
        registries.put(key, registry);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <E> Optional<Registry<E>> lookup(ResourceKey<Registry<E>> key) {
        return Optional.ofNullable((Registry<E>) registries.get(key));
    }
}
