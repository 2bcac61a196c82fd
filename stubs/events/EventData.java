package events;

/** Stand-in for the transport runtime's event type. */
public class EventData {
}
