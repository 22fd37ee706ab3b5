// Stand-in for Forge's DeferredRegister: fills the registry when the registry event reaches the bus.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public class DeferredRegister<T> {
    private final IForgeRegistry<T> registry;
    private final String modid;
    private final List<RegistryObject<? extends T>> entries = new ArrayList<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) { this.registry = registry; this.modid = modid; }

    public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) { return new DeferredRegister<>(registry, modid); }

    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        RegistryObject<I> o = new RegistryObject<>(new ResourceLocation(modid, name), supplier);
        entries.add(o);
        return o;
    }

    public void register(IEventBus bus) {
        // Forge fills only on its own registry's event; here every RegisterEvent re-creates each
        // entry.
        bus.addListener((RegisterEvent e) -> entries.forEach(o -> registry.register(o.id, o.create())));
    }
}
