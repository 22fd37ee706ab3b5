// Stand-in for Minecraft's Player: position and look, food, main hand, game mode and persistent data.
package net.minecraft.world.entity.player;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.Level;

public class Player {
    private final Level level;
    private final CompoundTag data = new CompoundTag();
    private final FoodData food = new FoodData();
    public ItemStack hand = ItemStack.EMPTY;
    public GameType gameMode = GameType.SURVIVAL;
    public boolean sneaking;
    public double x, y, z;
    public Direction facing = Direction.NORTH;
    public float pitch;

    public Player(Level level) { this.level = level; }

    public void m_5661_(Component text, boolean actionBar) {
        System.out.println((actionBar ? "[action bar] " : "[chat] ") + text.getString());
    }

    public CompoundTag getPersistentData() { return data; }
    public ItemStack m_21205_() { return hand; }
    /**
     * The off hand is always empty in this stub, unlike Minecraft.
     */
    public ItemStack m_21120_(InteractionHand h) { return h == InteractionHand.MAIN_HAND ? hand : ItemStack.EMPTY; }
    public boolean m_6144_() { return sneaking; }
    public FoodData m_36324_() { return food; }
    public void m_36399_(float exhaustion) { if (!m_7500_()) food.exhaust(exhaustion); }
    public boolean m_7500_() { return gameMode == GameType.CREATIVE; }
    public Level m_9236_() { return level; }
    public double m_20185_() { return x; }
    /**
     * Eye height stays at 1.62 even while sneaking, where Minecraft uses the lower crouching eye
     * height.
     */
    public double m_20188_() { return y + 1.62; }
    public double m_20189_() { return z; }
    public Direction m_6350_() { return facing; }
    public float m_146909_() { return pitch; }
    public void m_21166_(EquipmentSlot slot) { System.out.println("[effect] the item in " + slot + " broke"); }
}
