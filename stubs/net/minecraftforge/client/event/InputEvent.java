// Stand-in for Forge's input events.
package net.minecraftforge.client.event;

import net.minecraftforge.eventbus.api.Event;

public class InputEvent extends Event {
    /**
     * Carries no key or action, unlike Forge's event.
     */
    public static class Key extends InputEvent {}

    public static class MouseScrollingEvent extends InputEvent {
        private final double delta;

        public MouseScrollingEvent(double delta) { this.delta = delta; }

        public double getScrollDelta() { return delta; }
    }
}
