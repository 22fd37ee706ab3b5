// Stand-in for Forge's event bus: dispatches by event type; a cancelled event reaches no further listener.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Map.Entry<Class<?>, Consumer<Event>>> listeners = new ArrayList<>();

    @Override public void register(Object target) {
        boolean isClass = target instanceof Class;
        Class<?> type = isClass ? (Class<?>) target : target.getClass();
        for (Method m : type.getMethods()) {
            if (!m.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(m.getModifiers()) != isClass) continue;
            listeners.add(Map.entry(m.getParameterTypes()[0], e -> {
                try { m.invoke(isClass ? null : target, e); }
                catch (ReflectiveOperationException x) { throw new RuntimeException(x); }
            }));
        }
    }

    @Override @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        listeners.add(Map.entry(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), (Consumer<Event>) listener));
    }

    /**
     * Listeners run in registration order with no priorities, and once the event is cancelled no
     * later listener runs, even one Forge would let receive cancelled events.
     */
    @Override public boolean post(Event event) {
        for (Map.Entry<Class<?>, Consumer<Event>> l : List.copyOf(listeners))
            if (!event.isCanceled() && l.getKey().isInstance(event)) l.getValue().accept(event);
        return event.isCanceled();
    }
}
