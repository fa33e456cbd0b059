/*
 * Single shared marker object, posted on the bus after a disconnect.
 */
package xyz.ellevio.event.events;

public class GameLeftEvent {
    private static final GameLeftEvent INSTANCE = new GameLeftEvent();

    public static GameLeftEvent get() {
        return INSTANCE;
    }
}
