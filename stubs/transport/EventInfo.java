package transport;

/** Stand-in for the transport runtime's event info (a type the event store names). */
public class EventInfo {
}
