// Stand-in for Forge's ConfigTracker: the registered config files, loaded from the config folder.
package net.minecraftforge.fml.config;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraftforge.common.ForgeConfigSpec;

public class ConfigTracker {
    public static final ConfigTracker INSTANCE = new ConfigTracker();
    public final Map<String, ForgeConfigSpec> configs = new LinkedHashMap<>();

    public void loadConfigs(Path dir) { configs.forEach((name, spec) -> spec.load(dir.resolve(name))); }
}
