/*
 * Checks that holding V turns mining on and that the server player's data mirrors it. Also checks
 * that the wheel changes shape only while V is held, that the next-shape key starts unbound, and
 * that O opens the settings.
 */
package com.dormedex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class KeysTest extends GameTest {
    @Test
    void holdingVTurnsItOnUntilReleaseAndTheServerPlayerFollows() throws Exception {
        String[] s = run("press v", "status", "release v", "status");
        assertEquals("[action bar] UltaMine TR: Aktif (3x3) — bırakınca kapanır\n", s[1]);
        has(s[2], "data {dormedex_enabled=true, dormedex_shape=3x3}");
        assertEquals("[action bar] UltaMine TR: Kapalı (V basılı tut)\n", s[3]);
        has(s[4], "data {dormedex_enabled=false, dormedex_shape=3x3}");
    }

    @Test
    void wheelWithVChangesTheShapeBothWaysAndConsumesIt() throws Exception {
        String[] s = run("press v", "scroll 1", "status", "scroll -1", "release v", "scroll 1", "status");
        assertEquals("[action bar] UltaMine TR Şekil: 5x5\n[host] hotbar got the wheel: false\n", s[2]);
        has(s[3], "dormedex_shape=5x5");
        assertEquals("[action bar] UltaMine TR Şekil: 3x3\n[host] hotbar got the wheel: false\n", s[4]);
        // Once V is released the wheel goes back to the hotbar, and the shape stays 3x3.
        assertEquals("[host] hotbar got the wheel: true\n", s[6]);
        has(s[7], "dormedex_shape=3x3");
    }

    @Test
    void shapeKeyWorksOnceBoundAndOOpensTheSettings() throws Exception {
        String[] s = run("press n", "release n", "bind key.dormedex.shape_next n", "press n", "status", "press o");
        // The next-shape key has no default binding, so pressing n does nothing until it is bound.
        assertEquals("", s[1]);
        assertEquals("[action bar] UltaMine TR Şekil: 5x5\n", s[4]);
        has(s[5], "dormedex_shape=5x5");
        assertEquals("[screen] UltaMine TR Ayarları\n", s[6]);
    }

    @Test
    void wheelWrapsAtBothEndsAndAZeroStepIsIgnored() throws Exception {
        config("[genel]\nvarsayilanSekil = \"1x1\"\n");
        String[] s = run("press v", "scroll -1", "scroll 1", "scroll 0");
        // From 1x1, the first shape, one step back wraps to SHAPELESS and one step forward
        // returns. A zero step is left to the hotbar.
        has(s[2], "Şekil: SHAPELESS");
        has(s[3], "Şekil: 1x1");
        assertEquals("[host] hotbar got the wheel: true\n", s[4]);
    }
}
