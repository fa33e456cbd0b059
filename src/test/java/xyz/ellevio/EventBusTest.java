/*
 * Checks that EventBus finds a private @EventHandler on the subscribed object and calls it only
 * for events whose type fits its parameter.
 */
package xyz.ellevio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import xyz.ellevio.event.EventBus;
import xyz.ellevio.event.EventHandler;
import xyz.ellevio.event.events.GameJoinedEvent;
import xyz.ellevio.event.events.GameLeftEvent;

class EventBusTest {
    private final List<Object> received = new ArrayList<>();

    @EventHandler
    private void onGameJoined(GameJoinedEvent event) {
        received.add(event);
    }

    @Test
    void privateHandlerGetsOnlyEventsOfItsType() {
        EventBus bus = new EventBus();
        bus.subscribe(this);
        bus.post(GameLeftEvent.get());
        bus.post(GameJoinedEvent.get());
        // The left event is posted first and skipped because its type does not fit the handler's
        // parameter, so exactly one entry is recorded.
        assertEquals(List.of(GameJoinedEvent.get()), received);
    }
}
