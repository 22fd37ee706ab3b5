// Stand-in for the Minecraft client: player, level, crosshair target, font, renderers and the open screen.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /**
     * The GUI size is fixed at 480 by 270; the game reads the scaled window size.
     */
    public final int width = 480, height = 270;
    public LocalPlayer f_91074_;
    public Level f_91073_;
    public HitResult f_91077_;
    public final Font f_91062_ = new Font();
    public final GameRenderer f_91063_ = new GameRenderer();
    private final RenderBuffers renderBuffers = new RenderBuffers();
    public Screen screen;

    public static Minecraft m_91087_() { return INSTANCE; }

    public RenderBuffers m_91269_() { return renderBuffers; }

    public void m_91152_(Screen next) {
        screen = next;
        if (next != null) next.init(this, width, height);
        System.out.println("[screen] " + (next == null ? "closed" : next.getTitle().getString()));
    }
}
