// Stand-in for Forge's registries: the items, with the stand-in world's tools.
package net.minecraftforge.registries;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ForgeRegistries {
    public static final IForgeRegistry<Item> ITEMS = new IForgeRegistry<>();

    static {
        // Only these five items exist here, unlike the full vanilla item registry.
        vanilla("wooden_pickaxe", "pickaxe", 0, 59);
        vanilla("iron_pickaxe", "pickaxe", 2, 250);
        vanilla("diamond_pickaxe", "pickaxe", 3, 1561);
        vanilla("iron_shovel", "shovel", 2, 250);
        vanilla("stick", null, 0, 0);
    }

    private static void vanilla(String name, String tool, int tier, int durability) {
        ITEMS.register(new ResourceLocation("minecraft", name), new Item(new Item.Properties().tool(tool, tier, durability)));
    }
}
