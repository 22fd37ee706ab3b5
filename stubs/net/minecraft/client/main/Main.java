// Stand-in for the game: loads the mod as Forge does, then plays client and server from typed commands.
package net.minecraft.client.main;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.google.gson.Gson;
import com.mojang.blaze3d.vertex.PoseStack;
import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.client.gui.overlay.ForgeGui;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ConfigTracker;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;

public class Main {
    private static final Minecraft mc = Minecraft.m_91087_();
    private static final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private static final Level server = new ServerLevel(blocks);
    private static final ServerPlayer sp = new ServerPlayer(server);
    private static final LocalPlayer lp = new LocalPlayer(mc.f_91073_ = new Level(true, blocks));
    private static final RegisterGuiOverlaysEvent overlays = new RegisterGuiOverlaysEvent();

    /**
     * Unlike the game's launcher, which parses launch options and opens a window, this main loads
     * the mod by hand and then replays commands from standard input. It reads one command per line
     * until quit or end of input. Each line is echoed as "> " plus the command, which is where the
     * tests split the output. Each command is followed by one start and one end client tick
     * instead of a steady tick loop.
     */
    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
        // Only a leading --gameDir pair is read, and every other argument is ignored, where the
        // game accepts many options.
        Path gameDir = Path.of(args.length > 1 && args[0].equals("--gameDir") ? args[1] : ".");
        ClassLoader loader = Main.class.getClassLoader();
        URL modsToml = loader.getResource("META-INF/mods.toml");
        List<Config> mods = TomlFormat.instance().createParser().parse(modsToml).get("mods");
        String modId = mods.get(0).get("modId");
        Path root = Path.of(modsToml.toURI()).getParent().getParent();
        Class<?> modClass;
        try (Stream<Path> files = Files.walk(root)) {
            // Picks the mod class by loading class files, without initialising them, until one
            // carries @Mod with the first modId from mods.toml. Forge instead finds it by scanning
            // annotations.
            modClass = files.map(f -> root.relativize(f).toString()).filter(n -> n.endsWith(".class"))
                    .map(n -> load(loader, n.substring(0, n.length() - 6).replace(root.getFileSystem().getSeparator(), ".")))
                    .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                    .findFirst().orElseThrow();
        }
        // Only the en_us language file is loaded, whatever language is chosen.
        try (var lang = new InputStreamReader(loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            new Gson().<Map<String, String>>fromJson(lang, Map.class).forEach(Component.LANG::put);
        }
        modClass.getConstructor().newInstance();
        System.out.println("[forge] constructed mod " + modId + " (" + modClass.getName() + ")");

        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        modBus.post(new RegisterEvent());
        Files.createDirectories(gameDir.resolve("config"));
        ConfigTracker.INSTANCE.loadConfigs(gameDir.resolve("config"));
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new FMLClientSetupEvent());
        modBus.post(new RegisterKeyMappingsEvent());
        modBus.post(overlays);
        for (KeyMapping k : KeyMapping.ALL)
            System.out.println("[key] " + tr(k.name) + " = " + (k.key < 0 ? "(none)" : String.valueOf((char) k.key)) + " (" + tr(k.category) + ")");

