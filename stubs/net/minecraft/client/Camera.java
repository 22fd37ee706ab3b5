// Stand-in for Minecraft's Camera: at the local player's eyes.
package net.minecraft.client;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.Vec3;

public class Camera {
    public Vec3 m_90583_() {
        LocalPlayer p = Minecraft.m_91087_().f_91074_;
        return new Vec3(p.m_20185_(), p.m_20188_(), p.m_20189_());
    }
}
