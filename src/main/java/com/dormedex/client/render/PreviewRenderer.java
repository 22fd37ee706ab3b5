/*
 * Draws translucent boxes in the world over the blocks the current mining shape would cover at the
 * block the player is aiming at. register() puts the class on the Forge event bus, and then
 * onRender runs on every level render stage event but only acts at one stage. It checks the
 * KeyBindings toggle and the Config values, builds a position list from KeyBindings.currentShape
 * or from a client-side flood fill, and draws one box per position relative to the cam vector.
 * collectVeinClient is the flood fill used for the VEIN and SHAPELESS shapes.
 */
package com.dormedex.client.render;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.dormedex.client.KeyBindings;
import com.dormedex.common.Shape;
import com.dormedex.common.config.Config;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.LevelRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Kazilacak bloklarin dunyada kutu olarak onizlemesi.
 */
public class PreviewRenderer {

    public static void register() {
        MinecraftForge.EVENT_BUS.register(PreviewRenderer.class);
    }

    @SubscribeEvent
    public static void onRender(RenderLevelStageEvent e) {
        // The event fires once per render stage, so the method draws at most once per frame, after
        // translucent blocks.
        if (e.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;
        try {
            if (!KeyBindings.enabled) return;
            if (!Config.ONIZLEME_ACIK.get()) return;
            Minecraft mc = Minecraft.m_91087_();
            if (mc.f_91074_ == null || mc.f_91073_ == null) return;
            HitResult hit = mc.f_91077_;
            if (!(hit instanceof BlockHitResult bhr) || bhr.m_6662_() != HitResult.Type.BLOCK) return;
            BlockPos origin = bhr.m_82425_();
            Direction facing = bhr.m_82434_().m_122424_();
            Shape shape = KeyBindings.currentShape;
            BlockState state = mc.f_91073_.m_8055_(origin);
            if (state.m_60795_()) return;

            List<BlockPos> blocks;
            // For these two shapes the preview does not call shape.getBlocks. It walks
            // neighbouring blocks of the same type in the live level instead, capped by MAX_BLOK.
            if (shape == Shape.SHAPELESS || shape == Shape.VEIN) {
                // Istemci tarafinda ayni blok tipinde BFS (maxBlok sinirli)
                blocks = collectVeinClient(mc.f_91073_, origin, state, Config.MAX_BLOK.get());
            } else {
                blocks = shape.getBlocks(origin, facing, state);
                // Onizlemede de maxBlok siniri uygulanir
                int max = Config.MAX_BLOK.get();
                // subList keeps the first max entries in the shape's own order. For example,
                // TUNEL_3x3 yields 36 positions, so with maxBlok set to 10 the preview shows the
                // whole first 3x3 plane and one position from the next plane.
                if (blocks.size() > max) blocks = blocks.subList(0, max);
            }
            // An empty list ends early. A list holding only origin still continues, but it draws
            // nothing because origin is skipped below.
            if (blocks.isEmpty()) return;

            PoseStack pose = e.getPoseStack();
            pose.m_85836_();
            Vec3 cam = mc.f_91063_.m_109153_().m_90583_();
            // Boxes are given in absolute block coordinates. Shifting the pose by the negated cam
            // vector places them relative to that point.
            pose.m_85837_(-cam.f_82479_, -cam.f_82480_, -cam.f_82481_);

            MultiBufferSource.BufferSource consumers = mc.m_91269_().m_110104_();
            VertexConsumer consumer = consumers.m_6299_(RenderType.m_110504_());
            // orta seçili blok hariç (origin), gerisi kutu
            float r = shape == Shape.SHAPELESS || shape == Shape.VEIN ? 0.2f : 1f;
            // VEIN and SHAPELESS boxes use colour (0.2, 1, 0.4). Every other shape uses (1, 1,
            // 0.2). Both use alpha 0.35.
            float g = 1f;
            float b = shape == Shape.SHAPELESS || shape == Shape.VEIN ? 0.4f : 0.2f;
            float a = 0.35f;
            for (BlockPos p : blocks) {
                // The aimed-at block gets no box, so the 1x1 shape draws nothing at all.
                if (p.equals(origin)) continue;
                // Each box spans from p to p plus one on every axis, which covers exactly one
                // block cell.
                LevelRenderer.m_109608_(pose, consumer,
                        p.m_123341_(), p.m_123342_(), p.m_123343_(),
                        p.m_123341_() + 1, p.m_123342_() + 1, p.m_123343_() + 1,
                        r, g, b, a);
            }
            pose.m_85849_();
            consumers.m_109912_(RenderType.m_110504_());
        } catch (Exception ignored) {
            // Render hatalari sessizce yutulur
        }
    }

    /** İstemci tarafında küçük bir BFS (render yolunda pahalı olmasın). */
    private static List<BlockPos> collectVeinClient(Level level, BlockPos origin,
                                                    BlockState originState, int max) {
        Set<BlockPos> visited = new HashSet<>();
        Queue<BlockPos> q = new ArrayDeque<>();
        List<BlockPos> result = new ArrayList<>();
        // Origin is counted in result, so with max 1 the loop never runs and the result is only
        // origin.
        q.add(origin); visited.add(origin); result.add(origin);
        while (!q.isEmpty() && result.size() < max) {
            BlockPos cur = q.poll();
            for (Direction dir : Direction.values()) {
                BlockPos n = cur.m_121945_(dir);
                // Adding to visited before any checks marks every neighbour examined, matching or
                // not. Each position is tested at most once.
                if (!visited.add(n)) continue;
                // Positions failing m_46749_ are skipped but stay in visited, so they are never
                // retried.
                if (!level.m_46749_(n)) continue;
                // Neighbours are matched by m_60734_ of their state against origin's. Positions
                // with a different state value can still match if m_60734_ agrees.
                if (level.m_8055_(n).m_60734_() == originState.m_60734_()) {
                    result.add(n);
                    q.add(n);
                    // This break ends the direction loop once max is reached. The while condition
                    // then stops the walk.
                    if (result.size() >= max) break;
                }
            }
        }
        return result;
    }
}
