/*
 * Builds a one-column settings screen whose widgets write each change into Config values as soon
 * as they are clicked. m_7856_ derives the layout from the screen width: every row is centered and
 * 200 px wide, rows step 24 px down from y = 40, and the two closing buttons sit a further 10 px
 * lower. The shape row also sets KeyBindings.currentShape, so the live selection follows the
 * default. Writing to disk happens only in m_7379_, which the save button calls before switching
 * back to the parent screen.
 */
package com.dormedex.client.gui;

import com.dormedex.client.KeyBindings;
import com.dormedex.common.Shape;
import com.dormedex.common.config.Config;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.CycleButton;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

/** Basit ayar ekranı (O tuşu). */
public class UltaMineConfigScreen extends Screen {

    /**
     * The screen to switch back to on closing; open() passes null here.
     */
    private final Screen parent;

    public UltaMineConfigScreen(Screen parent) {
        super(Component.m_237115_("config.dormedex.title"));
        this.parent = parent;
    }

    /** Opens the screen for common code, which must not name client classes itself. */
    public static void open() {
        Minecraft.m_91087_().m_91152_(new UltaMineConfigScreen(null));
    }

    @Override
    protected void m_7856_() {
        // Example: a 427 px wide screen gives cx = 213, so each 200 px widget spans x 113 to 313.
        int cx = this.f_96543_ / 2;
        int y = 40;
        int w = 200, h = 20, g = 24;

        // Starts on the shape stored in VARSAYILAN_SEKIL, with safe turning a null into "3x3"
        // before Shape.byId.
        m_142416_(CycleButton.<Shape>m_168894_(v -> Component.m_237113_(v.id)).m_168961_(Shape.values())
                .m_168948_(Shape.byId(safe(Config.VARSAYILAN_SEKIL.get())))
                .m_168936_(cx - w / 2, y, w, h, Component.m_237113_("Varsayılan Şekil"), (b, v) -> {
                    Config.VARSAYILAN_SEKIL.set(v.id);
                    // Setting currentShape here does not call sync, so the server gets the new id
                    // with the next sync from KeyBindings.
                    KeyBindings.currentShape = v;
                }));

        // Each click stores the displayed string in TUKETIM_MODU, and the starting value is read
        // from the config through safe.
        m_142416_(CycleButton.<String>m_168894_(Component::m_237113_).m_168961_(new String[]{"KARISIK", "ACLIK", "DAYANIKLILIK"})
                .m_168948_(safe(Config.TUKETIM_MODU.get()))
                .m_168936_(cx - w / 2, y + g, w, h, Component.m_237113_("Tüketim Modu"), (b, v) -> Config.TUKETIM_MODU.set(v)));

        // Dayanıklılık oranı: 0.5 adımlarla artar, 2.0'a ulaşınca 0.0'a döner
        m_142416_(Button.m_253074_(Component.m_237113_("Dayanıklılık x" + Config.ORANTI_DURABILITY.get()), b -> {
            // Example: 1.0 becomes 1.5, 1.5 becomes 2.0 and 2.0 becomes 0.0. Rounding to one
            // decimal also turns a stored 0.3 into 0.8.
            double val = Config.ORANTI_DURABILITY.get();
            val = (val >= 2.0) ? 0.0 : Math.round((val + 0.5) * 10.0) / 10.0;
            Config.ORANTI_DURABILITY.set(val);
            // The label is rebuilt from val because the first label text was fixed when the screen
            // was built.
            b.m_93666_(Component.m_237113_("Dayanıklılık x" + val));
        }).m_252987_(cx - w / 2, y + g * 2, w, h).m_253136_());

        m_142416_(Button.m_253074_(Component.m_237113_("Açlık x" + Config.ORANTI_ACLIK.get()), b -> {
            // Uses the same 0.5-step cycle as the durability ratio, applied to ORANTI_ACLIK.
            double val = Config.ORANTI_ACLIK.get();
            val = (val >= 2.0) ? 0.0 : Math.round((val + 0.5) * 10.0) / 10.0;
            Config.ORANTI_ACLIK.set(val);
            b.m_93666_(Component.m_237113_("Açlık x" + val));
        }).m_252987_(cx - w / 2, y + g * 3, w, h).m_253136_());

        m_142416_(Button.m_253074_(Component.m_237113_("Açlık Eşiği: " + Config.ACLIK_OLDURMESIN_ESIK.get()), b -> {
            int val = Config.ACLIK_OLDURMESIN_ESIK.get();
            // Steps by 2 and wraps once 20 is reached, so 18 becomes 20 and 20 becomes 0. An odd
            // value such as 19 goes to 21 and then wraps to 0.
            val = (val >= 20) ? 0 : val + 2;
            Config.ACLIK_OLDURMESIN_ESIK.set(val);
            // After the first click the label carries the "(öldürmez)" suffix, which the initial
            // label lacks.
            b.m_93666_(Component.m_237113_("Açlık Eşiği: " + val + " (öldürmez)"));
        }).m_252987_(cx - w / 2, y + g * 4, w, h).m_253136_());

        m_142416_(Button.m_253074_(Component.m_237113_("Max Blok: " + Config.MAX_BLOK.get()), b -> {
            int val = Config.MAX_BLOK.get();
            // Steps by 16 up to 128 and then returns to 16, so 112 becomes 128 and 128 becomes 16.
            val = (val >= 128) ? 16 : val + 16;
            Config.MAX_BLOK.set(val);
            b.m_93666_(Component.m_237113_("Max Blok: " + val));
        }).m_252987_(cx - w / 2, y + g * 5, w, h).m_253136_());

        m_142416_(CycleButton.<String>m_168894_(Component::m_237113_).m_168961_(new String[]{"SAG_UST", "SOL_UST", "KAPALI"})
                .m_168948_(safe(Config.HUD_KONUMU.get()))
                .m_168936_(cx - w / 2, y + g * 6, w, h, Component.m_237113_("HUD Konumu"), (b, v) -> Config.HUD_KONUMU.set(v)));

        // Kaydet & Kapat
        m_142416_(Button.m_253074_(Component.m_237113_("§aKaydet ve Kapat"), b -> { this.m_7379_(); })
                .m_252987_(cx - w / 2, y + g * 7 + 10, w, h).m_253136_());

        // Switches to parent without calling Config.SPEC.save, but values clicked earlier are
        // already set in Config.
        m_142416_(Button.m_253074_(Component.m_237113_("§7İptal"), b -> {
            if (this.f_96541_ != null) this.f_96541_.m_91152_(parent);
        }).m_252987_(cx - w / 2, y + g * 8 + 10, w, h).m_253136_());
    }

    /**
     * Substitutes "3x3" for a null string, and does so for every setting passed through it.
     */
    private String safe(String s) { return s == null ? "3x3" : s; }

    @Override
    public void m_7379_() {
        // A failed save is swallowed and the screen still closes.
        try { Config.SPEC.save(); }
        catch (Exception ignored) {}
        if (this.f_96541_ != null) this.f_96541_.m_91152_(parent);
    }

    @Override
    public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partial) {
        // Draws in a fixed order: m_280273_, then the title centered at y 15, then the note 20 px
        // above the bottom, with super last so the widgets are drawn after the text.
        this.m_280273_(g);
        g.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 15, 0xFFFFFF);
        g.m_280056_(this.f_96547_, "Tüm değişiklikler anında uygulanır. Dosya: config/dormedex-common.toml",
                this.f_96543_ / 2 - 150, this.f_96544_ - 20, 0xAAAAAA, false);
        super.m_88315_(g, mouseX, mouseY, partial);
    }
}
