package events;

/** Stand-in for the transport runtime's persisted event (a type the event store names). */
public class PersistedEvent {
}
