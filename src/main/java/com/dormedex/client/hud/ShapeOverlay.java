/*
 * Draws a small corner box each frame showing the toggle state and shape and, while the toggle is
 * held, how many blocks the current shape would cover at the looked-at block. State comes from the
 * static KeyBindings.enabled and currentShape fields, and limits and placement come from Config.
 * For SHAPELESS or VEIN the count comes from a client-side breadth-first walk over matching
 * neighbours. For other shapes it is the size of Shape.getBlocks. Both are capped by MAX_BLOK.
 * Exceptions inside render are swallowed, so an error ends that frame's drawing early.
 */
package com.dormedex.client.hud;

import com.dormedex.client.KeyBindings;
import com.dormedex.common.config.Config;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.client.gui.overlay.IGuiOverlay;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * UltaMine TR HUD — hold tabanlı.
 * - Kapalıyken: "Kapalı (V basılı tut)" hatırlatmasını küçük köşede gösterir.
 * - Aktifken (V tutuluyken): hedef blokla şu anki şekle göre KAÇ BLOK kırılacağını sayar.
 * HUD_KONUMU KAPALI ise gizli.
 */
public class ShapeOverlay implements IGuiOverlay {

    /**
     * The single instance handed to the overlay registration.
     */
    public static final ShapeOverlay INSTANCE = new ShapeOverlay();

    /**
     * Adds a mod-bus listener, so the overlay is registered as "shape" above all others only when
     * RegisterGuiOverlaysEvent fires.
     */
    public static void register() {
        // overlay ForgeGui tarafından çağrılır
        FMLJavaModLoadingContext.get().getModEventBus().addListener((RegisterGuiOverlaysEvent e) -> e.registerAboveAll("shape", INSTANCE));
    }

