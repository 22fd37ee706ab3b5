// Stand-in for Minecraft's KeyMapping: held state and queued clicks; ALL is the Controls list.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
    public static final List<KeyMapping> ALL = new ArrayList<>();
    public final String name, category;
    public int key;
    private boolean down;
    private int clicks;

    public KeyMapping(String name, int key, String category) { this.name = name; this.key = key; this.category = category; }

    public boolean m_90857_() { return down; }

    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }

    public static void set(int key, boolean pressed) {
        for (KeyMapping k : ALL) {
            if (k.key != key) continue;
            k.down = pressed;
            // Pressing also queues a click here, which the game does in a separate call.
            if (pressed) k.clicks++;
        }
    }
}
