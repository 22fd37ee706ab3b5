// Stand-in for Minecraft's Button and its builder.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    public interface OnPress { void onPress(Button b); }

    private final OnPress onPress;

    private Button(Component message, OnPress onPress) { super(message); this.onPress = onPress; }

    public static Builder m_253074_(Component message, OnPress onPress) { return new Builder(new Button(message, onPress)); }

    @Override public void onPress() { onPress.onPress(this); }

    public static class Builder {
        private final Button button;

        Builder(Button button) { this.button = button; }

        /**
         * Unset bounds stay zero here; the game's builder defaults to 150 by 20.
         */
        public Builder m_252987_(int x, int y, int w, int h) {
            button.x = x; button.y = y; button.width = w; button.height = h;
            return this;
        }

        public Button m_253136_() { return button; }
    }
}
