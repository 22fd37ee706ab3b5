// Stand-in for Minecraft's GuiGraphics: prints each fill and text it draws.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public void m_280509_(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("[gui] fill %d %d %d %d #%08X%n", x1, y1, x2, y2, color);
    }

    /**
     * The shadow flag is ignored here; the game draws a dark offset copy.
     */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        System.out.printf("[gui] text %d %d #%06X %s%n", x, y, color, text);
        return x + font.m_92895_(text);
    }

    public void m_280653_(Font font, Component text, int x, int y, int color) {
        String s = text.getString();
        m_280056_(font, s, x - font.m_92895_(s) / 2, y, color, true);
    }
}
