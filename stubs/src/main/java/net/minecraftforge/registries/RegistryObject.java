// Stand-in for Forge's RegistryObject (Forge 1.21.1).
package net.minecraftforge.registries;

import java.util.Optional;

import net.minecraft.core.Holder;

/**
 * getHolder is never empty here, unlike Forge's before registration.
 */
public class RegistryObject<T> {

    private final Holder<T> holder;

    public RegistryObject(Holder<T> holder) {
        this.holder = holder;
    }

    public Optional<Holder<T>> getHolder() {
        return Optional.of(holder);
    }
}
