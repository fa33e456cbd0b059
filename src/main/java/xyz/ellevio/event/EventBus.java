package xyz.ellevio.event;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Delivers posted events to the @EventHandler methods of subscribed objects.
 */
public class EventBus {
    private final List<Handler> handlers = new ArrayList<>();

    /**
     * Registers every one-parameter @EventHandler method of the object's class, private ones too.
     */
    public void subscribe(Object subscriber) {
        for (Method method : subscriber.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                handlers.add(new Handler(subscriber, method));
            }
        }
    }

    /**
     * Calls each handler whose parameter type accepts the event, in the order they subscribed.
     */
    public <T> T post(T event) {
        for (Handler handler : handlers) {
            if (handler.method.getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method.invoke(handler.subscriber, event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        return event;
    }

    private record Handler(Object subscriber, Method method) {
    }
}