        SimpleChannel.sender = sp;
        mc.f_91074_ = lp;
        both(p -> p.y = 64);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            System.out.println("> " + line);
            try { run(line.trim().split("\\s+")); }
            catch (RuntimeException e) { System.out.println("[host] error: " + e); }
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
            MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        }
    }

    private static void run(String[] a) {
        switch (a[0]) {
            case "set" -> place(pos(a, 1), a[4]);
            case "fill" -> {
                BlockPos p = pos(a, 1), q = pos(a, 4);
                for (int x = Math.min(p.x(), q.x()); x <= Math.max(p.x(), q.x()); x++)
                    for (int y = Math.min(p.y(), q.y()); y <= Math.max(p.y(), q.y()); y++)
                        for (int z = Math.min(p.z(), q.z()); z <= Math.max(p.z(), q.z()); z++) place(new BlockPos(x, y, z), a[7]);
            }
            case "tp" -> both(p -> { p.x = Double.parseDouble(a[1]); p.y = Double.parseDouble(a[2]); p.z = Double.parseDouble(a[3]); });
            case "look" -> look(pos(a, 1));
            case "give" -> {
                String[] id = (a[1].contains(":") ? a[1] : "minecraft:" + a[1]).split(":");
                ItemStack stack = new ItemStack(Objects.requireNonNull(ForgeRegistries.ITEMS.getValue(new ResourceLocation(id[0], id[1])), "unknown item"));
                both(p -> p.hand = stack);
            }
            case "gamemode" -> both(p -> p.gameMode = GameType.valueOf(a[1].toUpperCase()));
            case "food" -> { sp.m_36324_().m_38705_(Integer.parseInt(a[1])); sp.m_36324_().setSaturation(Float.parseFloat(a[2])); }
            case "sneak" -> both(p -> p.sneaking = a[1].equals("on"));
            case "press", "release" -> {
                KeyMapping.set(key(a[1]), a[0].equals("press"));
                MinecraftForge.EVENT_BUS.post(new InputEvent.Key());
            }
            case "bind" -> KeyMapping.ALL.stream().filter(k -> k.name.equals(a[1])).forEach(k -> k.key = key(a[2]));
            case "scroll" -> System.out.println("[host] hotbar got the wheel: "
                    + !MinecraftForge.EVENT_BUS.post(new InputEvent.MouseScrollingEvent(Double.parseDouble(a[1]))));
            case "break" -> breakBlock(pos(a, 1));
            case "use" -> {
                Item item = lp.m_21205_().getItem();
                if (item == null) return;
                String client = item.m_7203_(mc.f_91073_, lp, InteractionHand.MAIN_HAND).result();
                System.out.println("[host] use: client " + client + ", server " + item.m_7203_(server, sp, InteractionHand.MAIN_HAND).result());
            }
            case "tooltip" -> {
                ItemStack stack = lp.m_21205_();
                if (stack.m_41619_()) return;
                ResourceLocation id = ForgeRegistries.ITEMS.getKey(stack.getItem());
                List<Component> lines = new ArrayList<>(List.of(Component.m_237115_("item." + id.namespace() + "." + id.path())));
                stack.getItem().m_7373_(stack, mc.f_91073_, lines, TooltipFlag.NORMAL);
                lines.forEach(c -> System.out.println("[tooltip] " + c.getString()));
            }
            case "frame" -> {
                PoseStack pose = new PoseStack();
                for (RenderLevelStageEvent.Stage s : RenderLevelStageEvent.Stage.values())
                    MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(s, pose));
                GuiGraphics g = new GuiGraphics();
                overlays.overlays.values().forEach(o -> o.render(new ForgeGui(), g, 0, mc.width, mc.height));
                if (mc.screen != null) mc.screen.m_88315_(g, 0, 0, 0);
            }
            case "click" -> mc.screen.widgets.get(Integer.parseInt(a[1])).onPress();
            case "esc" -> mc.screen.m_7379_();
            case "count" -> System.out.println("[host] " + a[1] + ": "
                    + blocks.values().stream().filter(s -> s.m_60734_() == Block.BY_NAME.get(a[1])).count());
            case "status" -> {
                ItemStack h = sp.m_21205_();
                FoodData f = sp.m_36324_();
                System.out.println("[status] hand " + (h.m_41619_() ? "empty" : ForgeRegistries.ITEMS.getKey(h.getItem()) + " damage "
                        + h.m_41773_() + "/" + h.m_41776_()) + ", food " + f.m_38702_() + ", saturation " + f.m_38722_()
                        + ", drops " + server.drops + ", data " + sp.getPersistentData());
            }
            default -> System.out.println("[host] unknown command: " + a[0]);
        }
    }

    /**
     * Unlike the game, this prints how far the stored block count fell. That count includes blocks
     * that a break-event listener removed, not only the one at pos.
     */
    private static void breakBlock(BlockPos pos) {
        BlockState st = server.m_8055_(pos);
        int before = blocks.size();
        if (!st.m_60795_() && (st.m_60800_(server, pos) >= 0 || sp.m_7500_())
                && ForgeHooks.onBlockBreakEvent(server, sp.f_8941_.m_9290_(), sp, pos) != -1) {
            ItemStack tool = sp.m_21205_();
            boolean harvest = !sp.m_7500_() && st.canHarvestBlock(server, pos, sp);
            tool.m_41622_(1, sp, p -> p.m_21166_(EquipmentSlot.MAINHAND));
            if (server.m_46953_(pos, false, sp) && harvest) st.m_60734_().m_6240_(server, sp, pos, st, null, tool);
        }
        System.out.println("[host] removed " + (before - blocks.size()) + " blocks");
    }

    private static void look(BlockPos pos) {
        double dx = pos.x() + 0.5 - lp.m_20185_(), dy = pos.y() + 0.5 - lp.m_20188_(), dz = pos.z() + 0.5 - lp.m_20189_();
        mc.f_91077_ = new BlockHitResult(pos, Direction.m_122366_(-dx, -dy, -dz));
        both(p -> {
            p.facing = Direction.m_122366_(dx, 0, dz);
            p.pitch = (float) Math.toDegrees(-Math.atan2(dy, Math.hypot(dx, dz)));
        });
    }

    private static void place(BlockPos pos, String name) {
        server.set(pos, Objects.requireNonNull(Block.BY_NAME.get(name), "unknown block").state);
    }

    private static BlockPos pos(String[] a, int i) {
        return new BlockPos(Integer.parseInt(a[i]), Integer.parseInt(a[i + 1]), Integer.parseInt(a[i + 2]));
    }

    private static int key(String name) { return Character.toUpperCase(name.charAt(0)); }

    private static void both(Consumer<Player> change) { change.accept(lp); change.accept(sp); }

    private static String tr(String key) { return Component.m_237115_(key).getString(); }

    private static Class<?> load(ClassLoader loader, String name) {
        try { return Class.forName(name, false, loader); }
        catch (ClassNotFoundException e) { throw new IllegalStateException(e); }
    }
}
