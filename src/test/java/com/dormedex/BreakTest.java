/*
 * Runs the game in a separate process with the mining key held and checks each break: blocks
 * removed, tool damage, hunger and drops, and the rules that stop or shrink the run. WALL expands
 * to four commands, so the first command after it prints into s[5].
 */
package com.dormedex;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.main.Main;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.level.BlockEvent;
import org.junit.jupiter.api.Test;

class BreakTest extends GameTest {
    @Test
    void breakingWhileOnTakesTheShapeAndPaysForIt() throws Exception {
        String[] s = run(WALL, "break 0 66 3", "status", "scroll 1", "look 0 66 4", "break 0 66 4", "status",
                "release v", "look 0 66 5", "break 0 66 5");
        has(s[5], "[action bar] UltaMine TR: 9 blok kazıldı", "UltaMine TR 9 blok kirdi, sekil 3x3, tuketim KARISIK",
                "[host] removed 9 blocks");
        // Damage rises by one per removed block: 9 here, and 9 + 25 = 34 after the second break.
        // The 3.2 exhaustion is still below the 4 that costs one saturation point, so saturation
        // stays 5.0.
        has(s[6], "iron_pickaxe damage 9/250", "saturation 5.0", "drops {stone=9}");
        has(s[9], "[host] removed 25 blocks");
        // 8 x 0.4 + 24 x 0.4 exhaustion: three saturation points
        has(s[10], "iron_pickaxe damage 34/250", "food 20, saturation 2.0");
        assertEquals("[host] removed 1 blocks\n", s[13]);
    }

    @Test
    void eachModeSkipsItsOwnCost() throws Exception {
        // The hunger ratio is raised to 5 so that any hunger charge would show. Hunger mode leaves
        // only the one point of damage from the aimed block, and durability mode leaves saturation
        // untouched.
        config("[genel]\norantiAclik = 5.0\n[enerji]\ntuketimModu = \"ACLIK\"\n");
        has(run(WALL, "break 0 66 3", "status")[6], "damage 1/250", "food 20, saturation 0.0");
        config("[genel]\norantiAclik = 5.0\n[enerji]\ntuketimModu = \"DAYANIKLILIK\"\n");
        has(run(WALL, "break 0 66 3", "status")[6], "damage 9/250", "food 20, saturation 5.0");
    }

    @Test
    void hungerFloorAndToolGuardStopTheRun() throws Exception {
        config("[genel]\norantiAclik = 5.0\n");
        // Food 7 with no saturation is one above the threshold of 6, so the run stops after 3
        // blocks once food reaches 6.
        String[] s = run(WALL, "food 7 0", "break 0 66 3", "status");
        has(s[6], "[action bar] UltaMine TR: Açlık eşiğe indi, kazı durdu", "[host] removed 3 blocks");
        has(s[7], "food 6,");
        config("[genel]\nvarsayilanSekil = \"TUNEL_3x3\"\n");
        s = run("fill -1 64 3 1 66 12 stone", "give wooden_pickaxe", "look 0 65 3", "press v", "break 0 65 3",
                "look 0 65 7", "break 0 65 7");
        has(s[5], "[host] removed 36 blocks");
        has(s[7], "[action bar] UltaMine TR: Alet kırılmak üzere, kazı durdu", "[host] removed 23 blocks");
        // a cost of 3 a block stops the run before it breaks the tool, not after
        config("[genel]\norantiDurability = 3.0\nvarsayilanSekil = \"5x5\"\n");
        s = run(WALL, "give wooden_pickaxe", "break 0 66 3", "status");
        has(s[6], "Alet kırılmak üzere", "[host] removed 20 blocks");
        // The aimed block costs 1 damage and each of the 19 others costs 3, giving 1 + 19 x 3 = 58
        // of 59; one more block would reach 61.
        has(s[7], "wooden_pickaxe damage 58/59", "drops {stone=20}");
    }

    @Test
    void creativePaysNothing() throws Exception {
        has(run("gamemode creative", WALL, "break 0 66 3", "status")[7], "damage 0/250", "food 20, saturation 5.0");
    }

    @Test
    void blocksTheRulesKeepStay() throws Exception {
        String[] s = run(WALL, "set -1 67 3 bedrock", "set 1 65 3 obsidian", "break 0 66 3", "count bedrock", "count obsidian");
        has(s[7], "[host] removed 7 blocks");
        has(s[8] + s[9], "bedrock: 1", "obsidian: 1");
        // The cancelling listener stops only 1 66 3, so 8 of the 9 blocks go and 125 - 8 = 117
        // stone blocks remain in the cube.
        s = run(CancellingHost.class, WALL, "break 0 66 3", "count stone");
        has(s[5], "[host] removed 8 blocks");
        has(s[6], "stone: 117");
    }

    @Test
    void oneByOneAndTheBlockCap() throws Exception {
        config("[genel]\nvarsayilanSekil = \"1x1\"\n");
        assertEquals("[host] removed 1 blocks\n", run(WALL, "break 0 66 3")[5]);
        config("[genel]\nvarsayilanSekil = \"5x5\"\nmaxBlok = 4\n");
        has(run(WALL, "break 0 66 3")[5], "[host] removed 4 blocks");
    }

    @Test
    void veinTakesOnlyTheConnectedOreAndTheHudCountsIt() throws Exception {
        config("[genel]\nvarsayilanSekil = \"VEIN\"\n");
        // The ores at 0 66 3, 0 66 4 and 0 67 4 touch in a chain, while 2 64 3 touches none, so
        // the preview and the break both count 3 and one ore is left.
        String[] s = run(WALL, "set 0 66 3 iron_ore", "set 0 66 4 iron_ore", "set 0 67 4 iron_ore", "set 2 64 3 iron_ore",
                "frame", "break 0 66 3", "count iron_ore");
        has(s[9], "3 blok (bağlı)");
        has(s[10], "[host] removed 3 blocks");
        has(s[11], "iron_ore: 1");
    }

    /** The host with another mod's listener that cancels the break of the block at 1 66 3. */
    static class CancellingHost {
        public static void main(String[] args) throws Exception {
            MinecraftForge.EVENT_BUS.addListener((BlockEvent.BreakEvent e) -> e.setCanceled(e.getPos().m_123341_() == 1 && e.getPos().m_123342_() == 66));
            Main.main(args);
        }
    }
}
