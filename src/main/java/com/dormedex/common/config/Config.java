/*
 * Declares the mod's Forge config in a static initializer. Values are grouped into three sections,
 * genel, enerji and hud, by push and pop pairs. Each public field is a handle whose get() yields
 * the current value; PreviewRenderer reads ONIZLEME_ACIK and MAX_BLOK this way. SPEC is built
 * last, after every value is defined.
 */
package com.dormedex.common.config;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {

    public static final ForgeConfigSpec SPEC;

    // ---- Genel ----
    public static final ForgeConfigSpec.ConfigValue<String> VARSAYILAN_SEKIL;
    public static final ForgeConfigSpec.DoubleValue ORANTI_DURABILITY;
    public static final ForgeConfigSpec.DoubleValue ORANTI_ACLIK;
    public static final ForgeConfigSpec.IntValue ACLIK_OLDURMESIN_ESIK;
    public static final ForgeConfigSpec.ConfigValue<String> TUKETIM_MODU; // KARISIK, ACLIK, DAYANIKLILIK
    public static final ForgeConfigSpec.ConfigValue<String> HUD_KONUMU;   // SAG_UST, SOL_UST, KAPALI
    public static final ForgeConfigSpec.ConfigValue<String> BILDIRIM_DILI; // TR, EN
    public static final ForgeConfigSpec.BooleanValue ONIZLEME_ACIK;
    /**
     * The minimum of 1 means callers always get a positive cap. PreviewRenderer uses this value
     * both for truncating shape lists and for its flood fill.
     */
    public static final ForgeConfigSpec.IntValue MAX_BLOK;

    static {
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();
        // Every value defined until the matching pop is keyed under the genel section.
        b.comment("UltaMine TR - Genel Ayarlar (oyun ici ve dosyadan degistirilebilir)").push("genel");
        VARSAYILAN_SEKIL = b.comment("Varsayilan sekil: 1x1, 3x3, 5x5, TUNEL_1x2, TUNEL_3x3, VEIN, SUTUN, KATMAN, SHAPELESS")
                .define("varsayilanSekil", "3x3");
        ORANTI_DURABILITY = b.comment("Dayaniklilik tuketimi carpani (1.0 = her blok 1 hasar)")
                .defineInRange("orantiDurability", 1.0, 0.0, 5.0);
        ORANTI_ACLIK = b.comment("Aclik tuketimi carpani (1.0 = her blok 0.5 exhaustion). 0 = aclik tuketme")
                .defineInRange("orantiAclik", 0.8, 0.0, 5.0);
        ACLIK_OLDURMESIN_ESIK = b.comment("Acliktan oldurmesin esigi: yemek seviyesi bu degerin altina dusurulmez (6 = insancil, 0 = oldurebilir)")
                .defineInRange("aclikOldurmesinEsik", 6, 0, 20);
        MAX_BLOK = b.comment("Tek seferde kazilacak maksimum blok (performans korumasi, 1-256)")
                .defineInRange("maxBlok", 64, 1, 256);
        b.pop();

        // This section holds only the consumption mode string.
        b.push("enerji");
        TUKETIM_MODU = b.comment("Tuketim modu: KARISIK (dayaniklilik+aclik), ACLIK, DAYANIKLILIK")
                .define("tuketimModu", "KARISIK");
        b.pop();

        b.push("hud");
        HUD_KONUMU = b.comment("HUD konumu: SAG_UST, SOL_UST, KAPALI").define("hudKonumu", "SAG_UST");
        // When false, PreviewRenderer returns before drawing anything.
        ONIZLEME_ACIK = b.comment("Dunya onizlemesi acik mi (kazilacak bloklarda kutu)").define("onizlemeAcik", true);
        BILDIRIM_DILI = b.comment("Bildirim dili: TR, EN").define("bildirimDili", "TR");
        b.pop();

        // Built after the last pop so every section is closed. Values defined after this call
        // would not be part of SPEC.
        SPEC = b.build();
    }
}
