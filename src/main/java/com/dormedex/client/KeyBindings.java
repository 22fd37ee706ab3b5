/*
 * Tracks the player's shape choice and on/off state on the client and sends both to the server
 * whenever either changes. The three key mappings are created only when the registration event
 * fires, and until then the static fields are null, so every handler checks them first. The toggle
 * key is sampled each client tick and mirrored into enabled. Shapes change through a dedicated key
 * or by scrolling while the toggle key is held, and each change calls sync. The config screen and
 * the HUD read and write currentShape and enabled directly.
 */
package com.dormedex.client;

import com.dormedex.client.gui.UltaMineConfigScreen;
import com.dormedex.common.Shape;
import com.dormedex.common.config.Config;
import com.dormedex.network.NetworkHandler;
import com.dormedex.network.ShapeSyncPacket;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import org.lwjgl.glfw.GLFW;

public class KeyBindings {
    public static KeyMapping TOGGLE;
    public static KeyMapping SHAPE_NEXT;
    public static KeyMapping OPEN_CONFIG;

    /**
     * Stays S_3x3 until applyConfigDefault, a key, a scroll or the config screen replaces it.
     */
    public static Shape currentShape = Shape.S_3x3;
    /** Hold tabanlı: sadece bu true iken algılama açık — bırakınca kapanır. */
    public static boolean enabled = false;
    /**
     * Holds the TOGGLE.m_90857_() value from the previous tick. Only a change against it updates
     * state and sends a packet, so holding the key sends once rather than on every tick.
     */
    private static boolean wasDown = false;

    public static void register() {
        MinecraftForge.EVENT_BUS.register(KeyBindings.class);
    }

    @SubscribeEvent
    public static void onRegisterKeys(RegisterKeyMappingsEvent e) {
        TOGGLE = new KeyMapping("key.dormedex.toggle", GLFW.GLFW_KEY_V, "key.categories.dormedex");
        // Starts unassigned until the player sets a key.
        SHAPE_NEXT = new KeyMapping("key.dormedex.shape_next", GLFW.GLFW_KEY_UNKNOWN, "key.categories.dormedex");
        OPEN_CONFIG = new KeyMapping("key.dormedex.open_config", GLFW.GLFW_KEY_O, "key.categories.dormedex");
        e.register(TOGGLE);
        e.register(SHAPE_NEXT);
        e.register(OPEN_CONFIG);
    }

    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key e) {
        // Opening the screen is skipped when f_91074_ is null.
        if (OPEN_CONFIG != null && OPEN_CONFIG.m_90859_()) {
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ != null) {
                UltaMineConfigScreen.open();
            }
        }
        if (SHAPE_NEXT != null && SHAPE_NEXT.m_90859_()) {
            // The shape still advances and syncs when there is no player; only the message is
            // skipped.
            currentShape = currentShape.next();
            sync();
            LocalPlayer player = Minecraft.m_91087_().f_91074_;
            if (player != null) {
                player.m_5661_(Component.m_237113_("UltaMine TR Şekil: " + currentShape.id), true);
            }
        }
    }

    /** Basılı tutuldu/bırakıldı tespiti — hold tabanlı aç/kapat. */
    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent e) {
        // Ticks arrive in two phases, and acting only on END keeps the comparison to one per tick.
        if (e.phase != TickEvent.Phase.END) return;
        if (TOGGLE == null) return;
        boolean down = TOGGLE.m_90857_();
        // Example: pressing at tick 5 and releasing at tick 40 gives exactly two syncs, first with
        // enabled true and then with enabled false.
        if (down != wasDown) {
            wasDown = down;
            enabled = down; // basılıysa açık, bırakılınca kapalı
            sync();
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ != null) {
                String msg = enabled
                        ? "UltaMine TR: Aktif (" + currentShape.id + ") — bırakınca kapanır"
                        : "UltaMine TR: Kapalı (V basılı tut)";
                mc.f_91074_.m_5661_(Component.m_237113_(msg), true);
            }
        }
    }

    /** Akıllı şekil seçimi: V basılıyken fare tekerleği şekli değiştirir; olay iptal edilir. */
    @SubscribeEvent
    public static void onMouseScroll(InputEvent.MouseScrollingEvent e) {
        // When TOGGLE is missing or m_90857_ is false, the method returns without touching the
        // event.
        if (TOGGLE == null || !TOGGLE.m_90857_()) return; // yalnızca hold iken
        double scroll = e.getScrollDelta();
        // Only the sign of the delta matters, so 3.0 and 1.0 each advance one step. A delta of
        // exactly 0 returns before sync and leaves the event uncanceled.
        if (scroll > 0) currentShape = currentShape.next();
        else if (scroll < 0) currentShape = currentShape.prev();
        else return;
        sync();
        LocalPlayer p = Minecraft.m_91087_().f_91074_;
        if (p != null) p.m_5661_(Component.m_237113_("UltaMine TR Şekil: " + currentShape.id), true);
        // Cancellation happens only after a real shape change.
        e.setCanceled(true);
    }

    /**
     * Sends the shape id and enabled together, so a change to either value re-sends both. Any
     * exception from the send is swallowed, which leaves the client state changed and the server
     * not told.
     */
    private static void sync() {
        try {
            NetworkHandler.CHANNEL.sendToServer(new ShapeSyncPacket(currentShape.id, enabled));
        } catch (Exception ignored) {}
    }

    /**
     * Resolves VARSAYILAN_SEKIL through Shape.byId and falls back to S_3x3 if either step throws.
     * It does not call sync.
     */
    public static void applyConfigDefault() {
        try { currentShape = Shape.byId(Config.VARSAYILAN_SEKIL.get()); } catch (Exception ex) { currentShape = Shape.S_3x3; }
    }
}
