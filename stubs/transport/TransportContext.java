package transport;

/** Stand-in for the transport runtime's transport-context type. */
public class TransportContext {
}
