// Stand-in for Minecraft's buffer source: a batch prints its line boxes in world block coordinates when it ends.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.VertexConsumer;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.Vec3;

public interface MultiBufferSource {
    class BufferSource implements MultiBufferSource {
        private final Map<RenderType, VertexConsumer> buffers = new HashMap<>();

        public VertexConsumer m_6299_(RenderType type) { return buffers.computeIfAbsent(type, t -> new VertexConsumer()); }

        /**
         * Ending a batch prints each box's corner in world block coordinates instead of drawing
         * it, as Minecraft does.
         */
        public void m_109912_(RenderType type) {
            VertexConsumer batch = buffers.remove(type);
            if (batch == null) return;
            Vec3 cam = Minecraft.m_91087_().f_91063_.m_109153_().m_90583_();
            for (double[] b : batch.boxes)
                System.out.printf("[render] box %d %d %d%n", Math.round(b[0] + cam.f_82479_), Math.round(b[1] + cam.f_82480_), Math.round(b[2] + cam.f_82481_));
        }
    }
}
