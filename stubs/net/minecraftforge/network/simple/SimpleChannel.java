// Stand-in for Forge's SimpleChannel: a message is encoded with its id, decoded and handled for the server player.
package net.minecraftforge.network.simple;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    public static ServerPlayer sender;
    private final Map<Integer, Message<?>> byId = new HashMap<>();
    private final Map<Class<?>, Integer> ids = new HashMap<>();

    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        byId.put(id, new Message<>(encoder, decoder, handler));
        ids.put(type, id);
    }

    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M msg) {
        Integer id = ids.get(msg.getClass());
        if (id == null) throw new IllegalArgumentException("Unregistered message " + msg.getClass().getName());
        ByteBuf wire = Unpooled.buffer().writeByte(id);
        ((Message<M>) byId.get(id)).encoder.accept(msg, new FriendlyByteBuf(wire));
        // Delivered at once on this thread to the static sender, with no network; Forge sends it
        // to the server and handles it there.
        receive(wire);
    }

    @SuppressWarnings("unchecked")
    private <M> void receive(ByteBuf wire) {
        Message<M> m = (Message<M>) byId.get((int) wire.readByte());
        NetworkEvent.Context ctx = new NetworkEvent.Context(sender);
        m.handler.accept(m.decoder.apply(new FriendlyByteBuf(wire)), () -> ctx);
    }
}
