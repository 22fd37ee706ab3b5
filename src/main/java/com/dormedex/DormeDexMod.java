/*
 * Forge constructs this class when it loads the mod, and the constructor wires everything up. It
 * hands the common config spec to Forge under a fixed file name and attaches the item register to
 * the mod bus. It also gives the VeinHandler class to the game event bus. Network registration
 * waits for common setup. On the client, KeyBindings, PreviewRenderer and ShapeOverlay are
 * registered at once, while key mapping registration and the default shape wait for their mod-bus
 * events. Client-only hooks stay behind a physical-side check, so a dedicated server never reaches
 * them.
 */
package com.dormedex;

import com.dormedex.client.KeyBindings;
import com.dormedex.client.hud.ShapeOverlay;
import com.dormedex.client.render.PreviewRenderer;
import com.dormedex.common.config.Config;
import com.dormedex.common.handler.VeinHandler;
import com.dormedex.common.item.GuideBookItem;
import com.dormedex.network.NetworkHandler;

import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** UltaMine TR — Forge'un yüklediği ana sınıf. */
@Mod(DormeDexMod.MODID)
public class DormeDexMod {
    public static final String MODID = "dormedex";
    public static final Logger LOGGER = LoggerFactory.getLogger(MODID);

    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    /**
     * The supplier runs only when the item registry event fires, so GUIDE_BOOK.get() fails if it
     * is called before that.
     */
    public static final RegistryObject<Item> GUIDE_BOOK = ITEMS.register("guide_book", () -> new GuideBookItem(new Item.Properties()));

    public DormeDexMod() {
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, Config.SPEC, "dormedex-common.toml");
        // Without this call the register never hears the registry event, and the guide book is
        // never created.
        ITEMS.register(modBus);
        modBus.addListener((FMLCommonSetupEvent e) -> NetworkHandler.register());
        MinecraftForge.EVENT_BUS.register(VeinHandler.class);

        if (FMLEnvironment.dist == Dist.CLIENT) {
            KeyBindings.register();
            PreviewRenderer.register();
            ShapeOverlay.register();
            modBus.addListener(KeyBindings::onRegisterKeys);
            // Config yüklendikten sonra varsayılan şekil uygulanır
            modBus.addListener((FMLClientSetupEvent e) -> KeyBindings.applyConfigDefault());
        }
    }
}
