package transport;

/** Stand-in for the transport runtime's event-info type. */
public class EventInfo {
}
