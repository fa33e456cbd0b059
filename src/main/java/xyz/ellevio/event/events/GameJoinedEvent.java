/*
 * Single shared marker object, posted on the bus after a server join.
 */
package xyz.ellevio.event.events;

public class GameJoinedEvent {
    private static final GameJoinedEvent INSTANCE = new GameJoinedEvent();

    public static GameJoinedEvent get() {
        return INSTANCE;
    }
}
