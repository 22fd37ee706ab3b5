// Stand-in for Minecraft's Item: tool kind, tier and durability.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    final String tool;
    final int tier, maxDamage;

    public Item(Properties properties) { tool = properties.tool; tier = properties.tier; maxDamage = properties.durability; }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    public static class Properties {
        String tool;
        int tier, durability;

        /**
         * Minecraft's Item.Properties has no such method; tool kind and tier belong to tool item
         * classes there.
         */
        public Properties tool(String tool, int tier, int durability) {
            this.tool = tool; this.tier = tier; this.durability = durability;
            return this;
        }
    }
}
