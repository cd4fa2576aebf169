// Stand-in for Fabric API's client tick event, fired by the host at each tick end.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.*;
import net.minecraft.class_310;

public class ClientTickEvents {
    public static final Event END_CLIENT_TICK = new Event();
    public interface EndTick { void onEndTick(class_310 client); }
    public static class Event {
        public final List<EndTick> listeners = new ArrayList<>();
        public void register(EndTick listener) { listeners.add(listener); }
        public EndTick invoker() { return client -> listeners.forEach(listener -> listener.onEndTick(client)); }
    }
}
