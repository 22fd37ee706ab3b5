// Stand-in for Forge's config spec: values bound to a TOML file; a missing or invalid value takes its default.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<String, String> sectionComments;
    private CommentedFileConfig file;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<String, String> sectionComments) {
        this.values = values;
        this.sectionComments = sectionComments;
    }

    /**
     * Forge has no such public method; it loads and corrects registered config files itself.
     */
    public void load(Path path) {
        file = CommentedFileConfig.builder(path, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        file.load();
        boolean corrected = false;
        // Keys the spec does not define stay in the file, whereas Forge's correction removes them.
        for (ConfigValue<?> v : values) {
            if (v.valid(file.get(v.path))) continue;
            file.set(v.path, v.def);
            corrected = true;
        }
        if (!corrected) return;
        sectionComments.forEach(file::setComment);
        for (ConfigValue<?> v : values) file.setComment(v.path, v.comment);
        save();
    }

    public void save() { file.save(); }

    public static class ConfigValue<T> {
        final String path, comment;
        final T def;
        final Comparable<T> min, max;
        ForgeConfigSpec spec;

        ConfigValue(String path, String comment, T def, Comparable<T> min, Comparable<T> max) {
            this.path = path; this.comment = comment; this.def = def; this.min = min; this.max = max;
        }

        @SuppressWarnings("unchecked")
        boolean valid(Object o) {
            return def.getClass().isInstance(o) && (min == null || min.compareTo((T) o) <= 0 && max.compareTo((T) o) >= 0);
        }

        /**
         * Reads the file on every call; before load it throws a NullPointerException, where
         * Forge's cached get throws IllegalStateException.
         */
        public T get() { return spec.file.get(path); }
        public void set(T value) { spec.file.set(path, value); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, String comment, int def, int min, int max) { super(path, comment, def, min, max); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(String path, String comment, double def, double min, double max) { super(path, comment, def, min, max); }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, String comment, boolean def) { super(path, comment, def, null, null); }
    }

    public static class Builder {
        private final List<String> section = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<String, String> sectionComments = new LinkedHashMap<>();
        private String comment;

        public Builder comment(String comment) { this.comment = comment; return this; }

        public Builder push(String name) {
            section.add(name);
            if (comment != null) sectionComments.put(String.join(".", section), comment);
            comment = null;
            return this;
        }

        public Builder pop() { section.remove(section.size() - 1); return this; }

        private String path(String name) {
            List<String> p = new ArrayList<>(section);
            p.add(name);
            return String.join(".", p);
        }

        private <V extends ConfigValue<?>> V add(V value) { values.add(value); comment = null; return value; }

        public <T> ConfigValue<T> define(String name, T def) { return add(new ConfigValue<>(path(name), comment, def, null, null)); }
        public BooleanValue define(String name, boolean def) { return add(new BooleanValue(path(name), comment, def)); }
        public IntValue defineInRange(String name, int def, int min, int max) { return add(new IntValue(path(name), comment, def, min, max)); }
        public DoubleValue defineInRange(String name, double def, double min, double max) { return add(new DoubleValue(path(name), comment, def, min, max)); }

        public ForgeConfigSpec build() {
            ForgeConfigSpec spec = new ForgeConfigSpec(values, sectionComments);
            values.forEach(v -> v.spec = spec);
            return spec;
        }
    }
}
