// Stand-in for Minecraft's FoodData: each 4.0 exhaustion takes a saturation point, or a food point at 0 saturation.
package net.minecraft.world.food;

public class FoodData {
    private int food = 20;
    private float saturation = 5, exhaustion;

    public int m_38702_() { return food; }
    public float m_38722_() { return saturation; }
    public void m_38705_(int food) { this.food = food; }
    public void setSaturation(float saturation) { this.saturation = saturation; }

    public void exhaust(float amount) {
        for (exhaustion += amount; exhaustion >= 4; exhaustion -= 4) {
            if (saturation > 0) saturation = Math.max(saturation - 1, 0);
            else food = Math.max(food - 1, 0);
        }
    }
}
