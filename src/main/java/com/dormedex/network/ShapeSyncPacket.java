/*
 * Carries a player's chosen shape id and enabled flag. encode and decode write and read the two
 * fields in the same order. handle stores them, on the main thread through enqueueWork, in the
 * sender's persistent data under the keys VeinHandler reads.
 */
package com.dormedex.network;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class ShapeSyncPacket {
    public final String shapeId;
    public final boolean enabled;

    public ShapeSyncPacket(String shapeId, boolean enabled) {
        this.shapeId = shapeId;
        this.enabled = enabled;
    }

    public static void encode(ShapeSyncPacket pkt, FriendlyByteBuf buf) {
        buf.m_130070_(pkt.shapeId);
        buf.writeBoolean(pkt.enabled);
    }

    public static ShapeSyncPacket decode(FriendlyByteBuf buf) {
        return new ShapeSyncPacket(buf.m_130277_(), buf.readBoolean());
    }

    public static void handle(ShapeSyncPacket pkt, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Sunucu tarafında güncelle
            ServerPlayer player = ctx.get().getSender();
            // getSender is null for packets that did not come from a player, so such packets
            // change nothing.
            if (player == null) return;
            player.getPersistentData().m_128359_("dormedex_shape", pkt.shapeId);
            player.getPersistentData().m_128379_("dormedex_enabled", pkt.enabled);
        });
        // The packet is marked handled at once, before the queued work runs.
        ctx.get().setPacketHandled(true);
    }
}
