// Stand-in for ForgeConfigSpec (Forge 1.21.1): the builder and the values, each holding its default until set. Forge's config file loader is not rebuilt.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.UnmodifiableConfig;

import net.minecraftforge.fml.config.IConfigSpec;

/**
 * Records each value under the current push path with its default, but drops comment and
 * translation calls and never checks range bounds, unlike Forge's builder, which keeps comments
 * and resets out-of-range values when the config loads.
 */
public class ForgeConfigSpec implements IConfigSpec<ForgeConfigSpec> {

    private final UnmodifiableConfig values;

    private ForgeConfigSpec(UnmodifiableConfig values) {
        this.values = values;
    }

    /** Each value by its dotted path, in sections. */
    public UnmodifiableConfig getValues() {
        return values;
    }

    public static class Builder {

        private final Config values = Config.inMemory();
        private final List<String> path = new ArrayList<>();

        public Builder comment(String comment) {
            return this;
        }

        public Builder translation(String key) {
            return this;
        }

        public Builder push(String section) {
            path.add(section);
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return add(name, new ConfigValue<>(defaultValue));
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(name, new BooleanValue(defaultValue));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(name, new IntValue(defaultValue));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(name, new DoubleValue(defaultValue));
        }

        private <V extends ConfigValue<?>> V add(String name, V value) {
            List<String> valuePath = new ArrayList<>(path);
            valuePath.add(name);
            values.set(valuePath, value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(values.unmodifiable());
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {

        private final T defaultValue;
        private T value;

        ConfigValue(T defaultValue) {
            this.defaultValue = defaultValue;
            this.value = defaultValue;
        }

        @Override
        public T get() {
            return value;
        }

        public void set(T value) {
            this.value = value;
        }

        public T getDefault() {
            return defaultValue;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(boolean defaultValue) {
            super(defaultValue);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(int defaultValue) {
            super(defaultValue);
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(double defaultValue) {
            super(defaultValue);
        }
    }
}
