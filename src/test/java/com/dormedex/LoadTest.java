/*
 * Checks that the mod loads, lists its three keys, gives the guide book, shows the off HUD and
 * writes a config file with every default value.
 */
package com.dormedex;

import org.junit.jupiter.api.Test;

class LoadTest extends GameTest {
    @Test
    void loadsTheModWritesItsConfigAndRegistersItemKeysAndOverlay() throws Exception {
        String[] s = run("give dormedex:guide_book", "status", "frame");
        // s[0] holds what the host printed at start-up, before the first command.
        has(s[0], "[forge] constructed mod dormedex (com.dormedex.DormeDexMod)",
                "[key] Aç/Kapat (basılı tut) = V (UltaMine TR)",
                "[key] Sonraki Şekil = (none) (UltaMine TR)",
                "[key] Ayar Menüsünü Aç = O (UltaMine TR)");
        has(s[2], "hand dormedex:guide_book");
        has(s[3], "UltaMine TR: Kapalı (V basılı tut)");
        has(config(), "[genel]", "varsayilanSekil = \"3x3\"", "orantiAclik = 0.8", "maxBlok = 64",
                "[enerji]", "tuketimModu = \"KARISIK\"", "[hud]", "hudKonumu = \"SAG_UST\"", "onizlemeAcik = true");
    }
}
