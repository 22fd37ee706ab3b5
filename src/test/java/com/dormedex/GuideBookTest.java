/*
 * Checks the guide book's tooltip and its chat guide, which marks the shape picked with V and the
 * wheel, and checks that a sneaking use opens the settings screen.
 */
package com.dormedex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GuideBookTest extends GameTest {
    @Test
    void tooltipGuideWithTheChosenShapeAndSneakUseOpensTheSettings() throws Exception {
        String[] s = run("give dormedex:guide_book", "tooltip", "use", "press v", "scroll 1", "use", "sneak on", "use",
                "click 1", "esc", "sneak off", "use");
        assertEquals("[tooltip] UltaMine TR Rehberi\n[tooltip] Kazı şekillerini ve ayarlarını anlatır\n"
                + "[tooltip] V: aç/kapat • V+Tekerlek: şekil\n[tooltip] O: ayar menüsü (butonlu)\n"
                + "[tooltip] SHAPELESS: etraftaki her blok\n[tooltip] Config: dormedex-common.toml\n", s[2]);
        has(s[3], "[chat] §6=== UltaMine TR Rehber ===", "Tüketim: §fKARISIK §7(Dayanıklılık x1.0 + Açlık x0.8)", "Eşik: 6");
        lacks(s[3], "←");
        has(s[6], "[chat]  - 5x5 §a←\n");
        has(s[8], "[screen] UltaMine TR Ayarları", "[host] use: client SUCCESS");
        // The mode picked by click 1 shows here even though the screen was left with Esc rather
        // than saved.
        has(s[12], "Tüketim: §fACLIK");
    }
}
