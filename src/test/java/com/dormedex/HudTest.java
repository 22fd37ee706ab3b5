/*
 * Checks the HUD text that the overlay draws and the preview boxes that the frame command renders
 * around the aimed block.
 */
package com.dormedex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class HudTest extends GameTest {
    static List<String> boxes(String frame) {
        // Keeps only the coordinates of each drawn box, sorted so that drawing order does not
        // matter.
        return Arrays.stream(frame.split("\n")).filter(l -> l.startsWith("[render] box ")).map(l -> l.substring(13)).sorted().toList();
    }

    @Test
    void hudRemindsWhileOffAndCountsWhileOn() throws Exception {
        String[] s = run("frame", WALL, "frame");
        assertEquals("[gui] fill 256 8 470 32 #60000000\n[gui] text 261 10 #FF5555 UltaMine TR: Kapalı (V basılı tut)\n"
                + "[gui] text 327 20 #AAAAAA Şekil: 3x3 | O: ayarlar\n", s[1]);
        has(s[6], "#80000000", "UltaMine TR: 3x3 §a(HOLD)", "§e9 blok §7kazılacak");
    }

    @Test
    void previewBoxesTheBlocksAroundTheTarget() throws Exception {
        // The aimed block 0 66 3 gets no box, so a 3x3 shows 8.
        assertEquals(List.of("-1 65 3", "-1 66 3", "-1 67 3", "0 65 3", "0 67 3", "1 65 3", "1 66 3", "1 67 3"),
                boxes(run(WALL, "frame")[5]));
    }

    @Test
    void tunnelPreviewLiesOnTheBlocksTheBreakRemoves() throws Exception {
        config("[genel]\nvarsayilanSekil = \"TUNEL_3x3\"\n");
        String[] s = run(WALL, "frame", "break 0 66 3");
        List<String> boxes = boxes(s[5]);
        // The 36 removed blocks minus the aimed one give 35 boxes, and the last-digit check keeps
        // every box at z 3 to 6.
        assertEquals(35, boxes.size());
        boxes.forEach(b -> has("3456", b.substring(b.length() - 1)));
        has(s[6], "[host] removed 36 blocks");
    }

    @Test
    void positionSettingsAndPreviewSwitch() throws Exception {
        config("[genel]\nvarsayilanSekil = \"5x5\"\nmaxBlok = 4\n[hud]\nhudKonumu = \"SOL_UST\"\n");
        String[] s = run(WALL, "frame", "press o", "click 6", "esc", "frame");
        has(s[5], "[gui] fill 10 8 ", "§e4 blok §7kazılacak");
        assertEquals(4, boxes(s[5]).size());
        // After one press on the HUD position button, the next frame draws no HUD text at all.
        lacks(s[9], "[gui]");
        config("[hud]\nonizlemeAcik = false\n");
        assertEquals(List.of(), boxes(run(WALL, "frame")[5]));
    }
}
