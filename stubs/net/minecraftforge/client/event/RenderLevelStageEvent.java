// Stand-in for Forge's level render stage event.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraftforge.eventbus.api.Event;

public class RenderLevelStageEvent extends Event {
    /**
     * Forge's Stage is a class, with more stages than these.
     */
    public enum Stage { AFTER_SKY, AFTER_SOLID_BLOCKS, AFTER_TRANSLUCENT_BLOCKS, AFTER_PARTICLES }

    private final Stage stage;
    private final PoseStack pose;

    public RenderLevelStageEvent(Stage stage, PoseStack pose) { this.stage = stage; this.pose = pose; }

    public Stage getStage() { return stage; }
    public PoseStack getPoseStack() { return pose; }
}
