package events;

/** Stand-in for the transport runtime's persisted-event type. */
public class PersistedEvent {
}
