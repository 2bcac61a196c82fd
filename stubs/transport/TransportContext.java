package transport;

/** Stand-in for the transport runtime's transport context (a type the event store names). */
public class TransportContext {
}
