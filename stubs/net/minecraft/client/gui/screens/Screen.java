// Stand-in for Minecraft's Screen: initialised with the GUI size; render draws its widgets.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class Screen {
    public final List<AbstractWidget> widgets = new ArrayList<>();
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    protected Font f_96547_;
    public int f_96543_, f_96544_;

    protected Screen(Component title) { f_96539_ = title; }

    public Component getTitle() { return f_96539_; }

    public void init(Minecraft mc, int width, int height) {
        f_96541_ = mc; f_96547_ = mc.f_91062_; f_96543_ = width; f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    protected void m_7856_() {}

    protected <T extends AbstractWidget> T m_142416_(T widget) { widgets.add(widget); return widget; }

    public void m_7379_() { f_96541_.m_91152_(null); }

    /**
     * One flat fill here; the game fills a gradient that ends darker.
     */
    public void m_280273_(GuiGraphics g) { g.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }

    /**
     * Prints one line per widget instead of having each widget draw itself.
     */
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
        for (int i = 0; i < widgets.size(); i++) {
            AbstractWidget w = widgets.get(i);
            System.out.printf("[gui] widget %d %d %d %dx%d %s%n", i, w.x, w.y, w.width, w.height, w.message.getString());
        }
    }
}
