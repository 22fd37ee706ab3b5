// Stand-in for Minecraft's LevelRenderer: records a line box through the pose.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public class LevelRenderer {
    public static void m_109608_(PoseStack pose, VertexConsumer out, double x1, double y1, double z1,
                                 double x2, double y2, double z2, float r, float g, float b, float a) {
        double[] t = pose.last();
        out.boxes.add(new double[]{x1 + t[0], y1 + t[1], z1 + t[2]});
    }
}