    @Override
    public void render(ForgeGui gui, GuiGraphics graphics, float partialTick, int screenWidth, int screenHeight) {
        try {
            // The comparison ignores case, so "kapali" also hides the box. Any value other than
            // KAPALI or SOL_UST gets the right-edge layout.
            if ("KAPALI".equalsIgnoreCase(Config.HUD_KONUMU.get())) return;
            Minecraft mc = Minecraft.m_91087_();
            // Both f_91074_ and f_91073_ are needed, and blocks are read from f_91073_.
            if (mc.f_91074_ == null || mc.f_91073_ == null) return;

            boolean hold = KeyBindings.enabled;
            String shape = KeyBindings.currentShape.id;

            // Hedef blok + blok sayısı — yalnızca basılı tutulurken hesaplanır
            int count = 0;
            String countTxt = "";
            try {
                HitResult hit = mc.f_91077_;
                if (hit instanceof BlockHitResult bhr && bhr.m_6662_() == HitResult.Type.BLOCK) {
                    BlockPos origin = bhr.m_82425_();
                    Direction face = bhr.m_82434_();
                    BlockState target = mc.f_91073_.m_8055_(origin);
                    if (!target.m_60795_() && hold) {
                        if (shape.equals("SHAPELESS") || shape.equals("VEIN")) {
                            count = countVeinClient(mc.f_91073_, origin, target, Config.MAX_BLOK.get());
                            countTxt = count + " blok (bağlı)";
                        } else {
                            List<BlockPos> list = KeyBindings.currentShape.getBlocks(origin, face, target);
                            // Example: with a list of 27 positions and MAX_BLOK 16, the box shows
                            // 16.
                            count = Math.min(list.size(), Config.MAX_BLOK.get());
                            countTxt = count + " blok";
                        }
                    }
                }
            } catch (Exception ignored) {}

            if (!hold) {
                // Kapalı — sessiz hatırlatma
                String txt = "UltaMine TR: Kapalı (V basılı tut)";
                String txt2 = "Şekil: " + shape + " | " + (countTxt.isEmpty() ? "" : countTxt + " | ") + "O: ayarlar";
                int x = screenWidth - 10, y = 10;
                // Box width is the wider line plus 10 px. Text is right-aligned 5 px inside a
                // right edge 10 px from the screen edge (SOL_UST: the box's left edge sits 10 px in).
                int w = Math.max(mc.f_91062_.m_92895_(txt), mc.f_91062_.m_92895_(txt2)) + 10;
                if ("SOL_UST".equalsIgnoreCase(Config.HUD_KONUMU.get())) x = w + 10;
                graphics.m_280509_(x - w, y - 2, x, y + 22, 0x60000000);
                graphics.m_280056_(mc.f_91062_, txt, x - mc.f_91062_.m_92895_(txt) - 5, y, 0xFF5555, true);
                graphics.m_280056_(mc.f_91062_, txt2, x - mc.f_91062_.m_92895_(txt2) - 5, y + 10, 0xAAAAAA, true);
                return;
            }

            // Aktif — bilgi kutusu
            String line1 = "UltaMine TR: " + shape + " §a(HOLD)";
            String line2 = "Bırak: kapat | V+Tekerlek: değiştir | O: ayarlar";
            String line3 = countTxt.isEmpty() ? "" : "§e" + countTxt + " §7kazılacak";

            int x = screenWidth - 10, y = 10;
            // When line3 is empty, line2 is measured again in its place.
            int w = Math.max(Math.max(mc.f_91062_.m_92895_(line1), mc.f_91062_.m_92895_(line2)),
                    mc.f_91062_.m_92895_(line3.isEmpty() ? line2 : line3)) + 10;
            if ("SOL_UST".equalsIgnoreCase(Config.HUD_KONUMU.get())) x = w + 10;
            // The box is 22 px tall for two 10 px rows and 32 px when the third row at y + 20 is
            // present.
            int h = line3.isEmpty() ? 22 : 32;

            graphics.m_280509_(x - w, y - 2, x, y + h, 0x80000000);
            graphics.m_280056_(mc.f_91062_, line1, x - mc.f_91062_.m_92895_(line1) - 5, y, 0x00FF99, true);
            graphics.m_280056_(mc.f_91062_, line2, x - mc.f_91062_.m_92895_(line2) - 5, y + 10, 0xFFFFFF, true);
            if (!line3.isEmpty())
                graphics.m_280056_(mc.f_91062_, line3, x - mc.f_91062_.m_92895_(line3) - 5, y + 20, 0xFFFF55, true);
        } catch (Exception ignored) {}
    }

    /** Client tarafı BFS — blok sayısı için (yalnızca aynı blok). */
    private int countVeinClient(Level level, BlockPos origin, BlockState state, int maxBlocks) {
        try {
            // Each position is marked visited before it is checked, so an unloaded or non-matching
            // position is never read twice.
            Set<BlockPos> visited = new HashSet<>();
            Queue<BlockPos> q = new ArrayDeque<>();
            q.add(origin); visited.add(origin);
            // The origin counts as 1 before any neighbour is checked, so a maxBlocks of 1 or less
            // returns 1.
            int cnt = 1;
            // Expansion stops once cnt reaches maxBlocks. Example: with maxBlocks 16, a vein of 40
            // returns 16, and a vein of 5 returns 5 once the queue empties.
            while (!q.isEmpty() && cnt < maxBlocks) {
                BlockPos cur = q.poll();
                for (Direction d : Direction.values()) {
                    BlockPos n = cur.m_121945_(d);
                    if (visited.contains(n)) continue;
                    visited.add(n);
                    // Positions where m_46749_ is false are skipped without being read.
                    if (!level.m_46749_(n)) continue;
                    BlockState ns = level.m_8055_(n);
                    // The match compares m_60734_ of the two states rather than the whole state.
                    if (ns.m_60734_() == state.m_60734_()) {
                        cnt++; q.add(n);
                        if (cnt >= maxBlocks) break;
                    }
                }
            }
            return cnt;
        } catch (Exception ex) { return 0; }
    }
}
