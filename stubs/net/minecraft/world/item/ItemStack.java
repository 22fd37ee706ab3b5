// Stand-in for Minecraft's ItemStack: one item with its damage; empties when the damage reaches the maximum.
package net.minecraft.world.item;

import java.util.function.Consumer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;
    private int count = 1, damage;

    public ItemStack(Item item) { this.item = item; }

    public Item getItem() { return m_41619_() ? null : item; }
    public boolean m_41619_() { return item == null || count <= 0; }
    public boolean m_41763_() { return !m_41619_() && item.maxDamage > 0; }
    public int m_41773_() { return damage; }
    public int m_41776_() { return m_41619_() ? 0 : item.maxDamage; }

    public boolean m_41735_(BlockState state) {
        Block b = state.m_60734_();
        return !m_41619_() && item.tool != null && item.tool.equals(b.tool) && item.tier >= b.tier;
    }

    /**
     * Damages the stack on the client as well as the server, and skips Minecraft's Unbreaking
     * roll.
     */
    public <T extends Player> void m_41622_(int amount, T entity, Consumer<T> onBroken) {
        if (!m_41763_() || entity.m_7500_()) return;
        damage += amount;
        if (damage >= item.maxDamage) {
            onBroken.accept(entity);
            count = 0;
            damage = 0;
        }
    }
}
