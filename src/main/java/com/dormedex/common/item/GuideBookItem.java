/*
 * Help item whose tooltip shows fixed hints. Using it while level.f_46443_ is set opens the config
 * screen when m_6144_ is true and otherwise passes. In the other branch it sends a chat guide with
 * the current consumption settings and every Shape id, marking the one stored in the player's
 * dormedex_shape.
 */
package com.dormedex.common.item;

import com.dormedex.client.gui.UltaMineConfigScreen;
import com.dormedex.common.Shape;
import com.dormedex.common.config.Config;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class GuideBookItem extends Item {

    public GuideBookItem(Item.Properties properties) {
        super(properties);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237115_("item.dormedex.guide_book.desc"));
        tooltip.add(Component.m_237113_("V: aç/kapat • V+Tekerlek: şekil"));
        tooltip.add(Component.m_237113_("O: ayar menüsü (butonlu)"));
        tooltip.add(Component.m_237113_("SHAPELESS: etraftaki her blok"));
        tooltip.add(Component.m_237113_("Config: dormedex-common.toml"));
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // Only this branch reaches client code, through a static call, so a dedicated server never
        // loads the client classes. It opens the config screen when m_6144_ is true and otherwise
        // passes.
        if (level.f_46443_) {
            if (player.m_6144_()) {
                UltaMineConfigScreen.open();
                return InteractionResultHolder.m_19090_(stack);
            }
            return InteractionResultHolder.m_19098_(stack);
        } else {
            // The § codes in these strings are Minecraft formatting codes that colour the chat
            // text.
            player.m_5661_(Component.m_237113_("§6=== UltaMine TR Rehber ==="), false);
            player.m_5661_(Component.m_237113_("§eŞekiller: 1x1, 3x3, 5x5, TUNEL_1x2, TUNEL_3x3, VEIN, SUTUN, KATMAN, SHAPELESS"), false);
            player.m_5661_(Component.m_237113_("§7Tuş: §fV §7(aç/kapat) §7ve §fV+tekerlek §7(şekil değiştir)"), false);
            player.m_5661_(Component.m_237113_("§7Ayar menüsü: §fO §7tuşu (Kontroller → UltaMine TR → Ayar Menüsünü Aç) — butonlarla yönet"), false);
            player.m_5661_(Component.m_237113_("§7Şekilsiz: §fSHAPELESS §7— etrafındaki her bloğu direkt kazar"), false);
            player.m_5661_(Component.m_237113_("§7Kontroller'den tüm tuşları değiştirebilirsin (Ayarlar → Kontroller → UltaMine TR)"), false);
            // The config values are read at each use, so the message follows the current settings.
            player.m_5661_(Component.m_237113_("§7Tüketim: §f" + Config.TUKETIM_MODU.get() + " §7(Dayanıklılık x" + Config.ORANTI_DURABILITY.get() + " + Açlık x" + Config.ORANTI_ACLIK.get() + ")"), false);
            player.m_5661_(Component.m_237113_("§aAçlıktan öldürmez! Eşik: " + Config.ACLIK_OLDURMESIN_ESIK.get()), false);
            player.m_5661_(Component.m_237113_("§7Ayar: §fconfig/dormedex-common.toml §7ve oyun içi Config ekranı"), false);
            // Mevcut şekli göster
            for (Shape s : Shape.values()) {
                // The marker compares only against the stored value, not Config.VARSAYILAN_SEKIL,
                // so the default shape a player falls back to in VeinHandler is not what is
                // compared here.
                String cur = s.id.equals(player.getPersistentData().m_128461_("dormedex_shape")) ? " §a←" : "";
                player.m_5661_(Component.m_237113_(" - " + s.id + cur), false);
            }
            return InteractionResultHolder.m_19090_(stack);
        }
    }
}
