package cursor;

/** Stand-in for the transport runtime's event-cursor type. */
public class EventCursor {
}
