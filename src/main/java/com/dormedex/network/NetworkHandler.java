/*
 * Creates the mod's single network channel and registers ShapeSyncPacket on it; both sides must
 * report the same PROTOCOL string to be accepted. Each call to register adds the packet again
 * under the next id, so it belongs once in setup.
 */
package com.dormedex.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
    private static final String PROTOCOL = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        new ResourceLocation("dormedex", "main"),
        () -> PROTOCOL,
        PROTOCOL::equals,
        PROTOCOL::equals
    );

    private static int id = 0;

    public static void register() {
        CHANNEL.registerMessage(id++, ShapeSyncPacket.class,
                ShapeSyncPacket::encode,
                ShapeSyncPacket::decode,
                ShapeSyncPacket::handle);
    }
}
