// Stand-in for Minecraft's AbstractWidget: bounds, message and press.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    public int x, y, width, height;
    public Component message;

    protected AbstractWidget(Component message) { this.message = message; }

    public void m_93666_(Component message) { this.message = message; }

    /**
     * The game declares onPress on AbstractButton instead.
     */
    public abstract void onPress();
}
