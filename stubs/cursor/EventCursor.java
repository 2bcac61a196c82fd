package cursor;

/** Stand-in for the transport runtime's event cursor (a type the event store names). */
public class EventCursor {
}
