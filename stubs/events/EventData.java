package events;

/** Stand-in for the transport runtime's event data (a type the event store names). */
public class EventData {
}
