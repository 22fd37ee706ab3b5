/*
 * Checks the settings screen: each button cycles its value, Save writes the config file and
 * closes, Cancel closes without writing, and the screen starts from values written by hand.
 */
package com.dormedex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class ScreenTest extends GameTest {
    @Test
    void everySettingChangesSaveWritesTheFileAndCancelDoesNot() throws Exception {
        String[] s = run("press o", "click 0", "click 1", "click 2", "click 3", "click 4", "click 5", "click 6", "frame",
                "click 7", "press o", "click 5", "click 8", "press v");
        // One press each from the defaults shows the step sizes: 1.0 to 1.5, 0.8 to 1.3, threshold
        // 6 to 8, and max blocks 64 to 80.
        has(s[9], "[gui] text 180 15 #FFFFFF UltaMine TR Ayarları", "widget 0 140 40 200x20 Varsayılan Şekil: 5x5",
                "widget 1 140 64 200x20 Tüketim Modu: ACLIK", "widget 2 140 88 200x20 Dayanıklılık x1.5",
                "widget 3 140 112 200x20 Açlık x1.3", "widget 4 140 136 200x20 Açlık Eşiği: 8 (öldürmez)",
                "widget 5 140 160 200x20 Max Blok: 80", "widget 6 140 184 200x20 HUD Konumu: SOL_UST",
                "widget 7 140 218 200x20 §aKaydet ve Kapat", "widget 8 140 242 200x20 §7İptal");
        assertEquals("[screen] closed\n", s[10]);
        assertEquals("[screen] closed\n", s[13]);
        // V now starts in 5x5, the default shape saved above.
        has(s[14], "Aktif (5x5)");
        has(config(), "varsayilanSekil = \"5x5\"", "orantiDurability = 1.5", "orantiAclik = 1.3", "aclikOldurmesinEsik = 8",
                "maxBlok = 80", "tuketimModu = \"ACLIK\"", "hudKonumu = \"SOL_UST\"");
    }

    @Test
    void startsFromValuesWrittenInTheFileByHand() throws Exception {
        config("[genel]\nvarsayilanSekil = \"5x5\"\nmaxBlok = 9\n");
        String[] s = run("press v", "press o", "frame");
        has(s[1], "Aktif (5x5)");
        has(s[3], "Max Blok: 9");
    }

    @Test
    void buttonsWrapAndCancelWritesNothing() throws Exception {
        config("[genel]\norantiDurability = 1.5\naclikOldurmesinEsik = 20\nmaxBlok = 128\n");
        String[] s = run("press o", "click 2", "click 2", "click 4", "click 5", "frame", "click 8");
        // Past the top, each button wraps: two presses from 1.5 end at 0.0, threshold 20 goes to
        // 0, and 128 blocks goes to 16.
        has(s[6], "Dayanıklılık x0.0", "Açlık Eşiği: 0 (öldürmez)", "Max Blok: 16");
        has(config(), "orantiDurability = 1.5", "aclikOldurmesinEsik = 20", "maxBlok = 128");
    }
}
