// Stand-in for Minecraft's CycleButton: a press moves to the next value, wrapping; its text is "label: value".
package net.minecraft.client.gui.components;

import java.util.List;
import java.util.function.Function;
import net.minecraft.network.chat.Component;

public class CycleButton<T> extends AbstractWidget {
    public interface OnValueChange<T> { void onValueChange(CycleButton<T> b, T value); }

    private final Builder<T> spec;
    private final Component label;
    private final OnValueChange<T> listener;
    private int index;

    private CycleButton(Builder<T> spec, Component label, OnValueChange<T> listener) {
        super(null);
        this.spec = spec; this.label = label; this.listener = listener;
        index = spec.values.indexOf(spec.initial);
        show(spec.initial);
    }

    public static <T> Builder<T> m_168894_(Function<T, Component> toText) { return new Builder<>(toText); }

    private void show(T value) { m_93666_(Component.m_237113_(label.getString() + ": " + spec.toText.apply(value).getString())); }

    /**
     * Always steps forward here; the game steps back while Shift is held.
     */
    @Override public void onPress() {
        index = (index + 1) % spec.values.size();
        T value = spec.values.get(index);
        show(value);
        listener.onValueChange(this, value);
    }

    public static class Builder<T> {
        private final Function<T, Component> toText;
        private List<T> values;
        private T initial;

        Builder(Function<T, Component> toText) { this.toText = toText; }

        @SafeVarargs public final Builder<T> m_168961_(T... values) { this.values = List.of(values); return this; }
        public Builder<T> m_168948_(T initial) { this.initial = initial; return this; }

        public CycleButton<T> m_168936_(int x, int y, int w, int h, Component label, OnValueChange<T> listener) {
            CycleButton<T> b = new CycleButton<>(this, label, listener);
            b.x = x; b.y = y; b.width = w; b.height = h;
            return b;
        }
    }
}
