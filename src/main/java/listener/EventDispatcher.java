package listener;

/** Dispatches events to listeners; callers implement its Listener. */
public class EventDispatcher {
    public interface Listener {
        void onEvent(Event event);
    }
}
