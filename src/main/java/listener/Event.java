package listener;

/** An event that an EventDispatcher hands to its listeners. */
public class Event {
}
