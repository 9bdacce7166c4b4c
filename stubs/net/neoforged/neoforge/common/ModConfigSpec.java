// Stand-in for NeoForge 21.1's ModConfigSpec: only the members this project calls.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.UnmodifiableConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import org.apache.commons.lang3.tuple.Pair;

public final class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> comments;

    private ModConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> comments) {
        this.values = values;
        this.comments = comments;
    }

    // Stand-in only: binds the values from the read file (null if absent); returns the corrected file, or null.
    public CommentedConfig load(UnmodifiableConfig file) {
        CommentedConfig out = TomlFormat.newConfig(LinkedHashMap::new);
        boolean fix = file == null;
        for (ConfigValue<?> v : values) fix |= !v.load(file == null ? null : file.get(v.path), out);
        comments.forEach(out::setComment);
        return fix ? out : null;
    }

    public static final class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> comments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String text) {
            comment = text;
            return this;
        }

        public Builder push(String name) {
            path.add(name);
            take(List.copyOf(path));
            return this;
        }

        public Builder pop() {
            // Popping with nothing pushed throws IndexOutOfBoundsException here, where NeoForge
            // throws IllegalArgumentException.
            path.remove(path.size() - 1);
            return this;
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            // Adds no range line to the entry's comment, unlike NeoForge, which appends one.
            return add(new IntValue(at(name), defaultValue, o -> o instanceof Integer i && i >= min && i <= max));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, Supplier<List<? extends T>> defaultValue,
                Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(at(name), defaultValue.get(),
                    o -> o instanceof List<?> l && l.stream().allMatch(elementValidator)));
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(at(name), defaultValue, o -> o instanceof Boolean));
        }

        public <T> Pair<T, ModConfigSpec> configure(Function<Builder, T> consumer) {
            T o = consumer.apply(this);
            return Pair.of(o, new ModConfigSpec(values, comments));
        }

        private List<String> at(String name) {
            List<String> p = new ArrayList<>(path);
            p.add(name);
            return List.copyOf(p);
        }

        private void take(List<String> key) {
            if (comment != null) comments.put(key, comment);
            comment = null;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            take(value.path);
            values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {
        final List<String> path;
        private final T defaultValue;
        private final Predicate<Object> valid;
        private T value;

        ConfigValue(List<String> path, T defaultValue, Predicate<Object> valid) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.valid = valid;
        }

        @SuppressWarnings("unchecked")
        private boolean load(Object raw, CommentedConfig out) {
            boolean ok = valid.test(raw);
            value = ok ? (T) raw : defaultValue;
            out.set(path, value);
            return ok;
        }

        public T get() {
            if (value == null) throw new IllegalStateException("Cannot get config value before config is loaded: " + path);
            return value;
        }
    }

    public static final class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, Integer defaultValue, Predicate<Object> valid) {
            super(path, defaultValue, valid);
        }
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, Boolean defaultValue, Predicate<Object> valid) {
            super(path, defaultValue, valid);
        }
    }
}
